package com.calverex.fitment.free.ui.logic.scene

import com.calverex.fitment.interior.bean.TaskLinkageRules

// Kinds of a task's linkage rules, read from linkageRuleType (1 verified scene, 2 status
// automation, 4 scene link, 5 multi-control, 6 device cluster, 7/8 light remote control groups,
// 9 local automation) and from the rule's flags.

fun TaskLinkageRules.isVerifyRule(): Boolean = isLinkageRuleType1()

fun TaskLinkageRules.isStatusRule(): Boolean = isLinkageRuleType2()

fun TaskLinkageRules.isSceneLinkRule(): Boolean = isLinkageRuleType4()

fun TaskLinkageRules.isMultiControlGroup(): Boolean = linkageRuleType == 5

fun TaskLinkageRules.isBindSceneRule(): Boolean = isLinkageRuleType5()

fun TaskLinkageRules.isLocalAutomation(): Boolean = isLinkageRuleType9()

fun TaskLinkageRules.isClusterRule(): Boolean = isLinkageRuleType6Or7Or8()

/** A type 6 cluster that is not yet (or no longer) active. */
fun TaskLinkageRules.isDeviceClusterRule(): Boolean = isLinkageRuleType6ClusterInactive()

/** A type 7/8 control group with a sub-cluster still to be set. */
fun TaskLinkageRules.isLightRemoteRule(): Boolean = isLinkageRuleType7Or8WithActions()

fun TaskLinkageRules.isDeviceGroupRule(): Boolean = deviceGroup

fun TaskLinkageRules.isSwitchPanelRule(): Boolean = scenePanel

fun TaskLinkageRules.isNotBound(): Boolean = ruleId.isNullOrEmpty()

fun TaskLinkageRules.isBindSuccess(): Boolean = ruleErrorCode.isNullOrEmpty()

fun TaskLinkageRules.isBindValid(): Boolean = !isNotBound() && isBindSuccess()

/** A scene panel still to be bound to its scene. */
fun TaskLinkageRules.isSceneSwitchRule(): Boolean = scenePanel && isNotBound()

/** A cloud rule of type 1, 2 or 4 still to be saved. */
fun TaskLinkageRules.isSaveLinkRule(): Boolean =
    !localLinkage && !isLinkageRuleType5() && isLinkageRuleTypesWithoutRuleId()

/** A local (gateway) rule still to be saved. */
fun TaskLinkageRules.isLocalSaveLinkRule(): Boolean =
    localLinkage && !isLinkageRuleType5() && isLinkageRuleTypesWithoutRuleId()

fun TaskLinkageRules.isCustomSceneRule(): Boolean = isLinkageRuleType1() && !ruleId.isNullOrEmpty()

fun TaskLinkageRules.isLocalSceneRule(): Boolean =
    isLinkageRuleType9() && LocalAutoType.ALREADY_LINKED.values.contains(processStatus)

fun TaskLinkageRules.isUnconfigured(): Boolean = isLinkageRuleTypesWithoutRuleId() || isNotAssociated()

fun TaskLinkageRules.isPendingRule(): Boolean = isRelated()

fun TaskLinkageRules.isProcessingRule(): Boolean = isLinkageRuleType6Or7Or8() && clusterStatus == 2

fun TaskLinkageRules.isDeletingRule(): Boolean = LocalAutoType.DELETING.values.contains(processStatus)

/** 0 not saved, 5 saved with an error, 2 saved. */
fun TaskLinkageRules.getRuleStatus(): Int = when {
    ruleId.isNullOrEmpty() -> 0
    !ruleErrorCode.isNullOrEmpty() -> 5
    else -> 2
}
