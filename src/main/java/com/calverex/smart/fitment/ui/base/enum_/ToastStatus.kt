/*
 * Toast kinds, where NONE is shown as a plain toast without a status icon.
 */
package com.calverex.smart.fitment.ui.base.enum_

enum class ToastStatus {
    RIGHT, ATTENTION, TIME, NONE
}
