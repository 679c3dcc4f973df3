/*
 * Recreates infrared sub devices under a gateway device from the sub device data saved on a
 * position. The constructor starts an async query for the task's supported infrared product ids.
 * createInfraredSubDevices looks up the gateway's product and returns unless the category matches
 * a fixed code or the product id is in that list. It then removes the gateway's existing infrared
 * sub devices, waits on a background thread for every removal to finish, and posts one infrared
 * data bind request per sub device that carries a value.
 */
package com.calverex.fitment.free.ui.logic.position;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.calverex.fitment.interior.ThingFitmentInteriorSDK;
import com.calverex.fitment.interior.api.IThingFitmentSmartTaskInterior;
import com.calverex.fitment.sdk.ThingFitmentSDK;
import com.calverex.fitment.sdk.api.task.IThingFitmentSmartTask;
import com.calverex.fitment.sdk.bean.FitmentTemplateDp;
import com.calverex.fitment.sdk.bean.ThingFitmentDeviceProductInfoBean;
import com.calverex.fitment.sdk.bean.ThingFitmentPositionBean;
import com.calverex.fitment.sdk.bean.ThingFitmentTaskDetailBean;
import com.calverex.fitment.sdk.callback.IThingFitmentResultCallback;
import com.calverex.smart.android.base.ApiParams;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.ThingApiParams;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class IrDeviceSubCreate {
    private IThingFitmentSmartTask smartTask;
    private IThingFitmentSmartTaskInterior smartTaskInterior;
    private IrBusiness irBusiness;
    /**
     * Starts empty and is replaced when the task detail query succeeds; until then only the
     * category check can let a gateway through.
     */
    private List<String> infraredPids;
    private String fitmentId;

    public IrDeviceSubCreate(String fitmentId) {
        irBusiness = new IrBusiness();
        this.fitmentId = fitmentId;
        this.smartTask = ThingFitmentSDK.newFitmentTaskInstance(fitmentId);
        this.smartTaskInterior = ThingFitmentInteriorSDK.newFitmentTaskInteriorInstance(fitmentId);

        loadSupportedPids();
    }

    /**
     * Returns -1 when the interior task object is absent.
     */
    private long findGroupId() {
        long groupId = -1;
        if (smartTaskInterior != null) {
            groupId = smartTaskInterior.findGroupIdByTask(fitmentId);
        }
        return groupId;
    }

    private void loadSupportedPids() {
        infraredPids = new ArrayList<>();

        smartTask.queryTaskDetail(new IThingFitmentResultCallback<ThingFitmentTaskDetailBean>() {
            @Override
            public void onSuccess(ThingFitmentTaskDetailBean result) {
                infraredPids = result.getSupportInfraredDevicePidList();
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
            }
        });
    }

    private void bindIrData(long gid, String pid, String devId, String irData) {

        // The outcome is only logged, so callers get no success or failure signal.
        irBusiness.postIrDataBind(gid, "3", pid, devId, irData, new Business.ResultListener<String>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, String bizResult, String apiName) {

                L.i("irCreate", "onFailure:" + bizResult);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, String bizResult, String apiName) {

                L.i("irCreate", "onSuccess:" + bizResult);
            }
        });
    }

    public void createInfraredSubDevices(final String deviceId, final ThingFitmentPositionBean position) {

        // Reads the device from the home SDK's data cache rather than DeviceCacheHelp; an unknown
        // device ends the call.
        final DeviceBean deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(deviceId);

        if (deviceBean == null) {
            return;
        }

        List<String> pids = new ArrayList<>();
        pids.add(deviceBean.getProductId());

        smartTask.queryProductInfo(pids, new IThingFitmentResultCallback<ArrayList<ThingFitmentDeviceProductInfoBean>>() {
            @Override
            public void onSuccess(ArrayList<ThingFitmentDeviceProductInfoBean> result) {
                if (result == null) {
                    return;
                }
                if (result.isEmpty()) {
                    return;
                }

                // Only the first entry is used, because the query asks for a single product id.
                ThingFitmentDeviceProductInfoBean infoBean = result.get(0);

                boolean isTv = TextUtils.equals(infoBean.getCategory(), "wnykq");
                // For example, a gateway whose category does not match but whose product id is in
                // infraredPids continues; if infraredPids is still empty, it returns.
                boolean isLegalPid = !isTv && !infraredPids.isEmpty() && infraredPids.contains(deviceBean.getProductId());
                if (!isTv && !isLegalPid) {
                    return;
                }

                List<DeviceBean> subDeviceBeans = ThingHomeSdk.getDataInstance().getSubDeviceBean(deviceId);

                final CountDownLatch latch;
                if (subDeviceBeans != null && !subDeviceBeans.isEmpty()) {
                    // The count is one per sub device, so every branch below, whether a removal
                    // callback or an immediate count down, helps bring it to zero.
                    latch = new CountDownLatch(subDeviceBeans.size());

                    for (DeviceBean subDeviceBean : subDeviceBeans) {
                        if (subDeviceBean.isInfraredSubDev()) {
                            ThingHomeSdk.newDeviceInstance(subDeviceBean.getDevId()).removeDevice(new IResultCallback() {
                                @Override
                                public void onError(String code, String error) {
                                    latch.countDown();
                                }

                                @Override
                                public void onSuccess() {
                                    latch.countDown();
                                }
                            });
                        } else {
                            // nothing to remove, so it must not hold the wait below
                            latch.countDown();
                        }
                    }
                } else {
                    latch = null;
                }


                // The wait runs on AsyncTask's shared executor, so the SDK callback thread is not
                // blocked while removals finish; latch is null when there were no sub devices,
                // which skips the wait.
                AsyncTask.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (latch != null) {
                                latch.await();
                            }
                            // Binding runs whether the removals succeeded or failed, since both
                            // callbacks count down.
                            for (FitmentTemplateDp dp : position.getSubDevices()) {

                                // Each non-null value is serialized to JSON and sent with its own
                                // product id, the gateway id, and the task's group id.
                                if (dp.getFitmentSubDeviceValue() != null && !TextUtils.isEmpty(JSON.toJSONString(dp.getFitmentSubDeviceValue()))) {
                                    bindIrData(findGroupId(), dp.getFitmentSubDeviceValue().getProductId(), deviceId, JSON.toJSONString(dp.getFitmentSubDeviceValue()));
                                }
                            }
                        } catch (Exception e) {
                            // An interrupted wait or any failure while sending stops the remaining
                            // sub devices and is only printed.
                            e.printStackTrace();
                        }

                    }
                });


            }

            @Override
            public void onError(String errorCode, String errorMessage) {
            }
        });
    }

    /**
     * Ends use of both task objects and the request helper.
     */
    public void release() {
        if (smartTask != null) {
            smartTask.onDestroy();
        }

        if (smartTaskInterior != null) {
            smartTaskInterior.onDestroy();
        }

        irBusiness.onDestroy();
    }

    /**
     * Request helper that posts infrared data bind calls through the network Business base class.
     */
    public static class IrBusiness extends Business {
        public void postIrDataBind(
                long gid, String vendor,
                String pid, String devId,
                String data, Business.ResultListener<String> listener) {
            // Fixed API name and version; the gateway id is sent as gwId, the sub device value
            // JSON as irDataJSON, and the response reaches listener as a String.
            ThingApiParams requestParams = new ApiParams("thing.m.infrared.data.bind", "2.0");
            requestParams.setGid(gid);
            requestParams.putPostData("vender", vendor);
            requestParams.putPostData("productId", pid);
            requestParams.putPostData("gwId", devId);
            requestParams.putPostData("irDataJSON", data);
            asyncRequest(requestParams, String.class, listener);
        }
    }
}
