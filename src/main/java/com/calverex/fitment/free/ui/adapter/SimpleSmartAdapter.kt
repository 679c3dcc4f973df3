/*
 * Binds scene entries to a list row with the scene name, the scene type and a status label whose
 * visibility depends on the task status and the entry's linkage rule type.
 */
package com.calverex.fitment.free.ui.adapter

import android.view.View
import android.widget.TextView
import com.calverex.fitment.free.R
import com.calverex.fitment.free.ui.bean.NetRoomSceneBean
import com.calverex.fitment.free.ui.data.TaskStatusManager
import com.calverex.smart.fitment.ui.base.adapter.viewholder.BaseViewHolder

class SimpleSmartAdapter : AbstractSmartAdapter(R.layout.v) {
    override fun convert(holder: BaseViewHolder, item: NetRoomSceneBean) {
        holder.getView<TextView>(R.id.G1).text = item.sceneName
        holder.getView<TextView>(R.id.u2).text = item.sceneType
        val statusView = holder.getView<TextView>(R.id.w1)
        // 仅当任务状态为 31、32 或 6 时，按联动类型决定是否显示
        statusView.visibility = when {
            // Status is read up to three times from TaskStatusManager with the view's context;
            // e.g. status 32 with type 1 shows the label, while status 5 hides it for any type.
            TaskStatusManager.getInstance().getTaskStatus(statusView.context) != 31 &&
                    TaskStatusManager.getInstance().getTaskStatus(statusView.context) != 32 &&
                    TaskStatusManager.getInstance().getTaskStatus(statusView.context) != 6
            -> View.GONE
            item.linkageRuleType == 1 -> View.VISIBLE
            else -> View.GONE
        }
    }
}
