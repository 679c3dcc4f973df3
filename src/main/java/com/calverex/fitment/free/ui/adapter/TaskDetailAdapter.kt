/*
 * Binds task records to RecyclerView rows. Each row shows a room name, a status label chosen by
 * repair mode, a modified-time title and an execute-status subtitle. Callers fill the list through
 * setData, which replaces it and redraws every row. They register a row callback with
 * setItemClick, and each row's click reaches that callback through dispatchClick.
 */
package com.calverex.fitment.free.ui.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.calverex.fitment.free.R
import com.calverex.fitment.free.databinding.FreeItemTaskBinding
import com.calverex.fitment.free.util.DateUtil
import com.calverex.fitmentsdk.free.api.bean.TaskRecord
import com.calverex.fitmentsdk.free.api.utli.TaskStateName
import com.calverex.smart.uispecs.component.util.ViewUtil

/**
 * isRepairMode is fixed at construction and picks which TaskStateName lookup labels every row's
 * status.
 */
class TaskDetailAdapter(
    private val context: Context,
    private val isRepairMode: Boolean,
) : RecyclerView.Adapter<TaskDetailAdapter.ViewHolder>() {

    private var itemClick: ((TaskRecord) -> Unit)? = null

    private var mWorkType: String = "NET_FREE_WORK"

    private val taskSource = "delivery"

    private val layoutInflater by lazy {
        LayoutInflater.from(context)
    }

    class ViewHolder(val vb: FreeItemTaskBinding) :
        RecyclerView.ViewHolder(vb.root)

    /**
     * Holds the adapter's own copy of the records; only setData changes it, and getItemCount and
     * binding read it by position.
     */
    private var mData: MutableList<TaskRecord> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            layoutInflater.inflate(R.layout.H, parent, false)
        return ViewHolder(FreeItemTaskBinding.inflate(layoutInflater, parent, false))
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mData[position]
        // Shown on every bind, and no branch below hides it.
        holder.vb.iconImage.visibility = View.VISIBLE
        if (TextUtils.equals(taskSource, "report"))
            if (item.status != 10) {
                item.status
            }
        if (TextUtils.equals(
                mWorkType,
                "NET_TEMPLATE_WORK",
            ) && item.status != 10 && item.status != 32
        )

        run {
            item.status
        }
        // Falls back to the d0 string when the record has no room name.
        holder.vb.statusText.text = item.roomName ?: context.getString(R.string.d0)
        // A status of 9 clears this label further down, so that step must stay after this one.
        holder.vb.timeText.text =
            if (!isRepairMode) TaskStateName.getTaskStateName(item.status) else TaskStateName.getRepairStatusName(
                item.status,
            )
        // Hidden first so that a recycled row that showed a title for status 10 does not keep it
        // for another status.
        holder.vb.titleText.visibility = View.GONE
        // For status 10 the title is the i0 string followed by gmtModified, formatted as
        // yyyy-MM-dd HH:mm:ss.
        if (item.status == 10) {
            holder.vb.titleText.visibility = View.VISIBLE
            holder.vb.titleText.text =
                (context.resources.getString(R.string.i0) + DateUtil.formatDate(
                    "yyyy-MM-dd HH:mm:ss",
                    item.gmtModified,
                ))
        } else if (item.status == 9) {
            holder.vb.timeText.text = ""
        }

        // For example, executeStatus 2 with status 4 shows the subtitle, while executeStatus 0 or
        // 3, or any executeStatus with status 10, hides it.
        if (item.executeStatus > 0 && item.executeStatus != 3 && item.status != 10) {
            holder.vb.subtitleText.visibility = View.VISIBLE
        } else {
            holder.vb.subtitleText.visibility = View.GONE
        }
        // Only executeStatus 1, 2 and 4 set the subtitle text and colour, each from its own string
        // and colour resource.
        when (item.executeStatus) {
            1 -> {
                holder.vb.subtitleText.text =
                    context.resources.getString(R.string.I1)
                holder.vb.subtitleText.setTextColor(context.resources.getColor(R.color.j))
            }
            2 -> {
                holder.vb.subtitleText.text =
                    (context.resources.getString(R.string.G1))
                holder.vb.subtitleText.setTextColor(context.resources.getColor(R.color.c))
            }
            4 -> {
                holder.vb.subtitleText.text =
                    (context.resources.getString(R.string.E1))
                holder.vb.subtitleText.setTextColor(context.resources.getColor(R.color.d))
            }
        }
        holder.vb
            .timeText
            .compoundDrawablePadding = 10
        // Status 2, 3 and 4 each get their own colour, 6 and 10 share n, and 31 and 32 share q
        // with status 3. Any other status leaves the colour unchanged.
        when (item.status) {
            2 -> {
                holder.vb.timeText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.p,
                    ),
                )
            }

            3 -> {
                holder.vb.timeText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.q,
                    ),
                )
            }

            4 -> {
                holder.vb.timeText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.o,
                    ),
                )
            }

            6, 10 -> {
                holder.vb.timeText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.n,
                    ),
                )
            }

            31, 32 -> {
                holder.vb.timeText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.q,
                    ),
                )
            }

            else -> {}
        }
        // Every bind sets a new listener for the record now at this position, so a click reports
        // the record the row currently shows.
        ViewUtil.setOnClickListener(holder.itemView) {
            dispatchClick(item, it)
        }
    }

    /**
     * A null list is ignored and the current rows stay, while an empty list clears them. Records
     * are copied into mData, so later additions or removals in the caller's list do not reach the
     * adapter until setData is called again.
     */
    fun setData(data: List<TaskRecord>?) {
        if (data != null) {
            this.mData.clear()
            this.mData.addAll(data)
            notifyDataSetChanged()
        }
    }

    /**
     * Passing null removes the callback, and row clicks then do nothing.
     */
    fun setItemClick(click: ((TaskRecord) -> Unit)?) {
        itemClick = click
    }

    fun setWorkType(workType: String) {
        mWorkType = workType
    }

    private fun dispatchClick(item: TaskRecord, view: View) {
        itemClick?.invoke(item)
    }
}
