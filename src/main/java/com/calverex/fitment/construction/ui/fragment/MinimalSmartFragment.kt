/*
 * Shows a task's linkage rules as titled groups in a list, or an empty view when there are none.
 * The presenter is built from the task id and dg id read from the arguments, and queryLinkageRules
 * is called on init and on swipe-to-refresh. The showLinkRules view callback switches between the
 * empty and content views and passes the list to the SmartViewModel. The adapter is driven
 * separately by the view model's sceneFlow: each emission is regrouped by buildCombinationData and
 * ends the refresh spinner. newInstance supplies both the arguments and the view model.
 */
package com.calverex.fitment.construction.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.calverex.fitment.construction.R
import com.calverex.fitment.construction.bean.MinimalSmartRulesListBean
import com.calverex.fitment.construction.presenter.MinimalSmartPresenter
import com.calverex.fitment.construction.ui.adapter.MinimalSmartCompleteAdapter
import com.calverex.fitment.construction.ui.contract.MinimalSmartContract
import com.calverex.fitment.free.ui.base.HBaseFragment
import com.calverex.fitment.free.ui.bean.NetRoomSceneBean
import com.calverex.fitment.free.ui.model.SmartViewModel
import com.calverex.fitment.interior.bean.TaskLinkageRules
import com.calverex.smart.android.common.utils.L

class MinimalSmartFragment : HBaseFragment<MinimalSmartPresenter>(),
    MinimalSmartContract.IMinimalSmartView {
    private var taskId: String? = null
    private var dgId: Long = 0
    private var recyclerView: RecyclerView? = null
    private var refreshLayout: SwipeRefreshLayout? = null
    private var adapter: MinimalSmartCompleteAdapter? = null
    private var emptyView: View? = null
    private val TAG = "MinimalSmartFragment"
    private var taskViewModel: SmartViewModel? = getViewModel()
    override fun createPresenter(): MinimalSmartPresenter {
        // The presenter gets taskId and dgId as they are at this call, so they hold the argument
        // values only if onHandleArguments has already run; otherwise they are null and 0.
        return MinimalSmartPresenter(activity, taskId, dgId, this)
    }

    override fun clearSmartRules() {
        emptyView?.visibility = View.VISIBLE
        refreshLayout?.visibility = View.GONE
    }

    override fun showLinkRules(linkRuleList: List<TaskLinkageRules>?) {
        if (linkRuleList.isNullOrEmpty()) {
            clearSmartRules()
        } else {
            showContent()
        }
        // The list is forwarded even when it is null or empty, so the view model also sees the
        // cleared state.
        taskViewModel?.adapterTaskRulesData(linkRuleList)
    }

    override fun getLayoutResId(): Int {
        return R.layout.f
    }

    override fun initData() {
        super.initData()
        getPresenter()?.queryLinkageRules()

        // Collection runs only while the fragment is at least started. Each emission replaces the
        // adapter data and ends any refresh spinner started by the listener set in initView.
        lifecycleScope.launchWhenStarted {
            taskViewModel?.sceneFlow?.collect {
                adapter?.setData(buildCombinationData(it))
                refreshLayout?.isRefreshing = false
                L.i(TAG, "MinimalSmartFragment smartViewModel collect $it")
            }
        }
    }

    override fun onHandleArguments(bundle: Bundle?) {
        super.onHandleArguments(bundle)
        if (bundle != null) {
            taskId = bundle.getString("BUNDLE_TASK_ID")
            // getLong returns 0 when the key is absent.
            dgId = bundle.getLong("BUNDLE_DG_ID")
        }
    }

    override fun initView(contentView: View) {
        super.initView(contentView)
        refreshLayout = contentView.findViewById(R.id.y)
        recyclerView = contentView.findViewById(R.id.v)
        emptyView = contentView.findViewById(R.id.o)
        val linearLayoutManager = LinearLayoutManager(context)
        recyclerView?.layoutManager = linearLayoutManager
        adapter = MinimalSmartCompleteAdapter(context, taskViewModel)
        recyclerView?.adapter = adapter

        refreshLayout?.setOnRefreshListener {
            refreshData()
        }

    }

    private fun refreshData() {
        // Nothing here clears the spinner; only the sceneFlow collector in initData sets
        // isRefreshing back to false.
        getPresenter()?.queryLinkageRules(true)
    }

    /**
     * Groups scenes by linkageRuleType into titled groups. For example, types [5, 1, 5, 7] give
     * four groups: type 1 with one scene, the delay group and the replacement group both empty,
     * then the type 5 group with both type 5 scenes. The type 7 scene is dropped.
     */
    private fun buildCombinationData(sceneList: List<NetRoomSceneBean>): List<MinimalSmartRulesListBean>? {
        if (sceneList.isEmpty()) {
            // Empty input yields null, not an empty list, and that null goes straight to the
            // adapter.
            return null
        }
        val arrayList = ArrayList<MinimalSmartRulesListBean>()

        val sceneLinkageRulesRuleList = ArrayList<NetRoomSceneBean>()
        val delayRuleList: MutableList<NetRoomSceneBean> = ArrayList<NetRoomSceneBean>()
        val smartNewRuleList: MutableList<NetRoomSceneBean> = ArrayList()
        val deviceReplacementRuleBeanList: MutableList<NetRoomSceneBean> = ArrayList()

        // The three fixed groups are added in this order even if their lists stay empty. Each one
        // is kept only while its title resolves to non-empty text, so all three vanish when
        // context is null.
        val bean = MinimalSmartRulesListBean()
        bean.groupTitle = context?.resources?.getString(R.string.o)
        bean.netRoomSceneList = sceneLinkageRulesRuleList
        arrayList.add(bean)

        val delayBean = MinimalSmartRulesListBean()
        delayBean.groupTitle = context?.resources?.getString(R.string.n)
        delayBean.netRoomSceneList = delayRuleList
        arrayList.add(delayBean)

        val deviceReplacementBean = MinimalSmartRulesListBean()
        deviceReplacementBean.groupTitle = context?.resources?.getString(R.string.p)
        deviceReplacementBean.netRoomSceneList = deviceReplacementRuleBeanList
        arrayList.add(deviceReplacementBean)

        for (roomSceneBean in sceneList) {
            // A placeholder is appended for every scene, but only the one made for the first type
            // 5 scene gets a title and the list. After removal that single type 5 group is left,
            // following the three fixed groups.
            val smartNewRuleBean = MinimalSmartRulesListBean()
            // Group scenes by their linkage rule type
            when (roomSceneBean.linkageRuleType) {
                1 -> {
                    sceneLinkageRulesRuleList.add(roomSceneBean)
                }
                2, 3, 4 -> {
                    delayRuleList.add(roomSceneBean)
                }
                5 -> {
                    // Only the first scene of this type gets a titled group entry
                    if (smartNewRuleList.isEmpty()) {
                        smartNewRuleBean.groupTitle = context?.resources?.getString(R.string.q)
                        smartNewRuleBean.netRoomSceneList = smartNewRuleList
                    }
                    smartNewRuleList.add(roomSceneBean)
                }
                9 -> {
                    deviceReplacementRuleBeanList.add(roomSceneBean)
                }
                else -> {
                }
            }
            arrayList.add(smartNewRuleBean)
        }
        // Untitled placeholder entries are dropped
        arrayList.removeAll {
            TextUtils.isEmpty(it.groupTitle)
        }
        return arrayList

    }

    private fun showContent() {
        emptyView?.visibility = View.GONE
        refreshLayout?.visibility = View.VISIBLE
    }

    companion object {
        /**
         * Held in the companion and replaced by each newInstance call. Each fragment keeps its own
         * view model; this value is only the default for a fragment created without newInstance.
         */
        private var viewModel: SmartViewModel? = null

        fun getViewModel() = viewModel

        fun setViewModel(viewModel: SmartViewModel?) {
            this.viewModel = viewModel
        }

        @JvmStatic
        fun newInstance(taskId: String?, dgId: Long, viewModel: SmartViewModel?): MinimalSmartFragment {
            val fragment = MinimalSmartFragment()
            // These keys must match the ones read in onHandleArguments.
            fragment.arguments = bundleOf("BUNDLE_TASK_ID" to taskId, "BUNDLE_DG_ID" to dgId)
            // Updates the companion default as well as this fragment, so later fragments built
            // without newInstance pick up this view model.
            setViewModel(viewModel)
            fragment.taskViewModel = viewModel
            return fragment
        }
    }
}
