/*
 * Runs a three-step construction flow whose steps are fragments in a ViewPager2 with swiping
 * turned off. The presenter loads the task. Its callbacks each build one step fragment and append
 * it to a shared list. onTaskCreated then hands that list to the pager adapter and picks the
 * starting step. mCurrentPosition is the shared step index: step callbacks, checkStep and the page
 * callback write it, and setupStepIndicatorState reads it to paint the indicator and move the
 * pager. The event bus is registered in setupToolbar and unregistered in onDestroy, and the
 * refresh events it delivers are sent on to the presenter.
 */
package com.calverex.fitment.construction.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.calverex.fitment.construction.R
import com.calverex.fitment.construction.databinding.ActivityMinimalConstructionBinding
import com.calverex.fitment.construction.enums.StepState
import com.calverex.fitment.construction.manager.PositionManager
import com.calverex.fitment.construction.presenter.MinimalConstructPresenter
import com.calverex.fitment.construction.ui.adapter.MinimalStateAdapter
import com.calverex.fitment.construction.ui.contract.MinimalContract
import com.calverex.fitment.construction.ui.contract.OnMinimalListener
import com.calverex.fitment.construction.ui.fragment.MinimalFirstFragment
import com.calverex.fitment.construction.ui.fragment.MinimalSecondFragment
import com.calverex.fitment.construction.ui.fragment.MinimalThirdFragment
import com.calverex.fitment.construction.util.setOnClickListenerIfNotNull
import com.calverex.fitment.free.event.bean.NotifyAreaPage
import com.calverex.fitment.free.ui.base.HBaseActivity
import com.calverex.fitment.free.ui.logic.position.TemplatePositionCache
import com.calverex.fitment.free.ui.model.SmartViewModel
import com.calverex.fitment.free.ui.model.obtainViewModel
import com.calverex.fitment.interior.bean.TaskLinkageRules
import com.calverex.fitment.sdk.bean.ThingFitmentTaskDetailBean
import com.calverex.smart.activator.ui.kit.eventbus.model.ActivityCloseEventModel
import com.calverex.smart.android.base.ThingSmartSdk
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.api.MicroContext
import com.calverex.smart.utils.CommonUtil
import kotlin.math.min

/**
 * Presenter results arrive through the IMinimalView callbacks, and step moves from the fragments
 * arrive through OnMinimalListener; both kinds land in this one class.
 */
class MinimalConstructActivity : HBaseActivity<MinimalConstructPresenter, ActivityMinimalConstructionBinding>(),
    MinimalContract.IMinimalView,
    OnMinimalListener{

    companion object {
        private const val TAG = "MinimalConstructActivity"
        @JvmStatic
        fun start(context: Context,bundle: Bundle?) {
            if (bundle != null) {
                if(context is Activity) {
                    context.startActivityForResult(Intent(context, MinimalConstructActivity::class.java)
                        .putExtras(bundle), bundle.getInt("BUNDLE_REQUEST_CODE"))
                }else{
                    context.startActivity(Intent(context, MinimalConstructActivity::class.java)
                        .putExtras(bundle))
                }
            }
        }
    }

    /**
     * Filled from the extras in onHandleExtras; createPresenter reads these fields, so it only
     * gets their extra values if onHandleExtras has already run.
     */
    private var recordId: String?= null
    private var taskId: String?= null
    private var roomName : String? = null
    private var roomId : String? = null
    private var taskStatus = 0
    private var groupId =  0L
    private var dgId =  0L

    /**
     * Zero-based step index, kept equal to the pager page; setupStepIndicatorState throws if it is
     * outside 0..mMaxStep.
     */
    private var mCurrentPosition = 0
    /**
     * Built up by onTaskDeleted, onTaskUpdated and onTaskExecuteResult, in the order those
     * callbacks arrive; that order becomes the page order once onTaskCreated builds the adapter.
     */
    private val fragments: MutableList<Fragment> = ArrayList()
    private var mFirstFragment: MinimalFirstFragment? = null
    private var mSecondFragment: MinimalSecondFragment? = null
    private var mThirdFragment: MinimalThirdFragment? = null
    private var mViewModel: SmartViewModel? = null
    /**
     * Lazy, so intent.extras is read on first use in initData, and the factory offers those extras
     * as the view model's saved-state defaults.
     */
    private val mViewModelProvider  by lazy {
        ViewModelProvider(this, SavedStateViewModelFactory(MicroContext.getApplication(), this, intent.extras))
    }
    /**
     * Flat table of three rows with three entries each; row n holds the states of the three
     * indicator frames while step n is current, e.g. step 1 uses entries 3..5: FIRST_GOU,
     * SECOND_BLUE, THIRD_GREY.
     */
    private val stepStates = listOf(
        // Step 1
        StepState.FIRST_BLUE, StepState.SECOND_GREY, StepState.THIRD_GREY,
        // Step 2
        StepState.FIRST_GOU, StepState.SECOND_BLUE, StepState.THIRD_GREY,
        // Step 3
        StepState.FIRST_GOU, StepState.SECOND_GOU, StepState.THIRD_BLUE
    )
    /**
     * Highest valid step index, and it must equal the number of stepStates rows minus one (three
     * rows, so 2).
     */
    private val mMaxStep = 2 // 根据实际步骤数配置

    override fun createPresenter(): MinimalConstructPresenter {
        return MinimalConstructPresenter(
            this, taskId,groupId,dgId,taskStatus,recordId,roomId,
            this
        )
    }

    /**
     * Moves forward only when the task has positions, filterPositionsByTask returns nothing, and
     * at least one position has a deviceId. Then, if some positions still lack a device, it goes
     * to index 1; if all of them have one, it goes to index 2. Example: three positions, two with
     * devices, gives intoSecondStep. Every other case leaves the flow on index 0.
     */
    private fun checkStep(roomBean : ThingFitmentTaskDetailBean?) {
        if (roomBean != null) {
            if (roomBean.getPositionList()?.isNotEmpty() == true) {
                if (PositionManager.filterPositionsByTask(roomBean).isEmpty()) {
                    if(roomBean.getPositionList()?.filter { !it.deviceId.isNullOrEmpty() }?.isNotEmpty() == true){
                        if (roomBean.getPositionList()?.filter { it.deviceId.isNullOrEmpty() }?.isNotEmpty() == true) {
                            intoSecondStep()
                            L.i(TAG, "intoSecondStep")
                        }else{
                            goSecondThreeStep()
                            L.i(TAG, "intoThirdStep")
                        }
                    }
                }
            }
        }
    }

    /**
     * Syncs the first fragment and asks the presenter for a refresh before switching the pager to
     * index 1.
     */
    private fun intoSecondStep(){
        mFirstFragment?.syncPresenter()
        getPresenter()?.refreshData(true, 2)
        mCurrentPosition = 1
        showSelectTab(true)
        L.i(TAG, "intoSecondStep")
    }

    /**
     * Jumps straight to index 2 without asking the presenter for a refresh.
     */
    private fun goSecondThreeStep(){
        mCurrentPosition = 2
        showSelectTab(true)
    }

    /**
     * runOnUiThread keeps the view changes on the main thread whatever thread calls this. With the
     * default false, only the indicator is repainted and the pager page is not changed.
     */
    private fun showSelectTab(isOption: Boolean = false) {
        runOnUiThread {
            setupStepIndicatorState(isOption)
        }
    }

    private fun setupStepIndicatorState(isOption: Boolean) {
        // 配置校验
        if (mCurrentPosition < 0 || mCurrentPosition > mMaxStep) {
            // A bad index from a fragment callback or a page event ends in this exception, not in
            // a clamp.
            L.e("SetTabView", "Invalid currentPosition: $mCurrentPosition")
            throw IllegalArgumentException("Invalid currentPosition: $mCurrentPosition")
        }

        // 重置各步骤样式
        val startIndex = mCurrentPosition * 3
        val endIndex = min(startIndex + 3, stepStates.size)

        stepStates.subList(startIndex, endIndex).forEachIndexed { i, state ->
            when (i) {
                0 -> { // Step 1
                    state.setBackground(viewBinding.tabIndicator.frameFirst)
                }
                1 -> { // Step 2
                    state.setBackground(viewBinding.tabIndicator.frameSecond)
                }
                2 -> { // Step 3
                    state.setBackground(viewBinding.tabIndicator.frameThird)
                }
            }
        }

        // 切换Fragment
        if (isOption) {
            viewBinding.viewPager.currentItem = mCurrentPosition
        }

        // Runs after the state pass, so on step index 1 this drawable replaces whatever FIRST_GOU
        // set on the first frame.
        if(mCurrentPosition == 1){
            viewBinding.tabIndicator.frameFirst.setBackgroundResource(R.drawable.minimal_gou_icon)
        }

        // 更新步骤指示器
        val colorSelected = resources.getColor(R.color.minimal_step_text_selected)
        val colorNormal = resources.getColor(R.color.minimal_step_text_normal)

        when (mCurrentPosition) {
            0 -> { // Step1
                viewBinding.tabIndicator.textFirst.setTextColor(colorSelected)
                viewBinding.tabIndicator.textSecond.setTextColor(colorNormal)
                viewBinding.tabIndicator.textThird.setTextColor(colorNormal)
            }
            1 -> { // Step2
                viewBinding.tabIndicator.textFirst.setTextColor(colorNormal)
                viewBinding.tabIndicator.textSecond.setTextColor(colorSelected)
                viewBinding.tabIndicator.textThird.setTextColor(colorNormal)
            }
            2 -> { // Step3
                viewBinding.tabIndicator.textFirst.setTextColor(colorNormal)
                viewBinding.tabIndicator.textSecond.setTextColor(colorNormal)
                viewBinding.tabIndicator.textThird.setTextColor(colorSelected)
            }
        }

        // The count badge is hidden on every repaint; only onCountReached can show it again.
        viewBinding.tabIndicator.textFourth.visibility = View.GONE
    }

    /**
     * Refreshes with true before moving, whereas onStepAdvanced moves first and then refreshes
     * with false.
     */
    override fun onStepChanged(position: Int) {
        getPresenter()?.refreshData(true, position)
        mCurrentPosition = position
        showSelectTab(true)
    }

    override fun onStepAdvanced(step: Int) {
        mCurrentPosition = step
        showSelectTab(true)
        getPresenter()?.refreshData(false, step)
    }

    override fun onTaskDetailLoaded(taskDetails: ThingFitmentTaskDetailBean?) {
        mSecondFragment?.reloadTask(taskDetails)
        mSecondFragment?.loadPositions()
        // When no positions pass the filter, only the indicator is repainted; the pager page is
        // left as it is.
        if (PositionManager.filterPositionsByTask(taskDetails).isEmpty()) {
            showSelectTab()
        }
    }

    override fun onCountReached(count: Int) {
        if (count > 0 && mCurrentPosition ==1) {
            viewBinding.tabIndicator.textFourth.visibility = View.VISIBLE
            viewBinding.tabIndicator.textFourth.text = count.toString()
            viewBinding.tabIndicator.frameFirst.setBackgroundResource(R.drawable.minimal_warn_icon)
        }else if(mCurrentPosition != 2){
            viewBinding.tabIndicator.textFourth.visibility = View.GONE
            viewBinding.tabIndicator.frameFirst.setBackgroundResource(R.drawable.minimal_step_one_blue)
        }
    }

    override fun onTaskDeleted(taskDetail: ThingFitmentTaskDetailBean?) {
        // Each call builds and appends a fresh first-step fragment, with the listener set before
        // it reaches the list.
        mFirstFragment =  MinimalFirstFragment(taskId,taskDetail, mViewModel)
        mFirstFragment!!.setOnMinimalListener(this)
        fragments.add(mFirstFragment!!)
    }

    override fun onTaskSaved(fragmentTaskBean: ThingFitmentTaskDetailBean?) {
        mFirstFragment?.setTaskDetail(fragmentTaskBean)
        // The cache is keyed by taskId, so a null taskId from the extras is the key used here.
        TemplatePositionCache.getInstance().putTaskDetail(taskId, fragmentTaskBean)
    }

    override fun onTaskExecuteResult(
        isDeviceExecute: Boolean?,
        microAppLinkRuleBeanList: List<TaskLinkageRules>?,
        taskDetailBean: ThingFitmentTaskDetailBean?
    ) {
        // Builds the third step from the execution result; the third step is added to the list
        // only through this callback.
        mThirdFragment =  MinimalThirdFragment(
            taskId, recordId, isDeviceExecute,
            microAppLinkRuleBeanList, taskDetailBean, mViewModel
        )
        mThirdFragment!!.setListener(this)
        fragments.add(mThirdFragment!!)
    }

    override fun onTaskExecuteError(
        errorPrefix: String?,
        errorCode: String?,
        errorMessage: String?
    ) {
        // Any execution error is logged and the screen closes; the caller gets no error detail
        // back.
        L.i(TAG,"$errorPrefix errorCode:$errorCode errorMessage:$errorMessage")
        finish()
    }

    override fun onTaskCreated(taskDetail: ThingFitmentTaskDetailBean?) {
        TemplatePositionCache.getInstance().putTaskDetail(taskId, taskDetail)
        // Fragments appended after this line are not part of this adapter's construction. The
        // adapter is set before checkStep so its page move targets a populated pager.
        viewBinding.viewPager.adapter = MinimalStateAdapter(fragments, supportFragmentManager, lifecycle)
        checkStep(taskDetail)
        mViewModel?.getSmartData(false)
    }

    override fun onLinkRulesLoaded(microAppLinkRuleBeans: List<TaskLinkageRules>?) {
        mThirdFragment?.refreshLinkRules(microAppLinkRuleBeans)
    }

    override fun onTaskUpdated(taskBean: ThingFitmentTaskDetailBean?) {
        // Caches the positions before the second step is built, so the fragment can read them from
        // TemplatePositionCache.
        TemplatePositionCache.getInstance().putPositions(taskId, taskBean?.getPositionList())
        mSecondFragment = MinimalSecondFragment(
             taskId,groupId.toString(),taskBean, mViewModel
        )
        mSecondFragment!!.setListener(this)
        fragments.add(mSecondFragment!!)
    }

    /**
     * The only loading-related action here is syncing the first fragment with the presenter.
     */
    override fun hideLoading() {
        mFirstFragment?.syncPresenter()
    }

    override fun refresh() {
        mSecondFragment?.refreshAdapter()
    }

    override fun onHandleExtras(intent: Bundle?) {
        super.onHandleExtras(intent)
        intent?.let {
            recordId = it.getString("BUNDLE_RECORD_ID")
            taskId = it.getString("BUNDLE_TASK_ID")
            roomName = it.getString("BUNDLE_ROOM_NAME")
            roomId = it.getString("BUNDLE_ROOM_ID")
            // A missing status, group or dg id becomes 0, and a missing string extra becomes null.
            taskStatus = it.getInt("BUNDLE_TASK_STATUS", 0)
            groupId = it.getLong("BUNDLE_GROUP_ID", 0);
            dgId = it.getLong("BUNDLE_DG_ID", 0);
        }
    }

    override fun createViewBinding(): ViewBinding {
        return ActivityMinimalConstructionBinding.inflate(layoutInflater)
    }

    override fun initData() {
        super.initData()
        // The view model is obtained before loadTaskDetails, so fragments built in the presenter
        // callbacks that follow get a non-null mViewModel.
        mViewModel = mViewModelProvider.obtainViewModel(SmartViewModel::class.java,this)
        getPresenter()?.loadTaskDetails()
    }

    override fun setupToolbar() {
        super.setupToolbar()
        // Registered here and unregistered in onDestroy, so onEvent and onEventMainThread receive
        // events only between these two points.
        ThingSmartSdk.getEventBus().register(this)
        viewBinding.tabIndicator.textFourth.setOnClickListenerIfNotNull {
            mFirstFragment?.loadPositions()
        }

        // The frame reloads positions only while the badge is visible, while a tap on the badge
        // text always reloads them.
        viewBinding.tabIndicator.frameFourth.setOnClickListenerIfNotNull {
            if (viewBinding.tabIndicator.textFourth.visibility == View.VISIBLE) {
                mFirstFragment?.loadPositions()
            }
        }

        viewBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Keeps the step index equal to the page when currentItem is set in code, since
                // users cannot swipe.
                mCurrentPosition = position
            }
        });

        //禁用左右滑动监听
        viewBinding.viewPager.isUserInputEnabled = false
    }

    /**
     * 设置 ToolBar
     */
    override fun initToolbar() {
        super.initToolbar()
        val whiteColor = resources.getColor(R.color.minimal_toolbar_background)
        // Called with this activity, the toolbar background color and the flags false and true.
        CommonUtil.k(
            this,
            whiteColor,
            false,
            true
        )
        (mToolBar.parent as ViewGroup).setBackgroundColor(resources.getColor(R.color.minimal_toolbar_background))
        hideTitleBarLine()
        setToolBarColor(resources.getColor(R.color.minimal_toolbar_color))
        // The left icon calls onBackPressed directly, so it still works while onKeyDown swallows
        // the hardware back key.
        val iv : ImageView = setDisplayLeftFirstIcon {
            onBackPressed()
        }
        setTitle(roomName)
        val leftIconColorFilter = PorterDuffColorFilter(
            ContextCompat.getColor(this, android.R.color.black),
            PorterDuff.Mode.SRC_IN
        )
        // The black SRC_IN filter stays on the ImageView, so the drawable set on the next line is
        // tinted black as well.
        iv.setColorFilter(leftIconColorFilter)
        iv.setImageResource(R.drawable.fitment_toolbar_left)
    }

    @Throws(InterruptedException::class)
    fun onEvent(event: ActivityCloseEventModel?) {
        // TextUtils.equals accepts a null type. Step 1 is refreshed with the event type as a
        // message, then the call waits 100 ms on the delivering thread before refreshing step 2.
        if (event != null && TextUtils.equals(event.type, "close_all")) {
            getPresenter()?.let { presenter ->
                val msg: String = event.type
                presenter.refreshData(false, 1, msg)
            }
            Thread.sleep(100)
            getPresenter()?.refreshData(true, 2)
            L.i(TAG, "onEvent: Refreshing first data event.type:" + event.type)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Each create builds the step fragments anew from the task (their constructors take it),
        // so no step is kept for the fragment manager or the pager to restore.
        outState.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        getPresenter()?.onDestroy()
        // The cache is shared through getInstance, so clearing it removes every entry stored
        // there, not just this task's.
        TemplatePositionCache.getInstance().clear()
        ThingSmartSdk.getEventBus().unregister(this)
    }

    @Throws(InterruptedException::class)
    fun onEventMainThread(event: NotifyAreaPage?) {
        event?.let {
            // Type 3 refreshes the page given in the event, type 5 refreshes page 1, waits 200 ms
            // and then refreshes page 2, and any other type is ignored.
            when {
                it.notifyType == 3 -> {
                    if (getPresenter() != null) {
                        getPresenter()?.refreshData(it.refresh, it.pageIndex)
                        L.i(TAG, "onMainEvent: Refreshing all data:pageIndex= ${it.pageIndex}")
                    } else {
                        L.e(TAG, "Presenter is not initialized")
                    }
                }
                it.notifyType == 5 -> {
                    getPresenter()?.run {
                        this.refreshData(it.refresh, 1)
                        Thread.sleep(200)
                        this.refreshData(it.refresh, 2)
                        L.i(TAG, "onMainEvent: Refreshing all data")
                    }
                }
            }
        }
    }

    override fun onCountUpdated(num: Int) {
        // Passes the count straight to the second fragment; nothing happens if that step has not
        // been built yet.
        mSecondFragment?.onUnConfigNet(num)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The hardware back key is consumed and never reaches super, so this screen is left
        // through the toolbar icon, finish or a close event.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
