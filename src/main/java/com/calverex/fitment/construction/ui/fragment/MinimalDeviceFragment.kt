/*
 * Shows a task's places in a swipe-to-refresh list and swaps in an empty view when there are none.
 * newInstance packs the identifiers into arguments and onHandleArguments unpacks them.
 * createPresenter and initView then pass dgId and taskId to the presenter and adapter, so
 * arguments must be handled first or those receive 0 and null. initData starts the first detail
 * load, each swipe starts another, and the presenter replies through showTaskDetail or
 * showEmptyState.
 */
package com.calverex.fitment.construction.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.calverex.fitment.construction.R
import com.calverex.fitment.construction.presenter.MinimalDevicePresenter
import com.calverex.fitment.construction.ui.adapter.MinimalDeviceCompleteAdapter
import com.calverex.fitment.construction.ui.contract.MinimalDeviceContract
import com.calverex.fitment.free.ui.base.HBaseFragment
import com.calverex.fitment.sdk.bean.ThingFitmentTaskDetailBean

class MinimalDeviceFragment : HBaseFragment<MinimalDevicePresenter>(),
    MinimalDeviceContract.ITaskDetailView {
    /**
     * Stays 0 when the argument is absent, since Bundle.getLong defaults to 0.
     */
    private var dgId: Long = 0

    private var groupId: Long = 0
    private var taskId: String? = null
    private var roomId: String? = null
    private var recordId: String? = null
    private var refreshLayout: SwipeRefreshLayout? = null
    private var recyclerView: RecyclerView? = null
    private var emptyView: View? = null
    private var adapter: MinimalDeviceCompleteAdapter? = null

    /**
     * Passes isRefresh true, unlike the first load in initData, which uses the default false.
     */
    private fun refreshData(fragment: MinimalDeviceFragment) {
        fragment.getPresenter()?.getTaskDetail(true)
    }

    /**
     * Works with showEmptyState so that exactly one of the list container and the empty view is
     * visible.
     */
    private fun showContent() {
        emptyView?.visibility = View.GONE
        refreshLayout?.visibility = View.VISIBLE
    }

    override fun createPresenter(): MinimalDevicePresenter {
        return MinimalDevicePresenter(activity, this, dgId, taskId)
    }

    /**
     * A null task and null or empty places both count as empty; the spinner stops and the adapter
     * receives the places, possibly null, in either case.
     */
    override fun showTaskDetail(fitmentTask: ThingFitmentTaskDetailBean?) {
        if (!fitmentTask?.places.isNullOrEmpty()) {
            showContent()
        } else {
            showEmptyState()
        }
        refreshLayout?.isRefreshing = false
        adapter?.setData(fitmentTask?.places)
    }

    override fun getLayoutResId(): Int {
        return R.layout.c
    }

    override fun initData() {
        super.initData()
        getPresenter()?.getTaskDetail()
    }

    /**
     * A null bundle keeps every default; a missing key yields null for strings and 0 for longs.
     */
    override fun onHandleArguments(arguments: Bundle?) {
        super.onHandleArguments(arguments)
        if (arguments != null) {
            taskId = arguments.getString("BUNDLE_TASK_ID")
            dgId = arguments.getLong("BUNDLE_DG_ID")
            recordId = arguments.getString("BUNDLE_RECORD_ID")
            roomId = arguments.getString("BUNDLE_ROOM_ID")
            groupId = arguments.getLong("BUNDLE_GROUP_ID")
        }
    }

    override fun showEmptyState() {
        emptyView?.visibility = View.VISIBLE
        refreshLayout?.visibility = View.GONE
    }

    override fun initView(view: View) {
        super.initView(view)
        refreshLayout = view.findViewById(R.id.y)
        recyclerView = view.findViewById(R.id.s)
        emptyView = view.findViewById(R.id.o)
        recyclerView?.layoutManager = LinearLayoutManager(context)
        // Built with taskId, so the arguments must already have been read at this point.
        adapter = MinimalDeviceCompleteAdapter(context, taskId)
        recyclerView?.adapter = adapter

        refreshLayout?.setOnRefreshListener { refreshData(this) }
    }

    companion object {
        fun newInstance(
            taskId: String?,
            dgId: Long,
            groupId: Long,
            recordId: String?,
            roomId: String?
        ): MinimalDeviceFragment {
            // These keys must match exactly the ones read back in onHandleArguments.
            val bundle = Bundle()
            bundle.putString("BUNDLE_TASK_ID", taskId)
            bundle.putLong("BUNDLE_DG_ID", dgId)
            bundle.putString("BUNDLE_RECORD_ID", recordId)
            bundle.putString("BUNDLE_ROOM_ID", roomId)
            bundle.putLong("BUNDLE_GROUP_ID", groupId)
            val fragment = MinimalDeviceFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
