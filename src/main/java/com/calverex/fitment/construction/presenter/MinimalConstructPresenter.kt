/*
 * Runs one construction-task screen: the constructor saves the task id and dgId to MMKV, records
 * the task status, builds the device-bind manager and registers an MQTT retain-channel listener,
 * which onDestroy removes again. loadTaskDetails starts two separate requests, task detail and
 * linkage rules, and each success stores its result and calls updateViewIfLoaded. The view is
 * filled only once both results are present. refreshData later reloads either the detail or, when
 * refreshType is 3, only the linkage rules. Incoming MQTT events about the same task id can close
 * the host Activity.
 */
package com.calverex.fitment.construction.presenter

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.text.TextUtils
import com.calverex.fitment.construction.ui.contract.MinimalContract
import com.calverex.fitment.free.ui.data.TaskStatusManager
import com.calverex.fitment.free.ui.logic.device.DeviceBindManager
import com.calverex.fitment.free.ui.logic.position.TemplatePositionCache
import com.calverex.fitment.free.ui.model.LimitHotelRoomModel
import com.calverex.fitment.free.util.MMKVTool
import com.calverex.fitment.interior.bean.TaskLinkageRules
import com.calverex.fitment.sdk.ThingFitmentSDK
import com.calverex.fitment.sdk.bean.ThingFitmentTaskDetailBean
import com.calverex.fitment.sdk.callback.IThingFitmentResultCallback
import com.calverex.smart.activator.ui.kit.utils.c
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.android.mqtt.IThingMqttInterceptListener
import com.calverex.smart.android.mqtt.MqttMessageBean
import com.calverex.smart.android.mvp.presenter.BasePresenter
import com.calverex.smart.api.service.MicroServiceManager
import com.calverex.smart.commonbiz.api.family.AbsFamilyService
import com.calverex.smart.fitment.ui.base.device.MeshDeviceManager
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.sdk.bean.DeviceBean
import com.calverex.smart.uispecs.component.ProgressUtils

/**
 * 类描述：微简施工MVP的P
 *
 * @param context    宿主Activity实例
 * @param mTaskId    任务ID
 */
class MinimalConstructPresenter(
    private val context: Activity,
    private val mTaskId: String?,
    private val groupId: Long,
    private val dgId: Long,
    private val taskStatus: Int,
    private val recordId: String?,
    private val roomId: String?,
    val mView: MinimalContract.IMinimalView
): BasePresenter() {

    /**
     * Mqtt监听器
     */
    private val mqttInterceptListener = object :IThingMqttInterceptListener {
        override fun onMessageReceived(mqttMessageBean: MqttMessageBean?) {
        }


        // Only protocols 54 and 8253 are handled. For 54 the view is refreshed. For 8253 the
        // nested payload may close the screen through finishWithTaskId. Every other protocol falls
        // through to the empty else.
        override fun onMessageIntercept(messageBean: MqttMessageBean?): Boolean {

            val protocol = messageBean!!.protocol
            val data = messageBean.getData()


            when (protocol) {
                54 -> {
                    c {
                        // 刷新界面的控件信息
                        mView.refresh()
                    }
                }
                8253 -> {
                    // The payload is expected as data.eventType plus data.eventPlayload.taskId.
                    // The task id is read before branching so that both event types use it.
                    val eventType = data.getJSONObject("data").getString("eventType")
                    val dataPlayload =
                        data.getJSONObject("data").getJSONObject("eventPlayload")
                    val taskID = dataPlayload.getString("taskId")
                    if (eventType.equals("task_household_status_had_changed")) {
                        //任务状态改变
                        val taskStatus = dataPlayload.getIntValue("taskStatus")
                        // Only the statuses 6, 9 and 10 close the screen. For example, taskStatus
                        // 9 for this task's id finishes the Activity, while any other status
                        // leaves it open.
                        val shouldFinishIds = arrayListOf(6,9,10)
                        // 处于以上状态时关闭界面
                        if(shouldFinishIds.contains(taskStatus)){
                            finishWithTaskId(taskID)
                        }
                    } else if (eventType.equals(
                            "template_content_had_changed_of_task_household_install_doing"
                        )
                    ) {
                        // When the template content changes, the screen closes whatever the
                        // status, but only if the task id matches.
                        finishWithTaskId(taskID)
                    }
                }
                else -> {
                }
            }

            // Every path returns false.
            return false
        }
    }

    /**
     * 结束当前模块的Activity。
     * @param taskId 要关闭的任务的id
     */
    fun finishWithTaskId(taskId: String) {
        //如果收到的消息中的任务id，和当前显示的页面的任务id一致，则结束当前界面
        if (TextUtils.equals(taskId, mTaskId)) {
            // TextUtils.equals also counts two nulls as equal. On a match the Activity gets result
            // code 10010, with the id under "task_id", and then finishes. A different id does
            // nothing.
            val intent = Intent()
            intent.putExtra("task_id", taskId)
            context.setResult(10010, intent)
            context.finish()
        }
    }

    private val tag = "MinimalConstructPresenter"
    /**
     * Created on first use, bound to mTaskId, and shared by both load methods.
     */
    private val fitmentTaskService by lazy {
        ThingFitmentSDK.newFitmentTaskInstance(mTaskId)
    }

    private var taskDetail: ThingFitmentTaskDetailBean? = null
    private var progressDialog: Dialog? = null
    //联动配置值
    private var linkageRules: ArrayList<TaskLinkageRules>? = null
    /**
     * Both flags start as false and are overwritten by each successful detail query.
     */
    private var asyncExecuteTask: Boolean?=false
    private var devRemoveAppNotAutoDeleteRule: Boolean? = false
    private var deviceBindManager: DeviceBindManager? = null
    private var familyService: AbsFamilyService?=null
    private var limitHotelRoomModel: LimitHotelRoomModel?=null

    init {
        // The model is built before DeviceBindManager because the manager receives it. The MQTT
        // listener is registered last, once the state it may touch exists.
        MMKVTool.getMMKV(context).putString("BUNDLE_KEY_TASK_ID", mTaskId)
        MMKVTool.getMMKV(context).putLong("BUNDLE_KEY_ROOM_DGID", dgId)
        TaskStatusManager.getInstance().setTaskStatus(context,taskStatus)
        limitHotelRoomModel = LimitHotelRoomModel(mTaskId)
        deviceBindManager = DeviceBindManager(recordId, roomId, limitHotelRoomModel)

        // If no service is found, familyService stays null and every later shiftCurrentFamily call
        // is skipped through the safe call.
        familyService = MicroServiceManager.getInstance()
            .findServiceByInterface(AbsFamilyService::class.java.name) as AbsFamilyService?

        ThingHomeSdk.getMqttChannelInstance().registerMqttRetainChannelListener(mqttInterceptListener)
    }


    override fun onDestroy() {
        super.onDestroy()

        // Teardown closes any loading dialog, releases the bind manager, stops mesh and
        // unregisters the listener added in init.
        progressDialog?.cancel()
        progressDialog = null
        deviceBindManager?.release()
        MeshDeviceManager.getInstance().stopMesh()
        ThingHomeSdk.getMqttChannelInstance().unRegisterMqttRetainChannelListener(mqttInterceptListener)
    }

    /**
     * 过滤子设备中的红外子设备
     */
    fun removeInfraredSubDevices(deviceBeans: MutableList<out DeviceBean>?): MutableList<DeviceBean> {
        // Always returns a new list and leaves the input unchanged. For example, [a, infraredB, c]
        // gives [a, c], and null or empty input gives an empty list.
        val subDevices: MutableList<DeviceBean> = ArrayList<DeviceBean>()
        return if (!deviceBeans.isNullOrEmpty()){
            for (deviceBean in deviceBeans){
                if (!deviceBean.isInfraredSubDev){
                    subDevices.add(deviceBean)
                }
            }
            subDevices
        }else{
            ArrayList<DeviceBean>()
        }
    }

    /**
     * 加载施工详情数据
     */
    fun loadTaskDetails() {
        // The current family is switched to dgId before either query is sent, so both requests run
        // in that family.
        progressDialog= ProgressUtils.showLoadingDialog(context)
        familyService?.shiftCurrentFamily(dgId,dgId.toString())
        fitmentTaskService.queryTaskDetail(object :
            IThingFitmentResultCallback<ThingFitmentTaskDetailBean> {
            override fun onSuccess(result: ThingFitmentTaskDetailBean?) {
                taskDetail = result
                taskDetail?.deviceList=removeInfraredSubDevices(taskDetail?.deviceList)
                // A missing flag in the result becomes false.
                asyncExecuteTask = result?.asyncExecuteTask?: false
                // 缓存施工详情
                devRemoveAppNotAutoDeleteRule = result?.devRemoveAppNotAutoDeleteRule
                // Null is turned into false here, so the non-null assertion passed to putFlag
                // below always sees a value.
                devRemoveAppNotAutoDeleteRule = devRemoveAppNotAutoDeleteRule == true
                TemplatePositionCache.getInstance().putSecondaryPositions(mTaskId, result?.positionList)
                TemplatePositionCache.getInstance().putTaskAreas(mTaskId, result?.places)
                TemplatePositionCache.getInstance()
                    .putFlag(mTaskId, devRemoveAppNotAutoDeleteRule!!)
                TemplatePositionCache.getInstance()
                    .putEnabled(mTaskId, result?.isNeedBindGateway == true)
                // The two callbacks can arrive in either order. Each calls updateViewIfLoaded, and
                // only the later one finds both fields set.
                updateViewIfLoaded()
                L.i(tag, "queryTaskDetail:$taskDetail")
            }

            override fun onError(errorCode: String?, errorMessage: String?) {
                progressDialog?.cancel()
                // The first argument names the failing request, so the view can tell the two
                // errors apart.
                mView.onTaskExecuteError("queryTaskDetail",errorCode, errorMessage)
            }
        })
        fitmentTaskService.quereyLinkagerule(mTaskId, object :
            IThingFitmentResultCallback<ArrayList<TaskLinkageRules>> {
            override fun onSuccess(result: ArrayList<TaskLinkageRules>?) {
                linkageRules = result

                updateViewIfLoaded()
                L.i(tag, "quereyLinkagerule:$linkageRules")

            }

            override fun onError(errorCode: String?, errorMessage: String?) {
                progressDialog?.cancel()
                mView.onTaskExecuteError("quereyLinkagerule",errorCode, errorMessage)
            }


        })
    }

    /**
     * 当接收到两个接口数据后，更新列表，并关闭loading框
     */
    fun updateViewIfLoaded() {
        // The view is updated only when both results are set. After detail arrives with rules
        // still null nothing happens; when rules arrive, the call below runs.
        if (taskDetail != null && linkageRules != null) {
            // All four view methods receive the same detail, in this fixed order, before mesh
            // starts and the dialog closes.
            mView.onTaskDeleted(taskDetail)
            mView.onTaskUpdated(taskDetail)
            mView.onTaskExecuteResult(asyncExecuteTask, linkageRules, taskDetail)
            mView.onTaskCreated(taskDetail)
            MeshDeviceManager.getInstance().initMesh()
            progressDialog?.cancel()
        }
    }

    /**
     * 刷新施工数据
     * @param refreshType 刷新类型，为3时只刷新联动规则
     * @param eventType 事件类型
     */
    fun refreshData(isRefresh: Boolean = false, refreshType: Int = 0, eventType: String = "") {
        // A pull-style refresh (isRefresh true) shows no dialog. The default shows one, which
        // every callback below cancels.
        if (!isRefresh)
            progressDialog = ProgressUtils.showLoadingDialog(context)
        // refreshType 3 reloads only the linkage rules. Every other value reloads the task detail
        // and keeps the cached rules.
        if (refreshType != 3){
            familyService?.shiftCurrentFamily(dgId,dgId.toString())
            fitmentTaskService.queryTaskDetail(object :
                IThingFitmentResultCallback<ThingFitmentTaskDetailBean> {
                override fun onSuccess(result: ThingFitmentTaskDetailBean?) {
                    taskDetail = result
                    taskDetail?.deviceList=removeInfraredSubDevices(taskDetail?.deviceList)
                    asyncExecuteTask = result?.asyncExecuteTask?: false
                    // 缓存施工详情
                    TemplatePositionCache.getInstance()
                        .putSecondaryPositions(mTaskId, result?.positionList)
                    TemplatePositionCache.getInstance().putTaskAreas(mTaskId, result?.places)
                    // Unlike loadTaskDetails, this path also stores the positions and leaves the
                    // flag and enabled entries in the cache unchanged.
                    TemplatePositionCache.getInstance().putPositions(mTaskId, result?.positionList)
                    // Types 0 and 1 call onTaskSaved and type 2 calls onTaskDetailLoaded. Any
                    // other value, such as 4, only updates the cache, starts mesh and closes the
                    // dialog.
                    when (refreshType) {
                        0, 1->{
                            mView.onTaskSaved(taskDetail)
                            }
                        2->{
                            mView.onTaskDetailLoaded(taskDetail)

                        }
                    }

                    // The view's own loading state is hidden only when the caller passed an event
                    // type.
                    if (!TextUtils.isEmpty(eventType))
                        mView.hideLoading()
                    MeshDeviceManager.getInstance().initMesh()
                    progressDialog?.cancel()
                    L.i(tag, "refreshData:$taskDetail")
                }

                // Refresh errors are logged; as on success, the view's own loading state is hidden
                // only when an event type was passed in.
                override fun onError(errorCode: String?, errorMessage: String?) {
                    L.i(tag, "refreshData:$errorMessage")
                    if (!TextUtils.isEmpty(eventType)) {
                        mView.hideLoading()
                    }
                    progressDialog?.cancel()
                }
            })
        }else{
            fitmentTaskService.quereyLinkagerule(mTaskId, object :
                IThingFitmentResultCallback<ArrayList<TaskLinkageRules>> {
                override fun onSuccess(result: ArrayList<TaskLinkageRules>?) {
                    linkageRules = result
                    // New rules go straight to the view without waiting for a detail reload.
                    mView.onLinkRulesLoaded(linkageRules)
                    MeshDeviceManager.getInstance().initMesh()
                    progressDialog?.cancel()
                    L.i(tag, "quereyLinkagerule:$linkageRules")

                }

                // This error only closes the dialog. The view is not told and its loading state is
                // not hidden.
                override fun onError(errorCode: String?, errorMessage: String?) {
                    progressDialog?.cancel()
                }


            })
        }
    }
}
