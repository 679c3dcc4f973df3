package com.calverex.smart.location.plug

import com.calverex.smart.uispec.list.bean.IUIItemBean

/**
 * A check box row: its title, the location mode it selects and whether it is checked.
 */
class CheckBoxTextBean : IUIItemBean {

    private var title: String? = null
    private var switchMode = 0
    private var checked = false

    fun getTitle(): String? = title

    fun setTitle(title: String?) {
        this.title = title
    }

    fun getSwitchMode(): Int = switchMode

    fun setSwitchMode(switchMode: Int) {
        this.switchMode = switchMode
    }

    fun isChecked(): Boolean = checked

    fun setChecked(checked: Boolean) {
        this.checked = checked
    }
}
