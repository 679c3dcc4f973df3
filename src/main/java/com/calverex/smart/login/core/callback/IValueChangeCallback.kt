/*
 * Delivers a value's old and new states together, in that order, both typed T.
 */
package com.calverex.smart.login.core.callback

interface IValueChangeCallback<T> {
    fun onValueChanged(oldValue: T, newValue: T)
}
