/*
 * Lists smart rule groups, each titled with its scene count and holding a nested
 * SimpleSmartAdapter of NetRoomSceneBean rows. setData replaces the groups, and each bind rebuilds
 * the nested adapter and installs a click listener whose behaviour depends on a task status read
 * from TaskStatusManager. Depending on that status, a tap on a scene either passes its metadata to
 * smartViewModel.triggerLinkageRule, or opens its detail through openSceneDetail and then binds
 * the same view model to NetRoomSceneInfoActivity.
 */
package com.calverex.fitment.construction.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calverex.fitment.construction.R
import com.calverex.fitment.construction.bean.MinimalSmartRulesListBean
import com.calverex.fitment.free.ui.activity.smart.NetRoomSceneInfoActivity
import com.calverex.fitment.free.ui.adapter.SimpleSmartAdapter
import com.calverex.fitment.free.ui.bean.NetRoomSceneBean
import com.calverex.fitment.free.ui.data.TaskStatusManager
import com.calverex.fitment.free.ui.model.SmartViewModel
import com.calverex.smart.fitment.ui.base.adapter.BaseQuickAdapter
import com.calverex.smart.fitment.ui.base.adapter.listener.OnItemClickListener
import com.calverex.smart.fitment.ui.base.adapter.viewholder.BaseViewHolder

/**
 * 简装：智能化完工列表
 */
class MinimalSmartCompleteAdapter(private val mContext: Context?, private val smartViewModel: SmartViewModel?) :
    RecyclerView.Adapter<MinimalSmartCompleteAdapter.ViewHolder>() {
    private val data: ArrayList<MinimalSmartRulesListBean> = ArrayList()
    /**
     * Read lazily on the first click and then cached for the adapter's lifetime, so a status
     * change after that first read is not seen here.
     */
    private val taskStatus by lazy { TaskStatusManager.getInstance().getTaskStatus(mContext!!) }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.tv_group_title)
        val smartListView: RecyclerView = itemView.findViewById(R.id.rv_group_smart)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(mContext).inflate(
            R.layout.item_minimal_smart_complete,
            parent, false
        )
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = data[position]
        val count = bean.netRoomSceneList?.size
        val netRoomSceneList = bean.netRoomSceneList
        // The count and the nested list come from the same netRoomSceneList; for example, a group
        // "Lights" with 4 scenes reads "Lights (4)".
        holder.titleView.setText("${bean.groupTitle} ($count)")
        // 绑定数据
        val adapter: BaseQuickAdapter<NetRoomSceneBean, BaseViewHolder> = SimpleSmartAdapter()
        holder.smartListView.layoutManager = LinearLayoutManager(mContext)
        holder.smartListView.adapter = adapter
        adapter.s0(netRoomSceneList)
        // 点击事件
        adapter.y0(object : OnItemClickListener {
            override fun a(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // With task status 10, every tap returns before any lookup.
                if (taskStatus == 10) return
                val d: NetRoomSceneBean = adapter.L()[position] as NetRoomSceneBean
                val configuration = d.configuration
                // 状态 31、32、6 时执行联动规则，其余状态打开场景详情
                if (taskStatus == 31 ||
                    taskStatus == 32 ||
                    taskStatus == 6
                ) {
                    // In these statuses only scenes with linkageRuleType 1 and a non-null sceneId
                    // act on a tap; all others are ignored.
                    if (d.linkageRuleType == 1 && d.sceneId != null) {
                        smartViewModel?.triggerLinkageRule(d.metadata)
                    }
                } else {
                    // Scenes without a sceneId do nothing here; otherwise the detail is opened
                    // with the scene's configuration and true, and then the view model is bound to
                    // NetRoomSceneInfoActivity.
                    d.sceneId?.let {
                        smartViewModel?.openSceneDetail(it, d.configuration, true)
                        NetRoomSceneInfoActivity.bindViewModel(smartViewModel!!)
                    }
                }
            }
        })
    }

    /**
     * 设置数据源
     */
    fun setData(list: List<MinimalSmartRulesListBean>?) {
        // A null or empty list clears the groups already shown.
        if (list.isNullOrEmpty()) {
            synchronized(data) {
                data.clear()
            }
            notifyDataSetChanged()
            return
        }

        // Non-empty input is copied element by element under the lock, so the adapter does not
        // keep the caller's list object.
        synchronized(data) {
            data.clear()
            list.forEach {
                data.add(it)
            }
        }
        notifyDataSetChanged()
    }

}
