/*
 * Shows a fitment task's smart scene and linkage rule list, along with a progress counter and
 * buttons to retry, delete, advance or submit. Scene data comes from the SmartViewModel's
 * sceneFlow, which initData collects. Each emission refills the adapter, toggles the empty view,
 * lets the presenter recount, and then rewrites the progress text. A separate loading observer
 * shows or hides the retry and delete texts. Submitting runs presenter and device checks, then a
 * confirmation dialog whose confirm calls the presenter's submitTask. Resume and swipe-refresh
 * post a NotifyAreaPage event on the SDK event bus.
 */
package com.calverex.fitment.construction.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.calverex.fitment.construction.R
import com.calverex.fitment.construction.manager.CheckManager
import com.calverex.fitment.construction.manager.PositionManager
import com.calverex.fitment.construction.presenter.MinimalThirdPresenter
import com.calverex.fitment.construction.ui.contract.MinimalThirdContract
import com.calverex.fitment.construction.ui.contract.OnMinimalListener
import com.calverex.fitment.construction.util.setOnClickListenerIfNotNull
import com.calverex.fitment.free.event.bean.NotifyAreaPage
import com.calverex.fitment.free.ui.activity.smart.NetRoomSceneInfoActivity
import com.calverex.fitment.free.ui.adapter.LimitSmartAdapter
import com.calverex.fitment.free.ui.base.HBaseFragment
import com.calverex.fitment.free.ui.bean.NetRoomSceneBean
import com.calverex.fitment.free.ui.data.TaskStatusManager
import com.calverex.fitment.free.ui.model.SmartViewModel
import com.calverex.fitment.interior.bean.TaskLinkageRules
import com.calverex.fitment.sdk.bean.ThingFitmentPositionBean
import com.calverex.fitment.sdk.bean.ThingFitmentTaskDetailBean
import com.calverex.smart.android.base.ThingSmartSdk
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.fitment.ui.base.adapter.BaseQuickAdapter
import com.calverex.smart.fitment.ui.base.adapter.listener.OnItemClickListener
import com.calverex.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener
import com.calverex.smart.uispecs.component.util.FamilyDialogUtils

/**
 * The linkRuleList constructor parameter is not kept as a constructor property; it only seeds the
 * mutable field below, so refreshLinkRules can replace it later.
 */
class MinimalThirdFragment(
    private val taskId: String?,
    private val recordId: String?,
    private val asyncExecuteTask: Boolean?,
    linkRuleList: List<TaskLinkageRules>?,
    private val fitmentTask: ThingFitmentTaskDetailBean?,
    private val smartViewModel: SmartViewModel?,
) : HBaseFragment<MinimalThirdPresenter>(), MinimalThirdContract.IMinimalThirdView {
    override fun createPresenter(): MinimalThirdPresenter {
        // Besides the constructor values, the presenter receives the fragment's lifecycleScope and
        // the fragment itself as its view.
        return MinimalThirdPresenter(
            this.context,
            taskId,
            recordId,
            asyncExecuteTask,
            linkRuleList,
            this.fitmentTask,
            this.smartViewModel,
            this.lifecycleScope,
            this,
        )
    }

    /**
     * Set through setListener; if it is never set, the action button's step and count callbacks do
     * nothing.
     */
    private var listener: OnMinimalListener? = null
    private var progressText: TextView? = null
    private var batchRetryText: TextView? = null
    private var secondaryActionText: TextView? = null
    private var recyclerView: RecyclerView? = null
    private var actionButton: TextView? = null
    private var emptyView: LinearLayout? = null
    private var confirmButton: TextView? = null
    private var adapter: LimitSmartAdapter? = null
    /**
     * Denominator for updateProgressText, counted once in initData from the rule types 1, 2, 5 and
     * 9.
     */
    private var linkedCount = 0
    private var linkRuleList: List<TaskLinkageRules>? = linkRuleList
    /**
     * Set by showLinkageSummary; while it is non-null, updateProgressText leaves the progress text
     * untouched.
     */
    private var configRule: TaskLinkageRules? = null
    private var refreshLayout: SwipeRefreshLayout? = null
    override fun onDeviceIdChanged(devId: String?) {

    }

    private val TAG: String = "MinimalThirdFragment"

    override fun getLayoutResId(): Int {
        return R.layout.g
    }

    fun setListener(listener: OnMinimalListener) {
        this.listener = listener
    }

    override fun initData() {
        super.initData()
        // Example: rules of types 1, 3 and 9 give linkedCount 2, so the progress reads "label:
        // 0/2". A null list skips both the count and the first progress text.
        if (linkRuleList != null) {
            // only these linkage rule types count towards the total
            for (value in linkRuleList!!) {
                if (value.linkageRuleType == 1 || value.linkageRuleType == 2 || value.linkageRuleType == 9 || value.linkageRuleType == 5) {
                    linkedCount++
                }
            }
            showProgress(linkRuleList, 0, linkedCount)
        }
        // launchWhenStarted suspends collection while the fragment is below STARTED, so views are
        // only updated when visible.
        lifecycleScope.launchWhenStarted {
            smartViewModel?.sceneFlow
                ?.collect {
                    adapter?.setNewData(it)
                    if (it.isEmpty()) {
                        emptyView?.visibility = View.VISIBLE
                    } else {
                        emptyView?.visibility = View.GONE
                    }
                    // The presenter gets the new list before updateProgressText asks it for
                    // getRuleCount.
                    getPresenter()?.countLinkageRules(it)
                    updateProgressText()
                    L.i(TAG, "smartViewModel collect $it")
                }
        }
        lifecycleScope.launchWhenStarted {
            // Registered with the fragment as lifecycle owner; loading true shows both the batch
            // retry and secondary action texts, false hides both.
            smartViewModel?.loading?.observe(this@MinimalThirdFragment) { loading ->
                if (loading) {
                    batchRetryText?.visibility = View.VISIBLE
                    secondaryActionText?.visibility = View.VISIBLE
                } else {
                    batchRetryText?.visibility = View.GONE
                    secondaryActionText?.visibility = View.GONE
                }
                L.i(TAG, "tvBatchRetry.visibility=:$loading")
            }
        }
        getPresenter()?.initTipsDialog(this)
    }

    override fun onAlreadyConfigLoaded(alreadyConfigList: List<ThingFitmentPositionBean>) {

    }

    override fun onUnConfigNet(count: Int) {

    }

    /**
     * The presenter's cleanup is tied to the view, not to the fragment's own destruction.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        getPresenter()?.onDestroy()
    }

    /**
     * Every return to the foreground posts a refresh event.
     */
    override fun onResume() {
        super.onResume()
        postNotifyAreaRefresh()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * The new rules go to the presenter first, then the retry visibility is recomputed and smart
     * data is reloaded. Finally the swipe spinner is stopped.
     */
    fun refreshLinkRules(rules: List<TaskLinkageRules>?) {
        this.linkRuleList = rules
        if (getPresenter() != null) {
            getPresenter()?.updateRules(this.linkRuleList)
        }
        updateBatchRetryVisibility()
        smartViewModel?.getSmartData(false)
        refreshLayout?.isRefreshing = false
    }

    /**
     * The total here is the full rule list size rather than linkedCount, so linkRuleList must be
     * non-null or the !! throws.
     */
    override fun showLinkageSummary(
        currentCount: Int?,
        configRule: TaskLinkageRules?,
        linkRuleList: List<TaskLinkageRules>?,
    ) {
        this.configRule = configRule
        showProgress(linkRuleList, currentCount, linkRuleList!!.size)
    }

    override fun initView(contentView: View) {
        super.initView(contentView)
        progressText = contentView.findViewById(R.id.F)
        batchRetryText = contentView.findViewById(R.id.D)
        secondaryActionText = contentView.findViewById(R.id.C)
        recyclerView = contentView.findViewById(R.id.w)
        actionButton = contentView.findViewById(R.id.R)
        emptyView = contentView.findViewById(R.id.j)
        confirmButton = contentView.findViewById(R.id.E)
        refreshLayout = contentView.findViewById(R.id.y)
        recyclerView?.layoutManager = LinearLayoutManager(context)
        adapter = LimitSmartAdapter()
        recyclerView?.adapter = adapter
        // Advances the listener to step 1 and reports how many positions PositionManager keeps for
        // this task.
        actionButton.setOnClickListenerIfNotNull {
            val cameraPositionList = PositionManager.filterPositionsByTask(fitmentTask)
            listener?.onStepAdvanced(1)
            listener?.onCountReached(cameraPositionList.size)
        }
        batchRetryText.setOnClickListenerIfNotNull {
            smartViewModel?.handleSmartType(sceneType, false)
        }
        secondaryActionText.setOnClickListenerIfNotNull {
            smartViewModel?.linkageRuleLocalDelete()
        }
        confirmButton.setOnClickListenerIfNotNull {
            // Three guards run in order, and the first that returns true stops the click:
            // presenter alert, exception devices, presenter rules. The dialog opens only when none
            // of them returns true.
            if (getPresenter() != null && getPresenter()!!.checkFitmentAlert()) return@setOnClickListenerIfNotNull
            if (CheckManager.checkExceptionDevices(
                    context,
                    taskId,
                    fitmentTask?.isDeviceOfflineCanSubmitTask
                )
            ) return@setOnClickListenerIfNotNull
            if (getPresenter() != null && getPresenter()!!.checkFitmentRules()) return@setOnClickListenerIfNotNull
            showConfirmDialog()
        }
        progressText.setOnClickListenerIfNotNull {
            // Opens the presenter's rule menu anchored to the progress text, passing the current
            // configRule, which may be null.
            if (progressText == null) return@setOnClickListenerIfNotNull
            getPresenter()?.showRuleMenu(configRule, progressText!!)
        }
        refreshLayout?.setOnRefreshListener {
            handleSwipeRefresh()
        }
        adapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Status 10 ignores all item clicks.
                val mode = taskStatus
                if (mode == 10) {
                    return
                }
                val bean = adapter.data[position] as NetRoomSceneBean
                // configuration 1 shows an error dialog but does not return, so the branches below
                // still run.
                if (bean.configuration == 1) {
                    getPresenter()?.showErrorDialog(getString(R.string.j))
                }
                val status = taskStatus
                // In statuses 31, 32 and 6, only type-1 rules with a sceneId trigger their
                // metadata; other statuses open scene details instead.
                if (status == 31 || status == 32 || status == 6) {
                    if (bean.linkageRuleType == 1 && bean.sceneId != null) {
                        smartViewModel?.triggerLinkageRule(bean.metadata)
                    }
                } else {
                    if (bean.sceneId != null) {
                        smartViewModel?.openSceneDetail(bean.sceneId!!, bean.configuration, true)
                        // The !! throws if the fragment was built without a SmartViewModel.
                        NetRoomSceneInfoActivity.bindViewModel(smartViewModel!!)
                    }
                }
            }
        })
    }

    /**
     * Read once on the first item click and then cached for the fragment's lifetime;
     * requireContext throws if that first access happens while detached.
     */
    private val taskStatus by lazy {
        TaskStatusManager.getInstance().getTaskStatus(requireContext())
    }

    /**
     * Fixed value passed to handleSmartType by the batch retry click.
     */
    private var sceneType = "sceneType"

    private fun updateBatchRetryVisibility() {
        // The !! throws a NullPointerException when the presenter is null, since the safe call
        // then yields null.
        if (getPresenter()?.isViewModelValid!!) {
            batchRetryText?.visibility = View.VISIBLE
        } else {
            batchRetryText?.visibility = View.GONE
        }
    }

    private fun updateProgressText() {
        if (configRule == null) {
            val ruleCount = getPresenter()?.getRuleCount()
            // Example: a rule count of 3 and linkedCount 4 give "label: 3/4"; a null presenter
            // prints "null" as the count.
            progressText?.text =
                context?.resources?.getString(R.string.c) + ": " + ruleCount + "/" + linkedCount
        }
    }

    /**
     * Besides the text, this pushes the rules to the presenter and recomputes retry visibility. A
     * null currentCount is printed as "null".
     */
    private fun showProgress(
        linkRuleList: List<TaskLinkageRules>?,
        currentCount: Int?,
        totalCount: Int,
    ) {
        progressText?.text = context?.resources?.getString(R.string.c) + ": " + currentCount + "/" + totalCount
        getPresenter()?.updateRules(linkRuleList)
        updateBatchRetryVisibility()
    }

    /**
     * Does not stop the spinner itself; refreshLinkRules does that when new rules arrive.
     */
    private fun handleSwipeRefresh() {
        postNotifyAreaRefresh()
    }

    private fun postNotifyAreaRefresh() {
        // The refresh flag, page index and notify type are sent as fixed values; whichever
        // subscriber handles NotifyAreaPage decides what they select.
        val notifyAreaPage = NotifyAreaPage()
        notifyAreaPage.refresh = true
        notifyAreaPage.pageIndex = 3
        notifyAreaPage.notifyType = 3
        ThingSmartSdk.getEventBus().post(notifyAreaPage)
    }

    private fun showConfirmDialog() {
        // The fourth text is empty. Both callbacks return true, and only confirm calls submitTask,
        // which is skipped when the presenter is null.
        FamilyDialogUtils.showBooleanConfirmAndCancelDialog(
            getContext(),
            getContext()?.resources?.getString(R.string.l),
            getContext()?.resources?.getString(R.string.k),
            getContext()?.resources?.getString(R.string.i),
            "",
            object : BooleanConfirmAndCancelListener {
                override fun onCancel(o: Any): Boolean {
                    return true
                }

                override fun onConfirm(o: Any): Boolean {
                    if (getPresenter() != null) {
                        getPresenter()?.submitTask()
                    }
                    return true
                }
            })
    }

}
