/*
 * Shows one room's devices for a network task and submits that task. Callers launch it for a
 * result through start, and initParams copies the extras into fields that the toolbar title and
 * the lazily built fragments read. The toolbar's text action opens a bottom confirmation dialog of
 * check tips. On confirm, the device fragment's TaskDetail is routed by commitType either to
 * commitTask or to an app transfer, both through one shared NetWorkDeliverManager. That manager's
 * listener decides how the screen closes, and an event-bus subscription held between initView and
 * onDestroy can also close it.
 */
package com.calverex.smart.fitment.network.free.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.calverex.fitment.activator.curtains.api.FitmentActivatorCurtainsManager
import com.calverex.fitment.activator.curtains.api.bean.FitmentActivatorConfig
import com.calverex.fitmentsdk.free.api.bean.TaskDetail
import com.calverex.smart.android.base.ThingSmartSdk
import com.calverex.smart.api.router.UrlRouter
import com.calverex.smart.fitment.network.deliver.manager.NetWorkDeliverManager
import com.calverex.smart.fitment.network.free.adapter.RoomPageAdapter
import com.calverex.smart.fitment.network.free.bean.StateNotLegal
import com.calverex.smart.fitment.network.free.databinding.ActivityNetworkFreeRoomDetailBinding
import com.calverex.smart.fitment.network.free.event.StateNotLegalEvent
import com.calverex.smart.fitment.network.free.ext.spToPx
import com.calverex.smart.fitment.network.free.fragment.FreeDeviceFragment
import com.calverex.smart.fitment.network.free.fragment.FreeSmartFragment
import com.calverex.smart.fitment.network.free.widget.checkdialog.NormalBottomDisplayBean
import com.calverex.smart.fitment.network.free.widget.checkdialog.NormalBottomDisplayView
import com.calverex.smart.fitment.ui.base.activity.FBaseActivity
import com.calverex.smart.fitment.ui.base.viewmodel.BaseViewModel
import com.calverex.smart.uispecs.component.util.FamilyDialogUtils
import com.calverex.smart.utils.CommonUtil
import com.calverex.smart.utils.ToastUtil

/**
 * Extra keys shared by start and initParams; the task and record keys are also reused in the
 * bundle sent to the authorization route.
 */
private const val BUNDLE_KEY_RECORD_ID = "BUNDLE_KEY_RECORD_ID"
private const val BUNDLE_KEY_TASK_ID = "BUNDLE_KEY_TASK_ID"
private const val BUNDLE_KEY_ROOM_NAME = "BUNDLE_KEY_ROOM_NAME"
private const val BUNDLE_KEY_ROOM_ID = "BUNDLE_KEY_ROOM_ID"
private const val TASK_STATUS = "task_status"

class FreeNoTemplateRoomDetailActivity : FBaseActivity<BaseViewModel, ActivityNetworkFreeRoomDetailBinding>(),
    StateNotLegalEvent {

    /**
     * These four fields are set only from the launch bundle in initParams and stay null if a key
     * is absent.
     */
    private var recordId: String? = null
    private var taskId: String? = null
    private var roomName: String? = null
    private var roomId: String? = null

    private var dialog: Dialog? = null

    private val taskIdKey = "task_id"

     /**
      * Starts at 0, and getInt in initParams also yields 0 for a missing key, so the non-null
      * assertions below see a value on the shown paths.
      */
     private var taskStatus: Int? = 0

    /**
     * Built on first access from the current field values, so touching it before initParams would
     * freeze null ids and status 0 into the fragment for the activity's lifetime.
     */
    private val deviceFragment: FreeDeviceFragment by lazy {
        FreeDeviceFragment.newInstance(recordId, taskId,roomId,taskStatus!!)
    }

    private val smartFragment: FreeSmartFragment by lazy {
        FreeSmartFragment.newInstance(taskId)
    }

    /**
     * Holds only the device fragment, so the pager has a single page, which is why initView hides
     * the tab strip.
     */
    private val pageAdapter: RoomPageAdapter by lazy {
        RoomPageAdapter(
            this, supportFragmentManager,
            mutableListOf<Fragment>(deviceFragment)
        )
    }

    /**
     * Created on first use in handleTaskDetail. Its listener captures this activity, and onDestroy
     * clears it.
     */
    private val deliverManager: NetWorkDeliverManager by lazy {
        NetWorkDeliverManager(taskId, recordId, false).apply {
            setResultListener(object : NetWorkDeliverManager.DeliverResultListener {
                override fun onDeliverSuccess(taskId: String?) {
                    // The caller of start receives the task id from the callback under the
                    // "task_id" extra in its onActivityResult.
                    setResult(Activity.RESULT_OK, Intent().putExtra(taskIdKey, taskId))
                    finish()
                }

                override fun onStatusChanged(taskStatus: Int) {
                    // Statuses 10, 31 and 32 close the screen without setting a result, while any
                    // other status leaves it open.
                    if (taskStatus == 10 ||
                        taskStatus == 31 ||
                        taskStatus == 32
                    ) {
                        finish()
                    }
                }

                override fun onDeliverError(errorCode: String?, errorMsg: String?) {
                    when {
                        // Devices not yet authorized: open the authorization page
                        TextUtils.equals(errorCode, "10640751") -> {
                            val bundle = Bundle().apply {
                                putString(BUNDLE_KEY_TASK_ID, this@FreeNoTemplateRoomDetailActivity.taskId)
                                putString(BUNDLE_KEY_RECORD_ID, this@FreeNoTemplateRoomDetailActivity.recordId)
                            }
                            // Request code 200 is the value onActivityResult checks to reload the
                            // task detail when the authorization page returns.
                            UrlRouter.execute(
                                UrlRouter.makeBuilder(
                                    this@FreeNoTemplateRoomDetailActivity,
                                    "smartUnAuthDevice",
                                    bundle,
                                    200
                                )
                            )
                        }

                        // Any other code with a non-null message shows a tips dialog. An unknown
                        // code with a null message produces no feedback at all.
                        errorMsg != null -> showTipsDialog(errorMsg)
                    }

                }

            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads on any result code, passing true together with the status received at launch
        // rather than a refreshed one.
        if (requestCode == 200) {
            deviceFragment?.let {
                it.mViewModel.getTaskDetail(true, taskStatus)
            }
        }
    }

    /**
     * Delegates to the fragment's hasSelectedDevices and treats a null answer as false;
     * showBottomDialog stops with a toast whenever this returns true.
     */
    private fun isDeviceSelectionValid(): Boolean {
        return deviceFragment?.hasSelectedDevices() ?: false
    }

    /**
     * The tips list is left empty when createCheckTipBean returns null, so the dialog can show
     * only its title.
     */
    private fun buildBottomDisplayBean(): NormalBottomDisplayBean {
        return NormalBottomDisplayBean().apply {
            title = getString(com.calverex.smart.fitment.network.free.R.string.e)
            val normalBeans = mutableListOf<NormalBottomDisplayBean.NormalBottomDisplayTipBean>()
            deviceFragment.createCheckTipBean()?.let {
                normalBeans.add(it)
            }
            tips = normalBeans
        }
    }

    companion object {

        /**
         * requestCode comes back to the caller's onActivityResult, and on a successful delivery
         * the result data carries the task id.
         */
        fun start(
            context: Activity, recordId: String, taskId: String,
            roomName: String?, requestCode: Int, roomId: String,taskStatus:Int
        ) {
            val bundle = Bundle().apply {
                putString(BUNDLE_KEY_RECORD_ID, recordId)
                putString(BUNDLE_KEY_TASK_ID, taskId)
                putString(BUNDLE_KEY_ROOM_NAME, roomName)
                putString(BUNDLE_KEY_ROOM_ID, roomId)
                putInt(TASK_STATUS,taskStatus)
            }

            context.startActivityForResult(
                Intent(
                    context,
                    FreeNoTemplateRoomDetailActivity::class.java
                ).putExtras(bundle),
                requestCode
            )

        }
    }

    /**
     * The dialog is kept in a field so onStop and the confirm handler can dismiss it. Reopening it
     * replaces the reference.
     */
    private fun showBottomDialog() {
        if (isDeviceSelectionValid()) {
            ToastUtil.e(this, resources.getString(com.calverex.smart.fitment.network.free.R.string.g))
            return
        }
        val bottomDisplayBean = buildBottomDisplayBean()
        val dialogView = NormalBottomDisplayView(this, bottomDisplayBean).apply {
            setOnConfirmClickListener {
                dialog?.dismiss()
                // The task detail is read from the fragment only at confirm time, so it reflects
                // the latest reload triggered from onActivityResult.
                handleTaskDetail(deviceFragment?.getTaskDetail())
            }
        }
        dialog = FamilyDialogUtils.showCustomDialog(this, dialogView.view)
    }

    private fun handleTaskDetail(taskDetail: TaskDetail?) {
        taskDetail?.let {
            // A null detail or a commitType other than "report" or "delivery" does nothing, and
            // the dialog is already gone.
            when (it.commitType) {
                "report" -> deliverManager.commitTask()
                "delivery" -> deliverByApp(taskDetail)
            }
        }

    }

    /**
     * Uses the status from the fetched TaskDetail, not the taskStatus passed at launch; the app
     * name stays null when there is no delivery or app info.
     */
    private fun deliverByApp(taskDetail: TaskDetail?) {
        taskDetail?.let {
            val deliveryInfo = taskDetail.deliveryInfo
            val appName = deliveryInfo?.appInfo?.appName
            val status = taskDetail.status
            deliverManager.startTransfer(
                this,
                recordId,
                status,
                roomName,
                appName,
                false
            )
        }
    }

    override fun createBinding(): ActivityNetworkFreeRoomDetailBinding {
        return ActivityNetworkFreeRoomDetailBinding.inflate(layoutInflater)
    }

    override fun initToolbar() {
        super.initToolbar()
        CommonUtil.k(
            this,
            resources.getColor(com.calverex.smart.fitment.network.free.R.color.f),
            false,
            false
        )
        (mToolBar.parent as ViewGroup).setBackgroundColor(
            resources.getColor(com.calverex.smart.fitment.network.free.R.color.d)
        )
        hideTitleBarLine()
        setTitle(roomName)
        setToolBarColor(resources.getColor(com.calverex.smart.fitment.network.free.R.color.g))
        // SRC_IN keeps the icon's shape but replaces its pixels with white, so the drawable set
        // afterwards is also drawn white.
        val imgLeft = setDisplayLeftFirstIcon {
            onBackPressed()
        }.apply {
            colorFilter = PorterDuffColorFilter(
                ContextCompat.getColor(this@FreeNoTemplateRoomDetailActivity, android.R.color.white),
                PorterDuff.Mode.SRC_IN
            )
            setImageResource(com.calverex.smart.fitment.network.free.R.drawable.fitment_toolbar_left)
        }
        // This text action is the only path to the confirmation dialog and therefore to committing
        // or transferring the task.
        val tvRight = setDisplayRightBlackText {
            showBottomDialog()
        }.apply {
            text = resources.getString(com.calverex.smart.fitment.network.free.R.string.p)
            setTextColor(resources.getColor(com.calverex.smart.fitment.network.free.R.color.g))
            textSize = 14f
            setPadding(
                6.spToPx(this@FreeNoTemplateRoomDetailActivity),
                10.spToPx(this@FreeNoTemplateRoomDetailActivity),
                16.spToPx(this@FreeNoTemplateRoomDetailActivity),
                10.spToPx(this@FreeNoTemplateRoomDetailActivity)
            )
        }
        // The overflow menu is drawn by the device fragment, anchored to the clicked view.
        val imgRight = setDisplayRightIconSecond(
            com.calverex.smart.fitment.network.free.R.drawable.fitment_white_dot
        ) {
            deviceFragment?.showMoreMenu(it)
        }
        // For status 6 or 10 both right-hand actions are hidden, leaving only back, so the task
        // cannot be submitted from this screen.
        if ((taskStatus!=null && taskStatus!!.equals(6)) || (taskStatus!=null && taskStatus!!.equals(10))){
            imgRight.visibility = View.GONE
            tvRight.visibility = View.GONE
        }
    }

    override fun initParams(bundle: Bundle?) {
        super.initParams(bundle)
        bundle?.let {
            recordId = it.getString(BUNDLE_KEY_RECORD_ID)
            taskId = it.getString(BUNDLE_KEY_TASK_ID)
            roomName = it.getString(BUNDLE_KEY_ROOM_NAME)
            roomId = it.getString(BUNDLE_KEY_ROOM_ID)
            // Defaults to 0 when the key is absent, matching the field's initial value.
            taskStatus = it.getInt(TASK_STATUS)
        }
    }

    override fun initView() {
        super.initView()
        // Starts the activator from a copy of the manager's current config with editing switched
        // on.
        FitmentActivatorCurtainsManager.startActivator(this, FitmentActivatorConfig.Builder(FitmentActivatorCurtainsManager.getConfig()).isNeedEdit(true).build())
        getBinding().viewPager.adapter = pageAdapter
        getBinding().pagerTab.setViewPager(getBinding().viewPager)
        // Hidden because the adapter holds only one page.
        getBinding().pagerTab.visibility = View.GONE
        // Paired with unregister in onDestroy, which keeps onEventMainThread from being called
        // after the activity is destroyed.
        ThingSmartSdk.getEventBus().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        ThingSmartSdk.getEventBus().unregister(this)
        // Stops later deliver callbacks from calling setResult or finish on a destroyed activity.
        deliverManager.clearResultListener()
    }

    override fun onEventMainThread(event: StateNotLegal) {
        // Only code 1000 closes the screen; all other codes are ignored.
        if (event.code==1000){
            finish()
        }
    }

    override fun onStop() {
        super.onStop()
        // Dismissing here means a user who leaves and comes back must reopen the confirmation
        // dialog, and the window is not left attached to a stopped activity.
        dialog?.dismiss()
    }

}
