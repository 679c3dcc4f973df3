/*
 * Layout model holding a list of abilities. Its equality and hash depend only on that list, so the
 * card data and index inherited from the base are not compared.
 */
package com.calverex.smart.space.api.model

import com.calverex.smart.space.api.bean.ExtData

open class MultiAbilitySpaceLayoutUIModel<D: ExtData>(
    private var abilities: List<AbilityUIModel> = mutableListOf()
): BasicSpaceLayoutUIModel<D>() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MultiAbilitySpaceLayoutUIModel<*>) return false
        if (this.abilities != other.abilities) return false
        return true
    }

    override fun hashCode(): Int {
        return abilities.hashCode()
    }
}
