package com.calverex.smart.fitment.ui.base.view

/**
 * The fields are var, so a shared instance changes for every holder; clone gives a separate one.
 */
data class MenuMinimalBean(var params1: String?, var params2: Int?, var params3: Boolean = false, var params4: Int? = 0): Cloneable {
    public override fun clone(): MenuMinimalBean {
        return MenuMinimalBean(this.params1, this.params2, this.params3)
    }
}
