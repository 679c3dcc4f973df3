/*
 * Declares the linkage-configuration view: it clears the shown rules or shows a list of linkage
 * rules that may be null.
 */
package com.calverex.fitment.construction.ui.contract

import com.calverex.fitment.interior.bean.TaskLinkageRules

/**
 * 联动配置
 *
 */
class MinimalSmartContract {
    interface IMinimalSmartView {
        fun clearSmartRules()

        /**
         * 回显联动信息
         *
         * @param linkRuleList
         */
        fun showLinkRules(linkRuleList: List<TaskLinkageRules>?)
    }
}
