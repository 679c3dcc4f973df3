/*
 * Shows one construction record, with its project header, task list, status summary and filter
 * dialog, and routes a tapped task to the page for its work type. The extras written by start set
 * recordId and repair. onResume and pull-to-refresh ask the presenter to load the record, and the
 * view callbacks showProjectDetail, showTasks and showTaskStates fill the page. showProjectDetail
 * keeps projectDetail and taskRecords, which the click handlers and onActivityResult read later.
 * Task pages are opened with requestCode, and their results may close this page or raise a tip. A
 * StateNotLegal event on the event bus also closes it.
 */
package com.calverex.fitment.free.ui.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.calverex.fitment.activator.curtains.api.FitmentActivatorCurtainsManager
import com.calverex.fitment.activator.curtains.api.bean.FitmentActivatorConfig
import com.calverex.fitment.free.R
import com.calverex.fitment.free.databinding.ActivityNetTaskDetailBinding
import com.calverex.fitment.free.event.StateNotLegalEvent
import com.calverex.fitment.free.event.bean.StateNotLegal
import com.calverex.fitment.free.ui.activity.limit.LimitRoomDetailActivity
import com.calverex.fitment.free.ui.activity.repair.RepairRoomDetailActivity
import com.calverex.fitment.free.ui.adapter.TaskDetailAdapter
import com.calverex.fitment.free.ui.adapter.TaskStatesDetailAdapter
import com.calverex.fitment.free.ui.base.HBaseActivity
import com.calverex.fitment.free.ui.contract.FreeDetailContract
import com.calverex.fitment.free.ui.contract.presenter.FreeProjectDetailPresenter
import com.calverex.fitment.free.ui.data.TaskStateRecord
import com.calverex.fitment.free.ui.logic.position.TemplatePositionCache
import com.calverex.fitment.free.ui.logic.repair.verifycode.VerifyCodeHandle
import com.calverex.fitment.free.ui.widget.SearchTaskStateDialog
import com.calverex.fitment.free.util.DateUtil
import com.calverex.fitment.statistics.FitmentNTStatisticsManager
import com.calverex.fitment.statistics.FitmentStatisticsManager
import com.calverex.fitmentsdk.free.api.bean.ProjectDetail
import com.calverex.fitmentsdk.free.api.bean.TaskRecord
import com.calverex.fitmentsdk.free.api.utli.TaskStateName
import com.calverex.smart.android.base.ThingSmartSdk
import com.calverex.smart.api.router.UrlRouter
import com.calverex.smart.bluemesh.manager.MeshClientManager
import com.calverex.smart.bluemesh.manager.SigMeshClientManager
import com.calverex.smart.fitment.ui.base.device.DeviceManager
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.modular.annotation.ThingRequireRoute
import com.calverex.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener
import com.calverex.smart.uispecs.component.toast.ThingToast
import com.calverex.smart.uispecs.component.util.FamilyDialogUtils
import com.calverex.smart.utils.CommonUtil
import com.calverex.smart.utils.ProgressUtil
import com.calverex.smart.utils.ToastUtil

/**
 * Open so ProjectDetailActivity can reuse the whole page. It implements StateNotLegalEvent so that
 * the event bus registration made in setupToolbar can deliver onEventMainThread.
 */
@ThingRequireRoute
open class TaskDetailActivity : HBaseActivity<FreeProjectDetailPresenter, ActivityNetTaskDetailBinding>(), FreeDetailContract.ITaskDetailView, StateNotLegalEvent {

    /**
     * One request code for every task page opened from here. onActivityResult acts only on results
     * that carry it, and inside that method the parameter of the same name shadows this field.
     */
    private val requestCode = 1
    /**
     * Read from the extras in onHandleExtras. While it is null, onResume, pull-to-refresh and item
     * taps load or open nothing.
     */
    private var recordId: String? = null
    /**
     * Chooses repair status names in the summary and the search dialog, and is captured by the
     * presenter and the adapter when they are built, so it must be read before either is created.
     */
    private var repair: Boolean = false
    /**
     * Last record given to showProjectDetail; null until then. Item taps and both copy buttons do
     * nothing while it is null.
     */
    private var projectDetail: ProjectDetail? = null

    /**
     * Built on first use. It then holds the full task list from showTasks and hands a filtered
     * list back through its confirm listener.
     */
    private val searchDialog by lazy { SearchTaskStateDialog(this) }

    /**
     * Applies a loaded record to the page. The group mode is set first from the inverse of
     * isEnhancedGroupFlag, the adapter gets the work type (NET_FREE_WORK when type is null), and
     * the tasks are cached for onActivityResult. The title uses recordName and falls back to
     * projectName when recordName is null or empty.
     */
    override fun showProjectDetail(projectDetail: ProjectDetail) {
        this.projectDetail = projectDetail
        setDeviceGroupStatus(!projectDetail.isEnhancedGroupFlag)
        taskDetailAdapter.setWorkType(projectDetail.type ?: "NET_FREE_WORK")
        taskRecords = projectDetail.tasks
        searchDialog.setUseSecondaryNames(repair)
        if (!TextUtils.isEmpty(projectDetail.recordName)) {
            setTitle(projectDetail.recordName)
        } else {
            setTitle(projectDetail.projectName)
        }
        // SP_SIMPLE_CONS records get the primary spacer colour with black back and filter icons.
        // Every other record, including one with a null subType, gets the header spacer colour
        // with white icons. The icons are registered again on each load.
        if (projectDetail.subType != null && projectDetail.subType == "SP_SIMPLE_CONS") {
            viewBinding.spacerView.setBackgroundColor(resources.getColor(R.color.task_detail_primary))
            setToolBarColor(resources.getColor(R.color.task_detail_toolbar))
            setDisplayLeftFirstIcon {
                onBackPressed()
            }.colorFilter = PorterDuffColorFilter(ContextCompat.getColor(this@TaskDetailActivity, android.R.color.black), PorterDuff.Mode.SRC_IN)
            setDisplayRightIconSecond(R.drawable.fitment_task_filter) {
                showFilterDialog()
            }.colorFilter = PorterDuffColorFilter(ContextCompat.getColor(this@TaskDetailActivity, android.R.color.black), PorterDuff.Mode.SRC_IN)
        } else {
            viewBinding.spacerView.setBackgroundColor(resources.getColor(R.color.task_detail_header))
            setToolBarColor(resources.getColor(R.color.task_detail_primary))
            setDisplayLeftFirstIcon {
                onBackPressed()
            }.colorFilter = PorterDuffColorFilter(ContextCompat.getColor(this@TaskDetailActivity, android.R.color.white), PorterDuff.Mode.SRC_IN)
            setDisplayRightIconSecond(R.drawable.fitment_task_filter) {
                showFilterDialog()
            }.colorFilter = PorterDuffColorFilter(ContextCompat.getColor(this@TaskDetailActivity, android.R.color.white), PorterDuff.Mode.SRC_IN)
        }
        // Free-work records always show the detail block and hide the expand label, the template
        // fields and the footer. The actionLayout click handler also refuses to collapse them.
        if (projectDetail.type == "NET_FREE_WORK") {
            viewBinding.statusText.visibility = View.GONE
            viewBinding.detailLayout.visibility = View.VISIBLE
            viewBinding.expandInfo.extraInfoLayout.visibility = View.GONE
            viewBinding.expandInfo.templateNameText.visibility = View.GONE
            viewBinding.expandInfo.templateTypeText.visibility = View.GONE
            viewBinding.footerLayout.visibility = View.GONE
        }
        // The record id goes into timeText; a tap on the title copies this same id.
        viewBinding.timeText.text = projectDetail.recordId
        viewBinding.expandInfo.addressText.text = resources.getString(R.string.project_address_label) + projectDetail.projectAddress
        viewBinding.expandInfo.templateNameText.text = resources.getString(R.string.template_name_label) + projectDetail.templateName
        viewBinding.expandInfo.customerAccountText.text = resources.getString(R.string.customer_account_label) + projectDetail.customerAccount
        viewBinding.expandInfo.createTimeText.text = resources.getString(R.string.create_time_label) + DateUtil.formatDate("yyyy-MM-dd HH:mm:ss", projectDetail.gmtCreate)
        // Only NETWORK_PID gets the PID label; any other value, null included, gets the other
        // label.
        if (projectDetail.templateType == "NETWORK_PID") {
            viewBinding.expandInfo.templateTypeText.text = resources.getString(R.string.template_type_label) + resources.getString(R.string.template_type_pid)
        } else {
            viewBinding.expandInfo.templateTypeText.text = resources.getString(R.string.template_type_label) + resources.getString(R.string.template_type_other)
        }
        FitmentStatisticsManager.getInstance()
            .trackTaskTypeB(this.projectDetail?.type)
    }

    /**
     * Registers the confirm listener again on every open. The filtered list that comes back goes
     * straight to showTaskRecords and never changes taskRecords or the status summary.
     */
    private fun showFilterDialog() {
        FitmentStatisticsManager.getInstance().trackTaskTypeA(projectDetail?.type)
        searchDialog.refreshView()
        searchDialog.setOnConfirmListener {
            showTaskRecords(it)
        }
        searchDialog.show()
    }

    /**
     * Full task list of the last loaded record, set in showProjectDetail and read by
     * onActivityResult; filtering in the dialog leaves it as it is.
     */
    private var taskRecords: List<TaskRecord>? = null

    /**
     * Shows the list when data has items; otherwise it shows headerLayout and empties the adapter.
     * actionLayout becomes visible on the first call and stays visible. The count is tracked for
     * any non-null list, so an empty list reports 0, and the pull-to-refresh spinner is stopped on
     * every call.
     */
    private fun showTaskRecords(data: List<TaskRecord>?) {
        viewBinding.headerLayout.visibility = View.GONE
        viewBinding.taskRecyclerView.visibility = View.GONE
        viewBinding.actionLayout.visibility = View.VISIBLE
        if (data?.isNotEmpty() == true) {
            viewBinding.taskRecyclerView.visibility = View.VISIBLE
            taskDetailAdapter.setData(data)
        } else {
            viewBinding.headerLayout.visibility = View.VISIBLE
            taskDetailAdapter.setData(ArrayList())
        }
        if (data != null) {
            FitmentNTStatisticsManager.getInstance().trackRecordTaskCount(recordId, data.size)
        }
        viewBinding.refreshLayout.isRefreshing = false
    }

    /**
     * Tip with a single confirm button, because the cancel text is empty. Both callbacks take no
     * action and return true.
     */
    private fun showTaskChangedTip() {
        FamilyDialogUtils.showBooleanConfirmAndCancelDialog(this@TaskDetailActivity,
            this@TaskDetailActivity.getString(R.string.dialog_tip_title),
            this@TaskDetailActivity.getString(R.string.task_changed_tip),
            this@TaskDetailActivity.getString(R.string.dialog_confirm),
            "",
            object : BooleanConfirmAndCancelListener {
                override fun onCancel(any: Any?): Boolean {
                    return true
                }

                override fun onConfirm(any: Any?): Boolean {
                    return true
                }
            })
    }

    /**
     * Asks before opening a task whose template changed; the message depends on whether the
     * template type is NETWORK_PID. Only confirm goes on to routeTemplateTask, passing isChanged
     * through unchanged.
     */
    private fun confirmTemplateChange(
        projectDetail: ProjectDetail,
        taskRecord: TaskRecord,
        isChanged: Boolean
    ) {
        val message = if (projectDetail.templateType == "NETWORK_PID") {
            this@TaskDetailActivity.getString(R.string.template_changed_pid_tip)
        } else {
            this@TaskDetailActivity.getString(R.string.template_changed_tip)
        }
        FamilyDialogUtils.showBooleanConfirmAndCancelDialog(this@TaskDetailActivity,
            this@TaskDetailActivity.getString(R.string.dialog_tip_title),
            message,
            this@TaskDetailActivity.getString(R.string.dialog_confirm),
            "",
            object : BooleanConfirmAndCancelListener {
                override fun onCancel(any: Any?): Boolean {
                    return true
                }

                override fun onConfirm(any: Any?): Boolean {
                    routeTemplateTask(projectDetail, taskRecord, isChanged)
                    return true
                }
            }).show()
    }

    /**
     * A changed template goes through confirmTemplateChange with isChanged true. An unchanged one
     * is routed at once with isChanged false.
     */
    override fun onTaskChecked(
        isChanged: Boolean,
        projectDetail: ProjectDetail,
        taskRecord: TaskRecord
    ) {
        if (ProgressUtil.e()) {
            ProgressUtil.d()
        }
        if (isChanged) {
            confirmTemplateChange(projectDetail, taskRecord, true)
        } else {
            routeTemplateTask(projectDetail, taskRecord, false)
        }
    }

    override fun showTaskStates(data: List<TaskStateRecord>?) {
        taskStatesAdapter.setStateRecords(data)
    }

    /**
     * One list drives three views: the search dialog's source, the status summary and the visible
     * task list. A null or empty list leaves the summary text as it was.
     */
    override fun showTasks(data: List<TaskRecord>?) {
        searchDialog.setTaskRecords(data)
        updateStatusSummary(data)
        showTaskRecords(data)
    }

    /**
     * Each call builds a new presenter with the current repair value. The item click handler calls
     * this directly for queryTaskResult.
     */
    override fun createPresenter(): FreeProjectDetailPresenter {
        return FreeProjectDetailPresenter(this, this, repair)
    }

    override fun createViewBinding(): ViewBinding {
        return ActivityNetTaskDetailBinding.inflate(layoutInflater)
    }

    /**
     * Reads the two keys written by start. A null bundle leaves recordId null and repair false.
     */
    override fun onHandleExtras(bundle: Bundle?) {
        super.onHandleExtras(bundle)
        bundle?.let {
            recordId = it.getString("BUNDLE_KEY_RECORD_ID")
            repair = it.getBoolean("BUNDLE_KEY_REPAIR")
        }
    }

    /**
     * Builds a comma-separated summary of name plus count. The first pass counts four buckets:
     * status 2, status 3, statuses 6 and 10 together, and all other statuses together. The second
     * pass names each record's status and appends the name with its bucket count unless that text
     * is already in the buffer. Example: statuses [2, 2, 3, 5] give bucket counts 2, 1, 0 and 1.
     * The walk then visits 5, 3, 2, 2 and yields name(5)1, name(3)1 and name(2)2. Two different
     * other statuses such as 1 and 5 would each show the shared count 2.
     */
    private fun updateStatusSummary(data: List<TaskRecord>?) {
        if (data?.isNotEmpty() == true) {
            val stringBuffer = StringBuffer()
            var tasksSize = 0
            var succedTasks = 0
            var repiedTasks = 0
            var unFinishTasks = 0
            data.reversed().forEach {
                if (it.status == 2) {
                    tasksSize++
                } else if (it.status == 3) {
                    succedTasks++
                } else if (it.status == 6 ||
                    it.status == 10) {
                    repiedTasks++
                } else {
                    unFinishTasks++
                }
            }
            // Walking from last to first sets the order of the entries, so the status of the last
            // record comes first.
            data.reversed().forEach {
                val stateName = if (!repair) {
                    TaskStateName.getTaskStateName(it.status)
                } else {
                    TaskStateName.getRepairStatusName(it.status)
                }
                val statusStr = when (it.status) {
                    2 -> {
                        stateName + tasksSize
                    }
                    3 -> {
                        stateName + succedTasks
                    }
                    6, 10 -> {
                        stateName + repiedTasks
                    }
                    else -> {
                        stateName + unFinishTasks
                    }
                }
                // 避免重复状态
                if (!stringBuffer.contains(statusStr)) {
                    stringBuffer.append(statusStr).append(",")
                }
            }
            // The buffer always holds at least one entry here because data is non-empty, so the
            // substring always has a trailing comma to drop.
            var key = stringBuffer.toString()
            key = key.substring(0, stringBuffer.length - 1)
            viewBinding.descriptionText.text = key
        }
    }

    private val taskStatesAdapter by lazy {
        TaskStatesDetailAdapter(this)
    }

    /**
     * It captures repair on its first use, so repair must already hold the extra's value at that
     * point.
     */
    private val taskDetailAdapter by lazy {
        TaskDetailAdapter(this, repair)
    }

    /**
     * Looked up by id inside contentFrame, so it can only be accessed after the content view
     * exists.
     */
    private val recyclerView: RecyclerView by lazy {
        viewBinding.contentFrame.findViewById(R.id.rv_task_record)
    }

    /**
     * Wires the list, the click handlers and refresh, and hides actionLayout until showTaskRecords
     * reveals it. It also registers with the event bus for StateNotLegal; onDestroy undoes the
     * registration.
     */
    override fun setupToolbar() {
        super.setupToolbar()
        recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = taskDetailAdapter
        // A tap only shows a toast when the record status is 9. It does nothing when recordId is
        // null or the type is none of the three handled here. Template tasks with status 6 or 10
        // open at once as unchanged; all others go to queryTaskResult on a newly built presenter.
        taskDetailAdapter.setItemClick { task ->
            projectDetail?.let { detail ->
                if (detail.status == 9) {
                    ThingToast.d(this@TaskDetailActivity, this@TaskDetailActivity.resources.getString(R.string.task_not_operable))
                    return@setItemClick
                }
                recordId?.let {
                    when (detail.type) {
                        "NET_FREE_WORK" -> {
                            routeFreeTask(detail, task)
                        }
                        "NET_REPAIR_WORK" -> {
                            handleAuthStatus(detail, task)
                        }
                        "NET_TEMPLATE_WORK" -> {
                            if (task.status == 6 || task.status == 10) {
                                routeTemplateTask(detail, task, false)
                            } else {
                                ProgressUtil.h(this@TaskDetailActivity, "")
                                createPresenter().queryTaskResult(detail, task)
                            }
                        }
                    }
                }
            }
        }
        // Copies the record id to the clipboard and shows a toast. A null or empty id copies
        // nothing and shows no toast.
        viewBinding.titleText.setOnClickListener {
            projectDetail?.recordId?.let {
                if (it.isNotEmpty()) {
                    val clipboardManager = getSystemService(CLIPBOARD_SERVICE) as? ClipboardManager
                    val clipData = ClipData.newPlainText("Label", it)
                    clipboardManager?.setPrimaryClip(clipData)
                    ThingToast.d(this@TaskDetailActivity, this@TaskDetailActivity.resources.getString(R.string.copy_success))
                }
            }
        }
        // Same copy flow, applied to the customer account.
        viewBinding.expandInfo.copyAccountButton.setOnClickListener {
            projectDetail?.customerAccount?.let {
                if (it.isNotEmpty()) {
                    val clipboardManager = getSystemService(CLIPBOARD_SERVICE) as? ClipboardManager
                    val clipData = ClipData.newPlainText("Label", it)
                    clipboardManager?.setPrimaryClip(clipData)
                    ThingToast.d(this@TaskDetailActivity, this@TaskDetailActivity.resources.getString(R.string.copy_success))
                }
            }
        }
        // Reloads the record; showTaskRecords stops the spinner when the tasks arrive.
        viewBinding.refreshLayout.setOnRefreshListener {
            recordId?.let { id -> getPresenter()?.loadProjectDetail(id) }
        }
        viewBinding.actionLayout.visibility = View.GONE
        ThingSmartSdk.getEventBus().register(this)
    }

    /**
     * Tasks with authStatus 2 must pass the verification dialog first, which is given the customer
     * account; if that account is null, nothing happens. Any other authStatus opens the repair
     * room directly.
     */
    private fun handleAuthStatus(projectDetail: ProjectDetail, taskRecord: TaskRecord) {
        if (taskRecord.authStatus == 2) {
            projectDetail.customerAccount?.let { verifyCodeHandle.showDialog(taskRecord, it) }
        } else {
            openRepairRoom(taskRecord)
        }
    }

    /**
     * Statuses 31 and 32 either show the reported toast, when commitType is report, or open the
     * device transfer page. All other statuses open the room task detail page with requestCode.
     * Nothing opens when taskId is null. recordId!! holds here because the only caller runs inside
     * recordId?.let.
     */
    private fun routeFreeTask(projectDetail: ProjectDetail, taskRecord: TaskRecord) {
        if (taskRecord.status == 31 || taskRecord.status == 32) {
            if (TextUtils.equals(projectDetail.commitType, "report")) {
                ThingToast.d(this@TaskDetailActivity, this@TaskDetailActivity.getString(R.string.task_reported_tip))
            } else if (taskRecord.taskId != null) {
                val bundle = Bundle()
                bundle.putString(taskIdKey, taskRecord.taskId)
                bundle.putInt("task_status", taskRecord.status)
                bundle.putString("app_name", "")
                bundle.putString("task_name", taskRecord.roomName)
                UrlRouter.execute(UrlRouter.makeBuilder(
                    this@TaskDetailActivity, "ROUTER_NETWORK_DEVICE_TRANSFER", bundle))
            }
        } else if (taskRecord.taskId != null) {
            val bundle = Bundle()
            bundle.putString("BUNDLE_RECORD_ID", recordId!!)
            bundle.putString("BUNDLE_TASK_ID", taskRecord.taskId)
            bundle.putString("BUNDLE_ROOM_NAME", taskRecord.roomName)
            bundle.putString("BUNDLE_ROOM_ID", taskRecord.roomId)
            bundle.putInt("task_status", taskRecord.status)

            UrlRouter.execute(UrlRouter.makeBuilder(this@TaskDetailActivity,
                "ROUTER_NETWORK_FREE_PAGE_ROOM_TASK_DETAIL",
                bundle, requestCode))
        }
    }

    /**
     * SP_SIMPLE_CONS records go to the construct task route. All others, a null subType included,
     * go to LimitRoomDetailActivity. This is reached from item taps, onTaskChecked and the change
     * confirmation.
     */
    private fun routeTemplateTask(
        projectDetail: ProjectDetail,
        taskRecord: TaskRecord,
        isChanged: Boolean
    ) {
        if (!TextUtils.isEmpty(projectDetail.subType) && projectDetail.subType == "SP_SIMPLE_CONS") {
            openConstructTask(taskRecord, isChanged)
        } else {
            openLimitRoom(taskRecord, projectDetail, isChanged)
        }
    }

    /**
     * Does nothing without a taskId; requestCode is passed along with the room and template data.
     */
    private fun openLimitRoom(taskRecord: TaskRecord, projectDetail: ProjectDetail, isChanged: Boolean) {
        taskRecord.taskId?.let { taskId ->
            LimitRoomDetailActivity.launch(
                this@TaskDetailActivity,
                taskId,
                taskRecord.roomName,
                taskRecord.dgId,
                taskRecord.groupId,
                recordId,
                taskRecord.status,
                taskRecord.roomId,
                projectDetail.templateType,
                isChanged,
                requestCode
            )
        }
    }

    /**
     * Does nothing without a taskId. The request code travels inside the bundle as
     * BUNDLE_REQUEST_CODE. recordId must be non-null here, or the !! throws.
     */
    private fun openConstructTask(taskRecord: TaskRecord, isChanged: Boolean) {
        taskRecord.taskId?.let { taskId ->
            val bundle = Bundle()
            bundle.putString("BUNDLE_RECORD_ID", recordId!!)
            bundle.putString("BUNDLE_TASK_ID", taskId)
            bundle.putString("BUNDLE_ROOM_NAME", taskRecord.roomName)
            bundle.putString("BUNDLE_ROOM_ID", taskRecord.roomId)
            bundle.putLong("BUNDLE_GROUP_ID", taskRecord.groupId)
            bundle.putInt("BUNDLE_TASK_STATUS", taskRecord.status)
            bundle.putLong("BUNDLE_DG_ID", taskRecord.dgId)
            bundle.putBoolean("BUNDLE_TEMPLATE_CHANGED", isChanged)
            bundle.putInt("BUNDLE_REQUEST_CODE", requestCode)
            UrlRouter.execute(UrlRouter.makeBuilder(
                this@TaskDetailActivity, "ROUTER_MINIMAL_CONSTRUCT_TASK", bundle))
        }
    }

    /**
     * Statuses 6 and 10 only show the not-operable toast; any other status opens the repair room
     * with requestCode.
     */
    private fun openRepairRoom(taskRecord: TaskRecord) {
        if (taskRecord.status == 6 || taskRecord.status == 10) {
            ThingToast.d(this@TaskDetailActivity, this@TaskDetailActivity.getString(R.string.task_not_operable))
        } else {
            RepairRoomDetailActivity.launch(
                this@TaskDetailActivity,
                taskRecord.taskId,
                taskRecord.roomName,
                taskRecord.dgId,
                taskRecord.status,
                requestCode,
                taskRecord.recordId,
                taskRecord.roomId)
        }
    }

    /**
     * When a check succeeds with a non-empty taskId, it sets that record's authStatus to 3, so
     * handleAuthStatus stops treating it as 2, and then opens the repair room. A failure or an
     * empty taskId does nothing. onDestroy touches this property, which builds the handler even if
     * no dialog was ever shown.
     */
    private val verifyCodeHandle by lazy {
        VerifyCodeHandle(this).apply {
            setResultCall { success: Boolean, taskRecord: TaskRecord? ->
                if (success && !TextUtils.isEmpty(taskRecord?.taskId)) {
                    taskRecord!!.authStatus = 3
                    RepairRoomDetailActivity.launch(
                        this@TaskDetailActivity,
                        taskRecord.taskId,
                        taskRecord.roomName,
                        taskRecord.dgId,
                        taskRecord.status,
                        requestCode,
                        taskRecord.recordId,
                        taskRecord.roomId)
                }
            }
        }
    }

    /**
     * Sets the toolbar's look before any record loads: spacer colour, status bar colour, a black
     * back icon and the filter icon. showProjectDetail styles these again once the record is
     * known.
     */
    override fun initToolbar() {
        super.initToolbar()
        viewBinding.spacerView.setBackgroundColor(ContextCompat.getColor(this, R.color.task_detail_header))
        CommonUtil.k(this,
            ContextCompat.getColor(this, R.color.task_detail_status_bar),
            false,
            false)
        hideTitleBarLine()
        setToolBarColor(ContextCompat.getColor(this, R.color.task_detail_toolbar))
        val leftImageView = setDisplayLeftFirstIcon {
            onBackPressed()
        }
        leftImageView.colorFilter = PorterDuffColorFilter(ContextCompat.getColor(
            this@TaskDetailActivity,
            android.R.color.black), PorterDuff.Mode.SRC_IN)
        leftImageView.setImageResource(R.drawable.fitment_toolbar_left)
        setDisplayRightIconSecond(R.drawable.fitment_task_filter) {
            showFilterDialog()
        }
        // Toggles detailLayout and switches the label between its expand and collapse texts.
        // Free-work records ignore the tap because their details stay open.
        viewBinding.actionLayout.setOnClickListener {
            if (projectDetail?.type == "NET_FREE_WORK") {
                return@setOnClickListener
            }
            expanded = !expanded
            viewBinding.detailLayout.visibility = if (expanded) View.VISIBLE else View.GONE
            viewBinding.statusText.text = if (expanded) resources.getString(R.string.task_detail_collapse) else resources.getString(R.string.task_detail_expand)
        }
    }

    /**
     * Key for the task id, used both in the bundle sent to the device transfer page and in the
     * result intents read by onActivityResult.
     */
    private val taskIdKey = "task_id"
    /**
     * Starts collapsed; only the actionLayout click changes it.
     */
    private var expanded = false

    /**
     * Android delivers this before onResume reloads the record, so taskRecords is still the list
     * from the previous load. Nothing happens without data or with another request code. RESULT_OK
     * closes the page when no task other than status 10 remains, or when the one remaining task is
     * the one just returned. Example: statuses [10, 3] with the status-3 task returned leave one
     * matching task, so finish runs. Result 10010 shows the task-changed tip when the returned id
     * matches a cached task and a record is loaded.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            data != null && requestCode == this.requestCode -> {
                when (resultCode) {
                    RESULT_OK -> {
                        val taskId = data.getStringExtra(taskIdKey)
                        val taskList: List<TaskRecord?>? = taskRecords?.filter { it.status != 10 }
                        if (taskList?.isEmpty() == true ||
                            taskList?.size == 1 && TextUtils.equals(taskList[0]?.taskId, taskId)) {
                            finish()
                        }
                    }
                    10010 -> {
                        val taskId = data.getStringExtra(taskIdKey)
                        taskRecords?.filter {
                            it.taskId == taskId
                        }?.let {
                            if (projectDetail != null && it.isNotEmpty()) {
                                showTaskChangedTip()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun showToast(tip: String?) {
        ToastUtil.showToast(this, tip)
    }

    /**
     * Releases page-wide state: device listeners, the verification countdown, the template
     * position cache and the curtains manager set up in setDeviceGroupStatus. It also resets the
     * group status flag to false, removes the event bus registration made in setupToolbar and
     * destroys both mesh clients.
     */
    override fun onDestroy() {
        super.onDestroy()
        DeviceManager.unregisterAllListeners()
        verifyCodeHandle.stopCountDown()
        TemplatePositionCache.getInstance().clear()
        FitmentActivatorCurtainsManager.release()
        ThingHomeSdk.setDeviceGroupStatus(false)
        ThingSmartSdk.getEventBus().unregister(this)
        MeshClientManager.getInstance().destroy()
        SigMeshClientManager.getInstance().destroy()
    }

    /**
     * Any StateNotLegal event closes the page.
     */
    override fun onEventMainThread(event: StateNotLegal) {
        finish()
    }

    /**
     * Reloads on every resume, so coming back from a task page refreshes the list and the summary.
     */
    override fun onResume() {
        super.onResume()
        recordId?.let { id -> getPresenter()?.loadProjectDetail(id) }
    }

    override fun onStop() {
        super.onStop()
        // Closes the filter dialog so it is not left open while the page is hidden.
        searchDialog.dismiss()
    }

    companion object {
        /**
         * Writes the two extras that onHandleExtras reads; ProjectDetailActivity writes the same
         * keys.
         */
        @JvmStatic
        fun start(context: Context, recordId: String, isRepair: Boolean) {
            val bundle = Bundle()
            bundle.putString("BUNDLE_KEY_RECORD_ID", recordId)
            bundle.putBoolean("BUNDLE_KEY_REPAIR", isRepair)
            val intent = Intent(context, TaskDetailActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    /**
     * Rebuilds the curtains manager from its current config with jurisdictionMode set to the flag.
     * It applies that mode only when the flag is true and sets the same flag on the home SDK. The
     * caller passes the inverse of isEnhancedGroupFlag, and onDestroy resets the SDK flag to
     * false.
     */
    private fun setDeviceGroupStatus(isMeshEnhance: Boolean) {
        FitmentActivatorCurtainsManager.init(this,
            FitmentActivatorConfig.Builder(
                FitmentActivatorCurtainsManager.getConfig())
                .jurisdictionMode(isMeshEnhance)
                .build())
        if (isMeshEnhance) FitmentActivatorCurtainsManager.applyJurisdictionMode()
        ThingHomeSdk.setDeviceGroupStatus(isMeshEnhance)
    }
}
