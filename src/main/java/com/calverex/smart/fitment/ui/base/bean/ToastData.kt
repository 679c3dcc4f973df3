/*
 * Mutable toast payload that defaults to an empty message with ToastStatus.NONE.
 */
package com.calverex.smart.fitment.ui.base.bean

import com.calverex.smart.fitment.ui.base.enum_.ToastStatus

class ToastData {
    var message: String = ""
    var status: ToastStatus = ToastStatus.NONE
}
