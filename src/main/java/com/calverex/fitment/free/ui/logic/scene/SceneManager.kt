/*
 * Keeps per-task caches of linkage rules and works out which devices each rule touches and which
 * rule ids or sub-cluster ids must be sent when a set of devices is affected. setRules stores the
 * raw list for a task. storeRules indexes that list by vtRuleId and ruleId and records device ids
 * per rule, turning entity ids into device ids through the task's entries in
 * TemplatePositionCache. collectTriggeredRuleIds reads the raw list and the vtRuleId map to follow
 * actions that point at other rules, so storeRules should run first for the same task. All state
 * sits in plain mutable maps on this one object, and clearTask drops a task from every map.
 */
package com.calverex.fitment.free.ui.logic.scene

import android.content.Context
import android.os.Build
import com.calverex.fitment.free.ui.data.SwitchDpUiBean
import com.calverex.fitment.free.ui.logic.position.TemplatePositionCache
import com.calverex.fitment.free.ui.logic.task.TemplateTypeUtil
import com.calverex.fitment.free.util.MMKVTool
import com.calverex.fitment.interior.bean.TaskLinkageRules
import com.calverex.fitment.sdk.ThingFitmentSDK
import com.calverex.fitment.sdk.api.task.IThingFitmentTaskData
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.sdk.bean.DeviceBean
import java.util.ArrayList
import java.util.Comparator

object SceneManager {
    /**
     * Publishes the object itself as a static field so Java callers can write
     * SceneManager.instance.
     */
    @JvmField
    val instance: SceneManager = this

    /**
     * Raw rule list per task, exactly as passed to setRules; the key may be null because setRules
     * and clearTask accept a null task id.
     */
    private val rulesByTask = mutableMapOf<String?, ArrayList<TaskLinkageRules>?>()
    /**
     * Outer key is the task id, then vtRuleId, then device id, mapping to a list of sub-cluster
     * ids; storeRules fills it only for type 7/8 rules.
     */
    private val conditionGroups =
        mutableMapOf<String, MutableMap<String, MutableMap<String, MutableList<String>>>>()
    /**
     * Task id to (ruleId to rule); storeRules adds only rules whose ruleId is non-empty.
     */
    private val ruleIdMaps = mutableMapOf<String, MutableMap<String, TaskLinkageRules>?>()
    /**
     * Task id to (vtRuleId to rule); every stored rule lands here, and action entity ids of type
     * ruleTrigger or deviceGroupDpIssue are looked up in it to reach the nested rule.
     */
    private val vtRuleMaps = mutableMapOf<String, MutableMap<String, TaskLinkageRules>?>()
    /**
     * Outer key is the task id; collectRuleDevIds fills the inner ruleId map.
     */
    private val ruleToDevIds =
        mutableMapOf<String, MutableMap<String, MutableList<String>>>() // ruleId -> deviceIds
    /**
     * Outer key is the task id; storeRules fills the inner map for type 6 rules.
     */
    private val vtRuleToDevIds =
        mutableMapOf<String, MutableMap<String, MutableList<String>>>() // vtRuleId -> deviceIds
    /**
     * Outer key is the task id.
     */
    private val vtRuleIdToRuleId =
        mutableMapOf<String, MutableMap<String, String>>() // vtRuleId -> ruleId
    /**
     * The SDK task-data instance is created on first use by getFitmentTaskData, not when the
     * object loads.
     */
    private val fitmentTaskLazy = lazy {
        ThingFitmentSDK.newFitmentTaskDataInstance()
    }

    /**
     * Returns the list last passed to setRules, or null when none was set or the task was cleared.
     */
    fun getRulesByTask(taskId: String?): List<TaskLinkageRules>? {
        return rulesByTask[taskId]
    }

    /**
     * Builds one entry per schema dp whose code matches "switch_led" in full (Regex.matches needs
     * the whole code to match), taking the name from dpName and the on/off state from dps under
     * the same key. Example: a schema key "1" with code "switch_led" and dps {"1": true} gives an
     * entry with id from the schema, isEnable true and parentId set to devId.
     */
    fun getSwitchLedDps(bean: DeviceBean): List<SwitchDpUiBean> {

        val result = mutableListOf<SwitchDpUiBean>()

        bean.schemaMap.run {
            if (isEmpty()) {
                // An empty schema returns the empty list at once and skips the sort.
                return result
            }
            val dps = bean.dps
            this.forEach { (key, value) ->
                if (Regex("switch_led").matches(value.code)) {
                    val switchDpUiBean = SwitchDpUiBean().apply {
                        id = value.id
                        dpName = bean.dpName[key] as String?
                        if (dps != null && dps[key] != null) {
                            // The current dp value is cast to Boolean; a missing dps map or a
                            // missing value leaves the switch off.
                            isEnable = dps[key] as Boolean
                        } else {
                            isEnable = false
                        }
                        parentId = bean.devId
                    }
                    result.add(switchDpUiBean)
                }
            }
        }

        // Comparator.comparing needs API 24. Below that, the list keeps the iteration order of
        // schemaMap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            result.sortWith(Comparator.comparing { switchDp: SwitchDpUiBean -> switchDp.id })
        }
        return result
    }

    /**
     * Null until storeRules has run for this task.
     */
    fun getVtRuleMap(taskId: String?): MutableMap<String, TaskLinkageRules>? {
        return vtRuleMaps[taskId]
    }


    /**
     * 设置规则信息
     * @param taskId 任务ID
     * @param rules 规则信息
     */
    public fun setRules(taskId: String?, rules: ArrayList<TaskLinkageRules>?) {
        // Only replaces the raw list; the derived maps keep their old contents until storeRules or
        // clearTask is called.
        this.rulesByTask[taskId] = rules
    }

    /**
     * 清理某个任务绑定的规则
     * @param taskId 任务ID
     */
    fun clearTask(taskId: String?) {
        // Removes the task from all seven maps, so a later storeRules builds fresh maps instead of
        // merging into old ones.
        rulesByTask.remove(taskId)
        conditionGroups.remove(taskId)
        ruleIdMaps.remove(taskId)
        vtRuleMaps.remove(taskId)
        ruleToDevIds.remove(taskId)
        vtRuleToDevIds.remove(taskId)
        vtRuleIdToRuleId.remove(taskId)
    }

    /**
     * Merges the given rules, which by default are those set for the task when called, into the
     * task's existing maps. Existing device lists are reused and appended to, so they are not
     * rebuilt.
     */
    fun storeRules(taskId: String?, listRules: ArrayList<TaskLinkageRules>? = rulesByTask[taskId]) {

        // A null or empty task id stores nothing, so every derived map is keyed by a real task id.
        if (taskId.isNullOrEmpty()) {
            return
        }
        // When a map already exists for the task, this is the same instance. Entries added before
        // the early return below stay in it, while a newly created map is only kept by the
        // write-back at the end.
        val vtRuleMap = vtRuleMaps[taskId] ?: mutableMapOf()
        val ruleMap = ruleIdMaps[taskId] ?: mutableMapOf()
        val vtRuleIdToRuleIdMap = vtRuleIdToRuleId[taskId] ?: mutableMapOf()
        val ruleIdToDevIdMap = ruleToDevIds[taskId] ?: mutableMapOf()
        val vtRuleIdToDevIdMap = vtRuleToDevIds[taskId] ?: mutableMapOf()
        val conditionGroup = conditionGroups[taskId] ?: mutableMapOf()
        listRules?.forEach { rules ->
            // 任一规则缺少vtRuleId时直接结束，不保存本次结果
            if (rules.vtRuleId.isNullOrEmpty()) {
                return
            }

            // Every rule is indexed by vtRuleId whatever its type, so that later lookups by action
            // entity id can reach it.
            vtRuleIdToRuleIdMap[rules.vtRuleId] = rules.ruleId
            vtRuleMap[rules.vtRuleId] = rules
            if (!rules.ruleId.isNullOrEmpty()) {
                ruleMap[rules.ruleId] = rules
            }

            // Checks run in this order, so a rule that passes hasRuleIdForLinkageRuleTypes is
            // never treated as type 6 or 7/8. A rule that passes none of the checks is only
            // indexed above.
            if (rules.hasRuleIdForLinkageRuleTypes()) {
                // 按ruleId收集设备信息
                collectRuleDevIds(ruleIdToDevIdMap, rules, taskId)
            } else if (rules.isLinkageRuleType6()) {
                // 通过vtRuleId收集设备信息
                var devIds = vtRuleIdToDevIdMap[rules.vtRuleId]

                if (devIds == null) {
                    devIds = mutableListOf()
                }
                // Each action entity is resolved through the task's positions; entities with no
                // matching position add nothing. Ids are appended to any list already stored,
                // without removing duplicates.
                rules.actions?.run {
                    this.forEach {
                        val devId = findDeviceIdForTask(taskId, it?.entityId)
                        if (devId != null) {
                            devIds.add(devId)
                        }
                    }
                }
                vtRuleIdToDevIdMap[rules.vtRuleId] = devIds
            } else if (rules.isLinkageRuleType7Or8()) {

                // Reuses this vtRuleId's device-to-sub-cluster map when it exists, otherwise
                // starts a new one.
                var conditionsToVtRule = conditionGroup[rules.vtRuleId]
                if (conditionsToVtRule == null) {
                    conditionsToVtRule = mutableMapOf()
                }
                // Every condition device is mapped to this same list instance, which the action
                // loop fills afterwards. Example: condition on d1, actions on d2 (subClusterId s2,
                // status 0) and d3 (s3, status 1) give d1 -> [s2, s3] and d2, d3 -> [s2].
                val subClusterIds = mutableListOf<String>()
                rules.conditions?.run {
                    this.forEach { cond ->
                        val deviceId = findDeviceIdForTask(taskId, cond?.entityId)
                        if (deviceId != null) {
                            conditionsToVtRule[deviceId] = subClusterIds
                        }
                    }
                }


                // Shared by every action device, and it holds only sub-cluster ids whose status is
                // neither 1 nor 2. A device that appears both as a condition and an action ends up
                // mapped to this list, because the action loop runs second.
                val subClusterIdsToRuleCondition = mutableListOf<String>()
                rules.actions.forEach { action ->
                    val devId = findDeviceIdForTask(taskId, action?.entityId)
                    if (devId != null) {
                        conditionsToVtRule[devId] =
                            subClusterIdsToRuleCondition
                        if (action.subClusterStatus != 1 && action.subClusterStatus != 2) {
                            subClusterIdsToRuleCondition.add(action.subClusterId)
                        }
                        subClusterIds.add(action.subClusterId)
                    }
                }
                conditionGroup[rules.vtRuleId] = conditionsToVtRule
            }
        }

        // Writes the working maps back, which stores any map newly created above; this is skipped
        // when the loop returned early.
        this.vtRuleIdToRuleId[taskId] = vtRuleIdToRuleIdMap
        this.vtRuleMaps[taskId] = vtRuleMap
        this.ruleIdMaps[taskId] = ruleMap
        this.ruleToDevIds[taskId] = ruleIdToDevIdMap
        this.vtRuleToDevIds[taskId] = vtRuleIdToDevIdMap
        this.conditionGroups[taskId] = conditionGroup
    }

    /**
     * Collects device ids for a rule that has a ruleId. Actions of type ruleTrigger or
     * deviceGroupDpIssue name another rule by vtRuleId, so that rule's action entities are
     * resolved instead, one level deep. Other actions and all conditions are resolved directly.
     * The nested rule is read from vtRuleMaps[taskId], which storeRules updates in place only when
     * that map existed before the call.
     */
    private fun collectRuleDevIds(
        ruleIdToDevIdMap: MutableMap<String, MutableList<String>>,
        rules: TaskLinkageRules,
        taskId: String,
    ) {
        if (rules.ruleId.isNullOrEmpty()) {
            return
        }
        var devIds = ruleIdToDevIdMap[rules.ruleId]

        // An existing but empty list is swapped for a new one; a non-empty list is appended to.
        if (devIds.isNullOrEmpty()) {
            devIds = mutableListOf()
        }

        rules.actions?.run {
            this.forEach { step ->
                if (step.actionExecutor == "ruleTrigger" || step.actionExecutor == "deviceGroupDpIssue") {
                    if (vtRuleMaps[taskId]?.get(step.entityId)?.actions != null) {
                        vtRuleMaps[taskId]?.get(step.entityId)?.actions?.forEach {
                            val devId = findDeviceIdForTask(taskId, it?.entityId)
                            if (devId != null) {
                                devIds.add(devId)
                            }
                        }
                    }
                } else {
                    val devId = findDeviceIdForTask(taskId, step.entityId)
                    if (devId != null) {
                        devIds.add(devId)
                    }
                }
            }
        }

        // Condition devices go into the same list as action devices, and repeated devices are
        // kept.
        rules.conditions?.run {
            this.forEach { step ->
                val devId = findDeviceIdForTask(taskId, step?.entityId)
                if (devId != null) {
                    devIds.add(devId)
                }
            }
        }
        // The rule's list is stored under its ruleId in the map passed in, which is a map
        // storeRules is working on.
        ruleIdToDevIdMap[rules.ruleId] = devIds
    }

    /**
     * 收集与给定设备相关、需要触发的规则ID和子簇ID
     * @param taskId 任务ID
     * @param devIds 设备ID列表，为空时收集找不到设备的位置
     * @return 包含（规则id列表， 子簇id列表）
     */
    fun collectTriggeredRuleIds(
        taskId: String,
        devIds: MutableList<String>?
    ): Pair<MutableList<String>, MutableList<String>> {


        // Each position pairs a positionId, which rules use as an entity id, with a deviceId.
        val positions = TemplatePositionCache.getInstance()?.getPositions(taskId)

        val triggeredSubClusterIds = mutableListOf<String>()

        // With devIds given, this keeps positions whose device is in the list; with null, it keeps
        // positions whose device getDevice cannot find. Example: positions (p1, d1) and (p2, d2)
        // with devIds [d2] give [p2].
        positions?.forEach { rlPosition ->
            if (devIds != null) {
                if (devIds.contains(rlPosition.deviceId)) {
                    triggeredSubClusterIds.add(rlPosition.positionId)
                }
            } else {
                val device = getFitmentTaskData().getDevice(rlPosition.deviceId)
                if (device == null) {
                    triggeredSubClusterIds.add(rlPosition.positionId)
                }
            }
        }

        // Rule ids are for rules that have a ruleId; the second list gets vtRuleIds of type 6
        // rules and action sub-cluster ids of type 7/8 rules.
        val needSendRuleIds = mutableListOf<String>()
        val needSendSubClusterIds = mutableListOf<String>()

        // No rules for the task gives two empty lists, and null entries are skipped.
        rulesByTask[taskId]?.run {

            this.forEach { rule ->
                if (rule == null) {
                    return@forEach
                }

                when {
                    // A type 5 rule is a group: each nested rule in multiControlGroups is checked,
                    // and it is the nested ruleId that is added, not the group's own. Both lists
                    // stay free of repeats through the contains checks.
                    rule.linkageRuleType == 5 -> {
                        rule.multiControlGroups.forEach { rulesInfo ->
                            if (!rulesInfo.isAnyKnownLinkageRuleType()) {
                                return@forEach
                            }
                            if (rulesInfo.ruleId.isNullOrEmpty()) {
                                return@forEach
                            }

                            // A condition counts when its entity is a triggered position. Example:
                            // triggered [p2] and a condition on p2 in rule r1 add r1.
                            rulesInfo.conditions?.run {

                                this.forEach { cond ->
                                    if (triggeredSubClusterIds.contains(cond?.entityId)) {
                                        if (!needSendRuleIds.contains(rulesInfo.ruleId)) {
                                            needSendRuleIds.add(rulesInfo.ruleId)
                                        }
                                    }
                                }
                            }
                            rulesInfo.actions?.run {
                                this.forEach { action ->

                                    if (action.actionExecutor == "ruleTrigger") {
                                        val childRule =
                                            vtRuleMaps[taskId]?.get(action.entityId)

                                        // 场景嵌套场景，只取第一个动作
                                        val deviceGroupDpIssue =
                                            childRule?.actions?.get(0)

                                        if (deviceGroupDpIssue != null) {
                                            val isDeviceGroupDpIssue =
                                                deviceGroupDpIssue.actionExecutor == "deviceGroupDpIssue"

                                            if (isDeviceGroupDpIssue) {
                                                vtRuleMaps[taskId]?.get(deviceGroupDpIssue.entityId)?.actions?.forEach {
                                                    val subClusterId: String = it?.entityId ?: ""
                                                    if (triggeredSubClusterIds.contains(subClusterId)) {
                                                        if (!needSendRuleIds.contains(
                                                                rulesInfo.ruleId
                                                            )
                                                        ) {
                                                            needSendRuleIds.add(rulesInfo.ruleId)
                                                        }
                                                    }
                                                }
                                            } else {
                                                val subClusterId: String =
                                                    childRule?.actions?.get(0)?.entityId ?: ""

                                                if (triggeredSubClusterIds.contains(subClusterId)) {
                                                    if (!needSendRuleIds.contains(rulesInfo.ruleId)) {
                                                        needSendRuleIds.add(rulesInfo.ruleId)
                                                    }
                                                }
                                            }
                                        }
                                    } else if (action.actionExecutor == "deviceGroupDpIssue") {
                                        // 设备组群取第一个动作作为判断
                                        val childRule =
                                            vtRuleMaps[taskId]?.get(action.entityId)
                                        if (childRule != null) {
                                            val subClusterId: String =
                                                childRule.actions?.get(0)?.entityId ?: ""
                                            if (triggeredSubClusterIds.contains(subClusterId)) {
                                                if (!needSendRuleIds.contains(rulesInfo.ruleId)) {
                                                    needSendRuleIds.add(rulesInfo.ruleId)
                                                }
                                            }
                                        }
                                    } else {
                                        // Any other action counts when its own entity is a
                                        // triggered position.
                                        if (triggeredSubClusterIds.contains(action.entityId)) {
                                            if (!needSendRuleIds.contains(rulesInfo.ruleId)) {
                                                needSendRuleIds.add(rulesInfo.ruleId)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Same condition and action checks as for grouped rules, applied to the rule
                    // itself and adding its own ruleId.
                    rule.isAnyKnownLinkageRuleType() -> {
                        if (rule.ruleId.isNullOrEmpty()) {
                            return@forEach
                        }
                        rule.conditions?.run {
                            this.forEach { cond ->
                                if (triggeredSubClusterIds.contains(cond?.entityId)) {
                                    if (!needSendRuleIds.contains(rule.ruleId)) {
                                        needSendRuleIds.add(rule.ruleId)
                                    }
                                }
                            }
                        }
                        rule.actions?.run {
                            this.forEach { action ->

                                if (action.actionExecutor == "ruleTrigger") {
                                    val childRule =
                                        vtRuleMaps[taskId]?.get(action.entityId)

                                    // 场景嵌套场景，只取第一个动作
                                    val deviceGroupDpIssue = childRule?.actions?.get(0)

                                    if (deviceGroupDpIssue != null) {
                                        val isDeviceGroupDpIssue =
                                            deviceGroupDpIssue.actionExecutor == "deviceGroupDpIssue"

                                        if (isDeviceGroupDpIssue) {
                                            vtRuleMaps[taskId]?.get(deviceGroupDpIssue.entityId)?.actions?.forEach {
                                                val subClusterId: String = it?.entityId ?: ""
                                                if (triggeredSubClusterIds.contains(subClusterId)) {
                                                    if (!needSendRuleIds.contains(rule.ruleId)) {
                                                        needSendRuleIds.add(rule.ruleId)
                                                    }
                                                }
                                            }
                                        } else {
                                            val subClusterId: String =
                                                childRule?.actions?.get(0)?.entityId ?: ""

                                            if (triggeredSubClusterIds.contains(subClusterId)) {
                                                if (!needSendRuleIds.contains(rule.ruleId)) {
                                                    needSendRuleIds.add(rule.ruleId)
                                                }
                                            }
                                        }
                                    }
                                } else if (action.actionExecutor == "deviceGroupDpIssue") {
                                    // 设备组群取第一个动作作为判断
                                    val childRule =
                                        vtRuleMaps[taskId]?.get(action.entityId)
                                    if (childRule != null) {
                                        val subClusterId: String =
                                            childRule.actions?.get(0)?.entityId ?: ""
                                        if (triggeredSubClusterIds.contains(subClusterId)) {
                                            if (!needSendRuleIds.contains(rule.ruleId)) {
                                                needSendRuleIds.add(rule.ruleId)
                                            }
                                        }
                                    }
                                } else {
                                    if (triggeredSubClusterIds.contains(action.entityId)) {
                                        if (!needSendRuleIds.contains(rule.ruleId)) {
                                            needSendRuleIds.add(rule.ruleId)
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Type 6 rules report their vtRuleId in the sub-cluster list when any action
                    // targets a triggered position, unless isLinkageRuleType6ClusterActive is
                    // true.
                    rule.isLinkageRuleType6() -> {

                        if (rule.isLinkageRuleType6ClusterActive()) {
                            return@forEach
                        }

                        rule.actions?.forEach {
                            if (triggeredSubClusterIds.contains(it?.entityId)) {
                                if (!needSendSubClusterIds.contains(rule.vtRuleId)) {
                                    needSendSubClusterIds.add(rule.vtRuleId)
                                }
                            }
                        }

                    }

                    // Only the first condition's entity decides the branch; null conditions leave
                    // it empty, so it never matches.
                    rule.isLinkageRuleType7Or8() -> {

                        var entityId = ""
                        rule.conditions?.run {
                            entityId = this[0]?.entityId ?: ""
                        }



                        // 第一个条件的设备已触发且满足簇状态时，收集全部动作的子簇ID
                        if (triggeredSubClusterIds.contains(entityId) && rule.hasSubClusterStatusOneOrTwo()) {
                            // This adds every action's subClusterId, without the duplicate check
                            // used elsewhere.
                            rule.actions?.forEach { action ->
                                needSendSubClusterIds.add(action.subClusterId)
                            }
                        } else {

                            val vtRuleId = rule.vtRuleId

                            // Otherwise only actions whose status is 1 or 2 and whose entity is
                            // triggered are added, each at most once. Example: actions (p2, s2,
                            // status 1) and (p3, s3, status 0) with triggered [p2, p3] give [s2].
                            rule.actions?.forEach {
                                // 子簇状态为1或者为2且已触发的，收集其子簇ID
                                val hasUnAddedSubClusterId =
                                    (it.subClusterStatus == 2 || it.subClusterStatus == 1) &&
                                            triggeredSubClusterIds.contains(it.entityId) &&
                                            !needSendSubClusterIds.contains(it.subClusterId)

                                if (hasUnAddedSubClusterId) {
                                    needSendSubClusterIds.add(it.subClusterId)
                                }
                            }

                        }

                    }
                }
            }
        }

        // Only the rule ids are logged; the sub-cluster ids are not.
        L.i("SceneManager", "ruleIds=${needSendRuleIds}")

        return needSendRuleIds to needSendSubClusterIds
    }

    /**
     * 根据实体ID从模板数据中查询得出实际设备
     * @param entityId 实体ID
     * @return 实际关联了的设备
     */
    fun getDeviceByEntity(entityId: String?): DeviceBean? {
        // An unknown entity gives a null device id, which is then passed to getDevice as is.
        val devId = findDeviceIdInTemplate(entityId)
        return getFitmentTaskData().getDevice(devId)
    }

    /**
     * 根据实体ID从模板数据中查询得出实际设备ID
     * @param entityId 实体ID
     * @return 实际关联了的设备ID
     */
    fun findDeviceIdInTemplate(entityId: String?): String? {
        // Positions are fetched with TemplateTypeUtil.templateType as the key, unlike
        // findDeviceIdForTask, which uses a task id. The first position whose positionId equals
        // the entity id wins.
        val positions = TemplatePositionCache.getInstance().getPositions(TemplateTypeUtil.templateType)
        positions?.forEach { pos ->
            if (pos.positionId == entityId) {
                return pos.deviceId
            }
        }
        return null
    }

    /**
     * Linear scan of the task's positions where the first match wins; a null entity id, no
     * positions or no match all give null.
     */
    fun findDeviceIdForTask(taskId: String, entityId: String?): String? {
        val positions = TemplatePositionCache.getInstance()?.getPositions(taskId)
        positions?.forEach { pos ->
            if (pos.positionId == entityId) {
                return pos.deviceId
            }
        }
        return null
    }

    /**
     * Reads the lazy instance, creating it on the first call.
     */
    private fun getFitmentTaskData(): IThingFitmentTaskData {
        return fitmentTaskLazy.value
    }

    /**
     * 获得规则说明实体
     * @param context 上下文
     * @param taskId 任务ID
     * @return 包含规则数量信息的实体
     */
    fun getRuleStateBean(
        context: Context,
        taskId: String?
    ): LinkageRuleStateBean {
        // Each rule adds exactly one to validCount or invalidCount, and noVerifyCount counts only
        // valid rules in the last branch. Example: a type 6 rule with clusterStatus 1, a type 7
        // rule failing isClusterStatusOneOrTwo and a type 2 rule with a ruleId but no saved check
        // give valid 2, invalid 1, noVerify 1.
        val statusBean = LinkageRuleStateBean()
        var rules = rulesByTask[taskId]

        rules?.run {
            forEach { rule ->

                when {
                    rule.isLinkageRuleType6() -> {
                        // Type 6 is valid only for clusterStatus 1, while types 7/8 use
                        // isClusterStatusOneOrTwo.
                        if (rule.clusterStatus == 1) {
                            statusBean.validCount++
                        } else {
                            statusBean.invalidCount++
                        }
                    }

                    rule.isLinkageRuleType7Or8() -> {
                        if (rule.isClusterStatusOneOrTwo()) {
                            statusBean.validCount++
                        } else {
                            statusBean.invalidCount++
                        }
                    }

                    else -> {
                        // For all other types, having a ruleId is what makes a rule valid.
                        if (rule.ruleId.isNullOrEmpty()) {
                            statusBean.invalidCount++
                        } else {
                            statusBean.validCount++

                            // 类型1按verifyStatus判断是否已校验，其余类型读取本地保存的校验状态
                            if (rule.linkageRuleType == 1) {
                                if (rule.verifyStatus == 0) {
                                    statusBean.noVerifyCount++
                                }
                            } else {
                                // The saved flag is keyed by the ruleId with a default of false,
                                // so a rule with no saved entry counts as not checked.
                                val ruleVerify =
                                    MMKVTool.getMMKV(context).getBoolean(rule.ruleId, false)
                                if (!ruleVerify) {
                                    statusBean.noVerifyCount++
                                }
                            }
                        }
                    }
                }
            }
        }

        return statusBean
    }

}
