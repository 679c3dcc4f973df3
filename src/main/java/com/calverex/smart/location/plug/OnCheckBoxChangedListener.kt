package com.calverex.smart.location.plug

/**
 * Hears a row of CheckBoxTextUIDelegate being checked.
 */
interface OnCheckBoxChangedListener {

    fun onCheckBoxChanged(selectedBean: CheckBoxTextBean)
}
