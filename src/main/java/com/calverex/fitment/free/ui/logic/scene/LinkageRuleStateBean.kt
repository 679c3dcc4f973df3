package com.calverex.fitment.free.ui.logic.scene

/**
 * 规则数量说明: counts of a task's linkage rules, filled by SceneManager.getRuleStateBean.
 * noVerifyCount is a subset of validCount; those rules still wait for a check.
 */
class LinkageRuleStateBean {
    var validCount: Int = 0
    var invalidCount: Int = 0
    var noVerifyCount: Int = 0

    val totalCount: Int
        get() = validCount + invalidCount

    val pendingCount: Int
        get() = noVerifyCount
}
