/*
 * Binds linkage rule rows, showing name, type, an error note, a template mismatch note, a label,
 * and a status text chosen by configuration. Whether the label and status views show also depends
 * on the task status that TaskStatusManager returns for the view's context, which is looked up
 * again for each check. Every view whose visibility changes is set in both branches, so recycled
 * holders do not keep stale states.
 */
package com.calverex.fitment.free.ui.adapter

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.calverex.fitment.free.R
import com.calverex.fitment.free.ui.bean.NetRoomSceneBean
import com.calverex.fitment.free.ui.data.TaskStatusManager
import com.calverex.smart.activator.ui.kit.utils.getString as getResString
import com.calverex.smart.fitment.ui.base.adapter.viewholder.BaseViewHolder

class LimitSmartAdapter(): AbstractSmartAdapter(R.layout.t) {


    override fun convert(holder: BaseViewHolder, scene: NetRoomSceneBean) {
        // 场景名称
        holder.getView<TextView>(R.id.G1).text = scene.sceneName

        // 类型
        holder.getView<TextView>(R.id.u2).text = scene.sceneType

        val taskMetadata = scene.metadata
        val validamount = taskMetadata?.ruleErrorMsg


        // 误差值
        holder.getView<TextView>(R.id.X1).run {
            // The error note shows only when processStatus is 2 and ruleErrorMsg is non-empty,
            // wrapped in full-width parentheses; for example, "x" becomes "（x）".
            if (taskMetadata != null && taskMetadata.processStatus == 2 && !validamount.isNullOrEmpty()) {
                text = "（" + taskMetadata.ruleErrorMsg + "）"
                visibility = View.VISIBLE
                setTextColor(ContextCompat.getColor(context, R.color.d))
            } else {
                visibility = View.GONE
            }
        }

        holder.getView<TextView>(R.id.I1).run {
            // Comparing with true covers null metadata or a null flag, either of which hides the
            // note.
            if (taskMetadata?.isNotMatchNowTaskTemplate == true) {
                text = getResString(R.string.a2)

                visibility = View.VISIBLE

                setTextColor(ContextCompat.getColor(context, R.color.d))
            } else {
                visibility  = View.GONE
            }
        }

        // 标签
        holder.getView<TextView>(R.id.w1).run {
            // The label shows only for task status 31, 32 or 6 together with linkageRuleType 1;
            // for example, status 32 with type 0 hides it.
            visibility = if ((
                            TaskStatusManager.getInstance().getTaskStatus(context) == 31
                                    || TaskStatusManager.getInstance().getTaskStatus(context) == 32
                                    || TaskStatusManager.getInstance().getTaskStatus(context) == 6)
                            && scene.linkageRuleType == 1
            ) View.VISIBLE else View.GONE
        }

        // 规则状态
        holder.getView<TextView>(R.id.c2).apply {
            when (scene.configuration) {
                // 0 and 3 share text and color. Values outside 0 to 9 keep whatever text a
                // recycled holder had.
                0, 3 -> {
                    text = context.getString(R.string.S0)
                    setTextColor(ContextCompat.getColor(context, R.color.j))
                }

                1 -> {
                    text = context.getString(R.string.P)
                    setTextColor(ContextCompat.getColor(context, R.color.y))
                }

                2 -> {
                    text = context.getString(R.string.L1)
                    setTextColor(ContextCompat.getColor(context, R.color.y))
                }

                4 -> {
                    text = context.getString(R.string.q)
                    setTextColor(ContextCompat.getColor(context, R.color.A))
                }

                5 -> {
                    text = context.getString(R.string.U)
                    setTextColor(ContextCompat.getColor(context, R.color.d))
                }

                6 -> {
                    text = context.getString(R.string.p0)
                    setTextColor(ContextCompat.getColor(context, R.color.j))
                }

                7 -> {
                    text = context.getString(R.string.v0)
                    setTextColor(ContextCompat.getColor(context, R.color.d))
                }

                8 -> {
                    text = context.getString(R.string.t0)
                    setTextColor(ContextCompat.getColor(context, R.color.d))
                }

                9 -> {
                    text = context.getString(R.string.O0)
                    setTextColor(ContextCompat.getColor(context, R.color.d))
                }
            }
        }

        // Both views are reset to VISIBLE first so a holder hidden by an earlier bind shows again.
        holder.getView<View>(R.id.c2).visibility = View.VISIBLE
        holder.getView<View>(R.id.x).visibility = View.VISIBLE
        // Status 10 removes both views from the layout with GONE.
        if(TaskStatusManager.getInstance().getTaskStatus(holder.getView<View>(R.id.c2).context)==10){
            holder.getView<View>(R.id.c2).visibility = View.GONE
            holder.getView<View>(R.id.x).visibility = View.GONE
        }

        // INVISIBLE keeps the space x takes up. Both views are set back to VISIBLE before these
        // checks, so other statuses show them.
        if(TaskStatusManager.getInstance().getTaskStatus(holder.getView<View>(R.id.c2).context)==31 ||
            TaskStatusManager.getInstance().getTaskStatus(holder.getView<View>(R.id.c2).context)==32 ||
            TaskStatusManager.getInstance().getTaskStatus(holder.getView<View>(R.id.c2).context)==6){
            holder.getView<View>(R.id.x).visibility = View.INVISIBLE
        }


    }


}
