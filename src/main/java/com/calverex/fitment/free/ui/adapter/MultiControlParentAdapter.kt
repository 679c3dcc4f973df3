/*
 * Shows the linkage rules of one task, one row per rule, each with the rule name and a nested list
 * of that rule's actions. For every row, buildSceneInfoList turns the rule's FitmentSceneTask
 * actions into NetRoomSceneInfoBean entries by actionExecutor, and NetRoomSceneInfoAdapter renders
 * them in the inner RecyclerView. Device actions are resolved in steps: an entity id is matched to
 * a cached position of this task to get a device id, the SDK task data turns that id into a
 * device, and the device id is matched back to a position for the room label. Both lookups read
 * TemplatePositionCache for taskId, so it must already hold this task's positions for devices and
 * rooms to resolve.
 */
package com.calverex.fitment.free.ui.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calverex.fitment.free.R
import com.calverex.fitment.free.databinding.ItemMultiControlPanelLayoutBinding
import com.calverex.fitment.free.ui.bean.NetRoomSceneInfoBean
import com.calverex.fitment.free.ui.logic.position.TemplatePositionCache
import com.calverex.fitment.free.ui.logic.scene.SceneManager
import com.calverex.fitment.interior.bean.FitmentSceneTask
import com.calverex.fitment.interior.bean.TaskLinkageRules
import com.calverex.fitment.sdk.ThingFitmentSDK
import com.calverex.fitment.sdk.api.task.IThingFitmentTaskData
import com.calverex.fitment.sdk.bean.ThingFitmentPositionBean

class MultiControlParentAdapter constructor(
    private val mContext: Context,
    private val taskId: String,
    private val mDataList: List<TaskLinkageRules>
) : RecyclerView.Adapter<MultiControlParentAdapter.ViewHolder>() {

    private val layoutInflater by lazy {
        LayoutInflater.from(mContext)
    }
    /**
     * SDK task-data handle, created once per adapter, used to turn a resolved device id into a
     * device object with id, name and category.
     */
    private val fitmentTaskData: IThingFitmentTaskData = ThingFitmentSDK.newFitmentTaskDataInstance()

    override fun getItemCount(): Int {
        return mDataList.size
    }
    /**
     * 根据位置id得到设备id
     */
    fun getDeviceIdByEntityId(entityId: String): String {
        // Stays empty when no position has this id or the matching position has a null device id.
        var deviceId = ""
        // The scan does not stop at a match, so if two positions share the id the later one's
        // device id is returned, unlike findPositionByDeviceId which returns the first.
        for (bean in TemplatePositionCache.getInstance().getPositions(taskId)) {
            if (bean.positionId == entityId) {
                deviceId = bean.deviceId ?: ""
            }
        }
        return deviceId
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val multiControlBean = mDataList.get(position)
        holder.binding.titleText.text = multiControlBean.name
        // Each bind gives the inner list a fresh layout manager and a fresh adapter built from
        // this rule's actions, so a reused row never shows the previous rule's actions.
        holder.binding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        holder.binding.recyclerView.adapter = NetRoomSceneInfoAdapter(
            mContext, buildSceneInfoList(multiControlBean.actions)
        )
        // Only the last row hides its divider; with three rules, position 2 gets GONE and
        // positions 0 and 1 VISIBLE, set both ways because holders are reused.
        if (mDataList.size - 1 == position) {
            holder.binding.divider.visibility = View.GONE
        } else {
            holder.binding.divider.visibility = View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemMultiControlPanelLayoutBinding.inflate(layoutInflater,parent,false))
    }

    class ViewHolder constructor(
        val binding: ItemMultiControlPanelLayoutBinding
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Builds one display entry per action in action order; null actions give an empty list, and
     * only the default branch can drop an action.
     */
    private fun buildSceneInfoList(actions: List<FitmentSceneTask>?): MutableList<NetRoomSceneInfoBean?> {
        val list = mutableListOf<NetRoomSceneInfoBean?>()
        actions?.let {
            for (netSceneInfoBean in actions) {
                val roomSceneInfoBean = NetRoomSceneInfoBean()
                val actionExecutor = netSceneInfoBean.actionExecutor
                // Chooses the entry's shape by executor type: scene trigger, app push, delay,
                // device group data point, or, for any other value, a single device.
                when (actionExecutor) {
                    "ruleTrigger" -> {
                        roomSceneInfoBean.devName = netSceneInfoBean.entityName
                        roomSceneInfoBean.isScene = true
                    }
                    "appPushTrigger" -> {
                        roomSceneInfoBean.isAppPushTrigger = true
                        roomSceneInfoBean.devName = mContext.resources.getString(R.string.B0)
                        roomSceneInfoBean.devActionDisplay =
                            mContext.resources.getString(R.string.C0)
                    }
                    "delay" -> {
                        roomSceneInfoBean.devId = netSceneInfoBean.id
                        roomSceneInfoBean.devName = mContext.resources.getString(R.string.N)
                        roomSceneInfoBean.isDelay = true
                        val prop = netSceneInfoBean.executorProperty
                        prop?.let {
                            // Missing or null minutes and seconds become empty strings so the
                            // checks below treat them the same as zero.
                            val minuteValue:String = (prop.get("minutes") as String?) ?: ""
                            val secondValue:String = (prop.get("seconds") as String?) ?: ""
                            val delayTime = StringBuffer()
                            // Zero and empty parts are skipped: minutes "2" and seconds "0" give
                            // "2" followed by the A2 suffix only, and if both are zero or empty
                            // the display text is an empty string.
                            if (minuteValue.isNotEmpty() && minuteValue != "0") {
                                delayTime.append(minuteValue).append(
                                    mContext.resources.getString(R.string.A2)
                                )
                            }
                            if (secondValue.isNotEmpty() && secondValue != "0") {
                                delayTime.append(secondValue).append(
                                    mContext.resources.getString(R.string.B2)
                                )
                            }
                            roomSceneInfoBean.devActionDisplay = delayTime.toString()
                        }

                    }
                    "deviceGroupDpIssue" -> {
                        roomSceneInfoBean.devName = mContext.resources.getString(R.string.f2) + ": " + netSceneInfoBean.entityName
                        roomSceneInfoBean.isGroupDpIssue = true
                        // The group entry takes its room and category from the device behind the
                        // rule whose vtRuleId equals this action's entityId.
                        val rules: List<TaskLinkageRules?>? = SceneManager.getRulesByTask(taskId)
                        if (rules != null) {
                            for (r in rules) {
                                if (r == null || !TextUtils.equals(
                                        r.vtRuleId,
                                        netSceneInfoBean.entityId
                                    )
                                ) {
                                    continue
                                }
                                // The matched rule's first action's entityId is a position id,
                                // resolved to a device id through the cache and then to a device
                                // through the SDK.
                                val entityId =
                                    r.actions[0].entityId
                                val deviceId = getDeviceIdByEntityId(entityId)
                                val dev = fitmentTaskData.getDevice(deviceId)
                                if (dev != null) {
                                    val devId = dev.devId
                                    val bean = findPositionByDeviceId(devId)
                                    bean?.let {
                                        // Room label is areaName alone when the position name is
                                        // null or empty, otherwise "areaName-positionName", e.g.
                                        // "Kitchen" and "Ceiling" give "Kitchen-Ceiling".
                                        roomSceneInfoBean.room =
                                            if (bean.getPositionName().isNullOrEmpty()) bean.areaName else bean.areaName + "-" + bean.getPositionName()
                                        // Category here comes from the device, while the default
                                        // branch takes it from the position.
                                        roomSceneInfoBean.category = dev.category
                                    }

                                }
                            }
                        }
                        val displayNew = netSceneInfoBean.actionDisplayNew
                        if (displayNew != null && displayNew.isNotEmpty()) {
                            // Each entry overwrites the previous text, so the last entry in the
                            // map's iteration order wins; ["Switch", "On"] gives "Switch:On" and
                            // ["Off"] gives "Off".
                            for ((_, values) in displayNew) {
                                roomSceneInfoBean.devActionDisplay =
                                    if (values.size > 1) values[0] + ":" + values[1] else values[0]

                            }
                        }
                    }
                    else -> {
                        val entityId = netSceneInfoBean.entityId
                        val deviceId = getDeviceIdByEntityId(entityId)
                        val device = fitmentTaskData.getDevice(deviceId)
                        // An action whose device cannot be found is skipped and never added, so
                        // the inner list can be shorter than the action list.
                        if (device == null) {
                            continue
                        }
                        roomSceneInfoBean.devId = device.devId
                        roomSceneInfoBean.devName = device.name
                        val devId = device.devId
                        val bean = findPositionByDeviceId(devId)
                        bean?.let {
                            roomSceneInfoBean.room =
                                if (bean.getPositionName().isNullOrEmpty()) bean.areaName else bean.areaName + "-" + bean.getPositionName()
                            // Room label follows the same area and position rule as the group
                            // branch above.
                            roomSceneInfoBean.category = bean.category
                        }
                        val displayNew = netSceneInfoBean.actionDisplayNew
                        if (displayNew != null && displayNew.isNotEmpty()) {
                            for ((_, values) in displayNew) {
                                roomSceneInfoBean.devActionDisplay =
                                    if (values.size > 1) values[0] + ":" + values[1] else values[0]
                            }
                        }
                    }
                }
                // Reached by every branch except a skipped device action.
                list.add(roomSceneInfoBean)
            }
        }
        return list
    }

    /**
     * Returns the first cached position of this task whose deviceId equals devId, or null when
     * none does.
     */
    private fun findPositionByDeviceId(devId: String): ThingFitmentPositionBean? {
        TemplatePositionCache.getInstance().getPositions(taskId).forEach { item ->
            if (devId == item.deviceId) {
                return item
            }
        }
        return null
    }
}
