/*
 * Mutable holder for binding ids and a data point value; both type fields start at 1.
 */
package com.calverex.fitment.free.ui.bean

class BindStrBean {
    var vtRuleId = ""
    var devId = ""
    var btnId = ""
    var ruleId = ""

    var bindType: Int = 1
    var panelType = 1
    var dpId: String = ""
    var dpValue: String = ""
}
