/*
 * Sends three server requests for fitment task rooms: verifying a task step, binding a device to a
 * room, and confirming a task's check status. Each method builds ApiParams with an API name and
 * version "1.0" and adds its post fields. It then sends them through the inherited asyncRequest
 * with a typed result listener. Every response, success or failure, is logged with its request
 * params through the FitmentLogUtil singleton. The methods share no state and can be called in any
 * order.
 */
package com.calverex.fitment.free.ui.business;

import com.calverex.fitment.free.ui.contract.presenter.LimitTaskDevicePresenter;
import com.calverex.fitment.free.ui.data.HotelRoomVerifyBean;
import com.calverex.fitment.sdk.api.hasnet.bean.BindArgs;
import com.calverex.fitment.sdk.task.util.FitmentLogUtil;
import com.calverex.smart.android.base.ApiParams;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;

public class LimitRoomBusiness extends Business {

    /**
     * The result is reported only through checkListener. A verified bean calls onCheckPassed. An
     * unverified bean calls onCheckLevelLimit with the bean's error code, an empty message and
     * false. A request failure calls showErrorDialog with the server's error text. A null listener
     * is allowed, and then the response is only logged.
     */
    public void verifyTask(String recordId, String taskId, String status, LimitTaskDevicePresenter.TaskSubmitCheckListener checkListener) {
        ApiParams params = new ApiParams("thing.industry.construction.sdk.task.verify", "1.0");
        params.putPostData("recordId", recordId);
        params.putPostData("taskId", taskId);
        params.putPostData("status", status);

        asyncRequest(params, HotelRoomVerifyBean.class, new ResultListener<HotelRoomVerifyBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, HotelRoomVerifyBean hotelRoomVerifyBean, String s) {
                if (checkListener != null) {
                    checkListener.showErrorDialog(bizResponse.getErrorMsg());
                }
                FitmentLogUtil.getInstance().logRequestAndResponse(params, bizResponse);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, HotelRoomVerifyBean hotelRoomVerifyBean, String s) {
                if (hotelRoomVerifyBean.isVerified()) {
                    if (checkListener != null) {
                        checkListener.onCheckPassed();
                    }
                } else {
                    if (checkListener != null) {
                        checkListener.onCheckLevelLimit(hotelRoomVerifyBean.getErrorCode(), "", false);
                    }
                }
                FitmentLogUtil.getInstance().logRequestAndResponse(params, bizResponse);
            }
        });
    }

    /**
     * Sends the new device and room ids together with the last device id and uuid taken from args.
     * The typed Boolean result is passed unchanged to the caller's listener. A null listener only
     * gets the response logged.
     */
    public void bindRoomDevice(BindArgs args, final ResultListener<Boolean> resultListener) {
        ApiParams params = new ApiParams("thing.industry.construction.task.room.device.bind", "1.0");
        params.putPostData("uuid", args.getUuid());
        params.putPostData("taskId", args.getTaskId());
        params.putPostData("deviceId", args.getDevId());
        params.putPostData("roomId", args.getRoomId());
        params.putPostData("groupId", args.getGroupId());
        params.putPostData("lastDeviceId", args.getLastDeviceId());
        params.putPostData("lastUuid", args.getLastUuid());

        asyncRequest(params, Boolean.class, new ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean aBoolean, String s) {
                if (resultListener != null) {
                    resultListener.onFailure(bizResponse, aBoolean, s);
                }
                FitmentLogUtil.getInstance().logRequestAndResponse(params, bizResponse);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean aBoolean, String s) {
                if (resultListener != null) {
                    resultListener.onSuccess(bizResponse, aBoolean, s);
                }
                FitmentLogUtil.getInstance().logRequestAndResponse(params, bizResponse);
            }
        });
    }

    /**
     * The caller is never told the outcome, because both callbacks only log the request and
     * response.
     */
    public void confirmTaskStatus(String taskId, String roomId) {
        ApiParams params = new ApiParams("thing.industry.construction.task.check.status.confirm", "1.0");
        params.putPostData("taskId", taskId);
        params.putPostData("roomId", roomId);

        asyncRequest(params, Boolean.class, new ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean aBoolean, String s) {
                FitmentLogUtil.getInstance().logRequestAndResponse(params, bizResponse);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean aBoolean, String s) {
                FitmentLogUtil.getInstance().logRequestAndResponse(params, bizResponse);
            }
        });
    }
}
