/*
 * Extension predicates that classify a TaskLinkageRules by its linkageRuleType, clusterStatus,
 * processStatus and the subClusterStatus of its actions, plus one function that derives an issue
 * status from multiControlGroups. processStatus is checked against LocalAutoType value sets, and
 * only for type 9. Each function reads the receiver's fields and changes nothing. The composite
 * checks call the single-type checks, so changing one type test changes every predicate that uses
 * it.
 */
@file:JvmName("TaskLinkExKt")

package com.calverex.fitment.free.ui.logic.scene

import com.calverex.fitment.interior.bean.TaskLinkageRules
import com.calverex.smart.android.common.utils.L
import java.util.concurrent.CopyOnWriteArrayList

fun TaskLinkageRules.isClusterStatusZeroThreeFour(): Boolean {
    return clusterStatus == 0 || clusterStatus == 3 || clusterStatus == 4
}

fun TaskLinkageRules.isAssociationAnomaly(): Boolean {
    return isLinkageRuleType9() && LocalAutoType.ASSOCIATION_ANOMALY.values.contains(processStatus)
}

fun TaskLinkageRules.isRelated(): Boolean {
    return isLinkageRuleType9() && LocalAutoType.RELATED.values.contains(processStatus)
}

/**
 * Returns 0 when every group lacks a ruleId, 5 when some lack one, and 2 when none do. Groups
 * without a ruleId are collected without duplicates, and a later group that has a ruleId removes
 * an equal entry if one is present. Any exception is logged and leaves the result at 0.
 */
fun TaskLinkageRules.getMultiControlIssuedStatus(): Int {
    var multiControlIssuedStatus = 0
    try {
        val changedGroups = CopyOnWriteArrayList<TaskLinkageRules>()
        val groupSize = multiControlGroups?.size ?: 0

        multiControlGroups?.forEach {
            if (it.ruleId.isNullOrEmpty()) {
                if (changedGroups.contains(it).not()) {
                    changedGroups.add(it)
                }
            } else {
                if (changedGroups.isNotEmpty()) {
                    changedGroups.remove(it)
                }
            }
        }

        val failSize = changedGroups.size
        // Example: three distinct groups with one missing a ruleId give failSize 1, which is in
        // 1..2, so 5. A null or empty list gives 0 == 0 and hits the first branch, so 0 and not 2.
        // Two equal groups that both lack a ruleId count once, so they give 5.
        when {
            (failSize == groupSize) -> multiControlIssuedStatus = 0
            (failSize in 1..(groupSize - 1)) -> multiControlIssuedStatus = 5
            (failSize == 0) -> multiControlIssuedStatus = 2
        }

    } catch (e: Exception) {
        e.printStackTrace()
        L.i("MultiControlPanelPresenter", "multiControlIssuedStatus error")
    }

    return multiControlIssuedStatus
}

fun TaskLinkageRules.hasSubClusterStatusOneOrTwo(): Boolean {
    val subClusterStatus = arrayListOf(1, 2)
    actions?.forEach {
        if (subClusterStatus.contains(it.subClusterStatus)) {
            return true
        }
    }
    return false
}

fun TaskLinkageRules.isLinkageRuleType2(): Boolean {
    return linkageRuleType == 2
}

fun TaskLinkageRules.isLinkageRuleType2WithoutRuleId(): Boolean {
    return isLinkageRuleType2() && ruleId.isNullOrEmpty()
}

/**
 * Values other than 0 to 4 match neither this check nor isClusterStatusZeroThreeFour.
 */
fun TaskLinkageRules.isClusterStatusOneOrTwo(): Boolean {
    return clusterStatus == 1 || clusterStatus == 2
}

/**
 * Null or empty actions give true, because no action can fail the check.
 */
fun TaskLinkageRules.allActionsSubClusterStatusOne(): Boolean {
    actions?.forEach {
        if (1 != it.subClusterStatus) {
            return false
        }
    }

    return true
}

fun TaskLinkageRules.hasActionSubClusterStatusOneOrTwo(): Boolean {
    val subClusterStatus = arrayListOf(1, 2)
    actions?.forEach {
        if (subClusterStatus.contains(it.subClusterStatus)) {
            return true
        }
    }
    return false
}

/**
 * As with the all-one check, null or empty actions give true.
 */
fun TaskLinkageRules.allActionsSubClusterStatusTwo(): Boolean {
    val subClusterStatus = arrayListOf(2)
    actions?.forEach {
        if (subClusterStatus.contains(it.subClusterStatus).not()) {
            return false
        }
    }
    return true
}

fun TaskLinkageRules.isLinkageRuleType7Or8(): Boolean {
    return linkageRuleType == 7 || linkageRuleType == 8
}

/**
 * False when actions is null or empty, because the action check then finds no match.
 */
fun TaskLinkageRules.isLinkageRuleType7Or8WithActions(): Boolean {
    return isLinkageRuleType7Or8() && (hasActionSubClusterStatusZeroThreeFour())
}

fun TaskLinkageRules.hasActionSubClusterStatusZeroThreeFour(): Boolean {
    val subClusterStatus = arrayListOf(
            0,
            4,
            3
    )
    actions?.forEach {
        if (subClusterStatus.contains(it.subClusterStatus)) {
            return true
        }
    }
    return false
}

fun TaskLinkageRules.isLinkageRuleType6(): Boolean {
    return linkageRuleType == 6
}

fun TaskLinkageRules.isLinkageRuleType6ClusterActive(): Boolean {
    return isLinkageRuleType6() && isClusterStatusOneOrTwo()
}

fun TaskLinkageRules.isLinkageRuleType6ClusterInactive(): Boolean {
    return isLinkageRuleType6() && isClusterStatusZeroThreeFour()
}

fun TaskLinkageRules.isLinkageRuleType6Or7Or8(): Boolean {
    return isLinkageRuleType6() || isLinkageRuleType7Or8()
}

fun TaskLinkageRules.isLinkageRuleType9(): Boolean {
    return linkageRuleType == 9
}

fun TaskLinkageRules.isNotAssociated(): Boolean {
    return isLinkageRuleType9() && LocalAutoType.NOT_ASSOCIATED.values.contains(processStatus)
}

fun TaskLinkageRules.isLinkageRuleType5(): Boolean {
    return linkageRuleType == 5
}

fun TaskLinkageRules.isLinkageRuleType5WithoutRuleId(): Boolean {
    return isLinkageRuleType5() && ruleId.isNullOrEmpty()
}

fun TaskLinkageRules.isLinkageRuleType8(): Boolean {
    return linkageRuleType == 8
}

/**
 * Types 6, 7 and 8 are not counted here.
 */
fun TaskLinkageRules.isAnyKnownLinkageRuleType(): Boolean {
    return isLinkageRuleType1() || isLinkageRuleType2() ||
            isLinkageRuleType4() || isLinkageRuleType5() ||
            isLinkageRuleType9()
}

/**
 * Type 9 counts as linked through processStatus alone, whatever its ruleId. Types 1, 2, 4 and 5
 * need a non-empty ruleId. Every other type, including type 9 outside ALREADY_LINKED, gives false.
 */
fun TaskLinkageRules.hasRuleIdForLinkageRuleTypes(): Boolean {
    return if (isLinkageRuleType9() && LocalAutoType.ALREADY_LINKED.values.contains(processStatus)) {
        true
    } else if (isLinkageRuleType1() || isLinkageRuleType2() ||
            isLinkageRuleType4() || isLinkageRuleType5()) {
        ruleId.isNullOrEmpty().not()
    } else {
        false
    }
}

/**
 * Type 9 never matches here, even without a ruleId.
 */
fun TaskLinkageRules.isLinkageRuleTypesWithoutRuleId(): Boolean {
    return (isLinkageRuleType1() || isLinkageRuleType2() || isLinkageRuleType4() || isLinkageRuleType5()) &&
            ruleId.isNullOrEmpty()
}

fun TaskLinkageRules.isLinkageRuleType1(): Boolean {
    return linkageRuleType == 1
}

fun TaskLinkageRules.isLinkageRuleType1WithoutRuleId(): Boolean {
    return isLinkageRuleType1() && ruleId.isNullOrEmpty()
}

fun TaskLinkageRules.isLinkageRuleType4(): Boolean {
    return linkageRuleType == 4
}

fun TaskLinkageRules.isLinkageRuleType4WithoutRuleId(): Boolean {
    return isLinkageRuleType4() && ruleId.isNullOrEmpty()
}
