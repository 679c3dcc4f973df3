/*
 * Drives a hotel-room install task page. The constructor reads task fields from the launching
 * intent, prepares the shared HotelRoomModel singleton, subscribes to MQTT task events and
 * requests both the task detail and the room detail. A successful task detail starts the curtains
 * activator, while the room detail only supplies the offline-submit flag. verifyAndCommit asks the
 * model to verify the room and, when it passes, calls commitTask, while submitOfflineTask runs the
 * offline validation instead. MQTT events close the activity through finishWithResult once the
 * task detail is loaded, and onDestroy unregisters the listener and releases the model.
 */
package com.calverex.fitment.hotel.room.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.calverex.fitment.activator.curtains.api.FitmentActivatorCurtainsManager;
import com.calverex.fitment.activator.curtains.api.bean.FitmentActivatorConfig;
import com.calverex.fitment.activator.curtains.api.bean.ShareGatewayTaskBean;
import com.calverex.fitment.hotel.room.bean.HotelRoomDetailBean;
import com.calverex.fitment.hotel.room.bean.HotelRoomVerifyBean;
import com.calverex.fitment.hotel.room.business.HotelRoomBusiness;
import com.calverex.fitment.hotel.room.model.HotelRoomModel;
import com.calverex.fitment.hotel.room.view.IHotelRoomView;
import com.calverex.fitment.hotel.task.model.TaskCommitSucModel;
import com.calverex.fitment.sdk.task.util.FitmentLogUtil;
import com.calverex.fitment.statistics.FitmentHTStatisticsManager;
import com.calverex.fitmentsdk.free.api.bean.TaskDetail;
import com.calverex.fitmentsdk.free.api.call.ResultCall;
import com.calverex.smart.android.base.ThingSmartSdk;
import com.calverex.smart.android.mqtt.IThingMqttInterceptListener;
import com.calverex.smart.android.mqtt.MqttMessageBean;
import com.calverex.smart.android.mvp.presenter.BasePresenter;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.api.router.UrlRouter;
import com.calverex.smart.api.service.MicroServiceManager;
import com.calverex.smart.commonbiz.api.family.AbsFamilyService;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.List;
import java.util.Objects;

public class HotelRoomPresenter extends BasePresenter {
    /**
     * Server error code compared in the commit failure path; a match routes to the
     * unauthorized-device page instead of showing a message. It is public, static and not final,
     * so other code can change it.
     */
    public static String unauthErrorCode = "10640751";
    private Activity activity;
    private IHotelRoomView view;
    private String taskId;
    /**
     * Stays null until the task detail request succeeds; startCurtainsActivator, finishWithResult
     * and submitOfflineTask all do nothing while it is null.
     */
    public TaskDetail taskDetail = null;
    public HotelRoomBusiness hotelRoomBusiness = new HotelRoomBusiness();
    /**
     * Starts as an empty bean and is replaced only when the room detail request succeeds, so
     * readers may see the default.
     */
    public HotelRoomDetailBean roomDetail = new HotelRoomDetailBean();
    private String taskName;
    /**
     * Read from the intent with default 1; a value other than 1 turns on editing in the activator,
     * and 9 enables the duplicate-name device list after verification.
     */
    private int taskType;
    /**
     * Read with default -1 and passed to both verification and offline validation.
     */
    private int taskStatus;
    private String recordId;

    /** Closes the page when the task is finished elsewhere or its template changes. */
    private final IThingMqttInterceptListener mqttInterceptListener = new IThingMqttInterceptListener() {
        @Override
        public void onMessageReceived(MqttMessageBean mqttMessageBean) {
        }

        @Override
        public boolean onMessageIntercept(MqttMessageBean mqttMessageBean) {
            JSONObject dataValue = mqttMessageBean.getData();
            // Only messages with protocol 8253 are read; the event sits under data, and its taskId
            // goes to finishWithResult, which ignores ids other than this page's task.
            if (mqttMessageBean.getProtocol() == 8253) {
                JSONObject content = dataValue.getJSONObject("data");
                String eventType = content.getString("eventType");
                JSONObject eventPlayload = content.getJSONObject("eventPlayload");
                String taskId = eventPlayload.getString("taskId");
                if (eventType.equals("task_household_status_had_changed")) {
                    int taskStatus = eventPlayload.getIntValue("taskStatus");
                    // Status values 6, 9 and 10 close the page; any other status change is
                    // ignored.
                    if (taskStatus == 6 || taskStatus == 9 || taskStatus == 10) {
                        HotelRoomPresenter.this.finishWithResult(taskId);
                    }
                } else if (eventType.equals("template_content_had_changed_of_task_household_install_doing")) {
                    HotelRoomPresenter.this.finishWithResult(taskId);
                }
            }
            // Every path returns false, including the ones that finish the activity.
            return false;
        }
    };
    /**
     * Looked up lazily by getCurrentHomeId and kept once found; a null lookup is retried on the
     * next call.
     */
    AbsFamilyService familyService = null;

    public HotelRoomPresenter(Activity activity, IHotelRoomView hotelRoomView) {
        super(activity);
        this.activity = activity;
        this.view = hotelRoomView;
        this.taskId = activity.getIntent().getStringExtra("task_id");
        this.taskName = activity.getIntent().getStringExtra("task_name");
        this.taskStatus = activity.getIntent().getIntExtra("task_status", -1);
        this.recordId = activity.getIntent().getStringExtra("record_id");
        this.taskType = activity.getIntent().getIntExtra("task_type", 1);
        // The shared model is initialized with the task id and type before the fetches below,
        // which go through it.
        HotelRoomModel.getInstance().init(this.taskId, this.taskType);
        ThingHomeSdk.getMqttChannelInstance().registerMqttRetainChannelListener(this.mqttInterceptListener);
        // The two requests run independently, so roomDetail may still be the empty default when
        // activation starts. A task detail error is shown and activation then never starts; a
        // room detail error is ignored.
        HotelRoomModel.getInstance().fetchTaskDetail(new ResultCall<TaskDetail>() {
            @Override
            public void onSuccess(TaskDetail taskDetail) {
                HotelRoomPresenter.this.taskDetail = taskDetail;
                HotelRoomPresenter.this.startCurtainsActivator();
            }

            @Override
            public void onError(@NonNull String str, @NonNull String str2) {
                HotelRoomPresenter.this.view.showMessage(str);
            }
        });
        this.hotelRoomBusiness.getTaskDetail(this.taskId, new Business.ResultListener<HotelRoomDetailBean>() {
            public void onFailure(BusinessResponse response, HotelRoomDetailBean hotelRoomDetailBean, String str) {
            }

            public void onSuccess(BusinessResponse response, HotelRoomDetailBean data, String apiName) {
                HotelRoomPresenter.this.roomDetail = data;
            }
        });
    }

    private long getCurrentHomeId() {
        if (this.familyService == null) {
            this.familyService = MicroServiceManager.getInstance().findServiceByInterface(AbsFamilyService.class.getName());
        }
        AbsFamilyService familyService = this.familyService;
        return familyService != null ? familyService.getCurrentHomeId() : -1L;
    }

    private void startCurtainsActivator() {
        if (this.taskDetail == null) {
            return;
        }
        ShareGatewayTaskBean shareGatewayTaskBean = new ShareGatewayTaskBean(false);
        TaskDetail taskDetail = this.taskDetail;
        boolean isShareGateway = true;
        // Sharing is on only when extend info exists and its share-gateway flag is exactly 1;
        // otherwise the default bean built with false is sent.
        if (taskDetail.getExtendInfo() == null || this.taskDetail.getExtendInfo().getShareGateway() != 1) {
            isShareGateway = false;
        }
        if (isShareGateway) {
            shareGatewayTaskBean = new ShareGatewayTaskBean(true, this.taskDetail.getRecordId(), Long.valueOf(this.taskDetail.getGroupId()), this.taskDetail.getRoomId(), this.taskDetail.getTaskId());
        }
        FitmentActivatorCurtainsManager fitmentActivatorNetManager = FitmentActivatorCurtainsManager.INSTANCE;
        FitmentActivatorConfig fitmentActivatorConfig = fitmentActivatorNetManager.getConfig();
        // The builder starts from the activator's current config and overrides only the edit flag
        // and the gateway bean; taskType 1 gives isNeedEdit false, taskType 9 gives true.
        fitmentActivatorNetManager.startActivator(this.activity, new FitmentActivatorConfig.Builder(fitmentActivatorConfig)
                .isNeedEdit(this.taskType != 1).shareGateway(shareGatewayTaskBean).build());
    }

    public void commitTask() {
        HotelRoomModel.getInstance().confirmRoomSetup(new Business.ResultListener<Boolean>() {
            public void onSuccess(BusinessResponse response, Boolean aBoolean, String s) {
                FitmentLogUtil.getInstance().logResponse(response);
                // On success the page closes, a TaskCommitSucModel with this task id is posted on
                // the SDK event bus, and the current home's device count is tracked only when that
                // home has at least one device.
                HotelRoomPresenter.this.view.close();
                ThingSmartSdk.getEventBus().post(new TaskCommitSucModel(HotelRoomPresenter.this.taskId));
                List<DeviceBean> devices = ThingHomeSdk.getDataInstance().getHomeDeviceList(HotelRoomPresenter.this.getCurrentHomeId());
                if (devices != null && !devices.isEmpty()) {
                    FitmentHTStatisticsManager.getInstance().trackTaskDeviceCount(HotelRoomPresenter.this.taskId, devices.size());
                }
            }

            public void onFailure(BusinessResponse response, Boolean aBoolean, String s) {
                FitmentLogUtil.getInstance().logResponse(response);
                // The unauthorized code opens the unauthorized-device route with this task and
                // record ids and request code 100, and returns without the error message or the
                // pause tracking.
                if (TextUtils.equals(HotelRoomPresenter.unauthErrorCode, response.errorCode)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("BUNDLE_KEY_TASK_ID", HotelRoomPresenter.this.taskId);
                    bundle.putString("BUNDLE_KEY_RECORD_ID", HotelRoomPresenter.this.recordId);
                    UrlRouter.execute(UrlRouter.makeBuilder(HotelRoomPresenter.this.activity, "smartUnAuthDevice", bundle, 100));
                    return;
                }
                HotelRoomPresenter.this.view.showMessage(response.getErrorMsg());
                FitmentHTStatisticsManager.getInstance().trackTaskPause();
            }
        });
    }

    public void finishWithResult(String taskId) {
        // Objects.equals tolerates a null taskId from an event; a null taskDetail or another
        // task's id leaves the activity open.
        if (this.taskDetail != null && Objects.equals(taskId, this.taskDetail.getTaskId())) {
            Intent intent = new Intent();
            intent.putExtra("task_id", taskId);
            intent.putExtra("task_type", this.taskType);
            // The caller receives result code 10010 with the task id and type.
            this.activity.setResult(10010, intent);
            this.activity.finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ThingHomeSdk.getMqttChannelInstance().unRegisterMqttRetainChannelListener(this.mqttInterceptListener);
        // Releases the shared model that the constructor initialized.
        HotelRoomModel.getInstance().release();
    }

    public String getTaskName() {
        return this.taskName;
    }

    public String getRoomName() {
        return HotelRoomModel.getInstance().getTemplateName();
    }

    public void verifyAndCommit() {
        HotelRoomModel.getInstance().verifyRoom(this.taskStatus, new Business.ResultListener<HotelRoomVerifyBean>() {
            public void onSuccess(BusinessResponse response, HotelRoomVerifyBean hotelRoomVerifyBean, String s) {
                FitmentLogUtil.getInstance().logResponse(response);
                // A verified room goes straight to commitTask; for task type 9 a non-empty
                // duplicate-name list is shown instead, and every other unverified result opens a
                // confirm dialog with the verify error code.
                if (hotelRoomVerifyBean.isVerified()) {
                    HotelRoomPresenter.this.commitTask();
                } else if (HotelRoomPresenter.this.taskType == 9 && !hotelRoomVerifyBean.getDuplicateNameDeviceList().isEmpty()) {
                    HotelRoomPresenter.this.view.showDeviceList(hotelRoomVerifyBean.getDuplicateNameDeviceList());
                } else {
                    HotelRoomPresenter.this.view.showConfirmDialog(hotelRoomVerifyBean.getErrorCode());
                }
            }

            public void onFailure(BusinessResponse response, HotelRoomVerifyBean hotelRoomVerifyBean, String s) {
                FitmentLogUtil.getInstance().logResponse(response);
                HotelRoomPresenter.this.view.showMessage(response.getErrorMsg());
                // Failure shows the server message and counts a retry for statistics.
                FitmentHTStatisticsManager.getInstance().trackTaskRetry();
            }
        });
    }

    public void submitOfflineTask() {
        if (this.taskDetail == null) {
            return;
        }
        // The room detail's offline-submit flag is passed to validation, and the same flag is
        // checked again on success.
        HotelRoomModel.getInstance().validateRoomSetup(this.activity, this.roomDetail.getDeviceOfflineCanSubmitTask(), this.taskStatus, new Business.ResultListener<HotelRoomVerifyBean>() {
            public void onSuccess(BusinessResponse response, HotelRoomVerifyBean hotelRoomVerifyBean, String s) {
                // A failed response with the model's no-device code is shown as an error and stops
                // here; any other response, successful or not, falls through to the offline check.
                if (!response.isSuccess() && TextUtils.equals(response.getErrorCode(), HotelRoomModel.NO_DEVICE_ERROR_CODE)) {
                    HotelRoomPresenter.this.view.showError(response);
                    return;
                }
                List<String> unBindDeviceNames = HotelRoomModel.getInstance().getOfflineDeviceNames();
                // Offline device names open a confirm list only when the room detail allows
                // offline submission; with no offline devices or no permission the retry dialog
                // receives the response.
                if (!unBindDeviceNames.isEmpty() && HotelRoomPresenter.this.roomDetail.getDeviceOfflineCanSubmitTask()) {
                    HotelRoomPresenter.this.view.showConfirmList(unBindDeviceNames);
                } else {
                    HotelRoomPresenter.this.view.showRetryDialog(response);
                }
            }

            public void onFailure(BusinessResponse response, HotelRoomVerifyBean hotelRoomVerifyBean, String s) {
                HotelRoomPresenter.this.view.showMessage(response.getErrorMsg());
            }
        });
    }
}
