package com.calverex.fitment.construction.ui.contract

import com.calverex.fitment.interior.bean.TaskLinkageRules

/**
 * 第 3 步, 配网
 *
 */
interface MinimalThirdContract {
    /**
     * Third-step view. It inherits the shared callbacks, and the count, rule and rule list may all
     * be null.
     */
    interface IMinimalThirdView : IMinimalViewContract {
        /**
         * 联动总共的数量
         *
         * @param count
         * @param linkRuleBean
         * @param linkRuleList
         */
        fun showLinkageSummary(
            count: Int?,
            linkRuleBean: TaskLinkageRules?,
            linkRuleList: List<TaskLinkageRules>?
        )
    }
}
