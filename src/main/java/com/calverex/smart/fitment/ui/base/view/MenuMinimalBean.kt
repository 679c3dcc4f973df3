/*
 * A mutable menu entry whose clone copies all four fields into a new instance.
 */
package com.calverex.smart.fitment.ui.base.view

data class MenuMinimalBean(var title: String?, var iconId: Int?, var checked: Boolean = false, var linkageRuleType: Int? = 0): Cloneable {
    public override fun clone(): MenuMinimalBean {
        return MenuMinimalBean(this.title, this.iconId, this.checked, this.linkageRuleType)
    }
}
