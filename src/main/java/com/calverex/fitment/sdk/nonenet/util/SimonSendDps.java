/*
 * Publishes a batch of scene data points to local devices and reports once every entry has
 * finished. Each entry's fitment device id is mapped to a real device id through FitmentManager,
 * and one ThingLocalDevice per real id is cached in this instance for later batches. A
 * CountDownLatch sized to the list is counted down once per entry, at once when the device cannot
 * be resolved or else in the publish callback; a background task waits on it and then calls the
 * completion listener.
 */
package com.calverex.fitment.sdk.nonenet.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.calverex.fitment.sdk.api.model.bean.SimonSceneDpInfo;
import com.calverex.fitment.sdk.nonenet.manager.FitmentManager;
import com.calverex.fitment.sdk.nonenet.presenter.ThingLocalDevice;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.asynclib.schedulers.ThreadEnv;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

public class SimonSendDps {

    /**
     * Reused across calls on the same instance and keyed by real device id.
     */
    private Map<String, ThingLocalDevice> localDevices = new HashMap<>();

    public void sendDps(List<SimonSceneDpInfo> dpInfoList, CallSendComplete callSendComplete){
        if (dpInfoList != null && !dpInfoList.isEmpty()){
            CountDownLatch countDownLatch = new CountDownLatch(dpInfoList.size());
            for (SimonSceneDpInfo info : dpInfoList){
                String devId = info.getDeviceId();
                String dpId = info.getDpId();
                String dpValue = info.getDpValue();
                DeviceBean deviceBeanByFDevId = FitmentManager.getInstance().getDeviceBeanByFDevId(devId);
                // Unresolved entries send nothing but still count down, otherwise the waiting task
                // would never finish.
                if (deviceBeanByFDevId == null || TextUtils.isEmpty(deviceBeanByFDevId.getDevId())){
                    countDownLatch.countDown();
                } else {
                    String realDevId = deviceBeanByFDevId.getDevId();
                    ThingLocalDevice thingLocalDevice = localDevices.get(realDevId);
                    if (thingLocalDevice == null){
                        thingLocalDevice = new ThingLocalDevice(realDevId);
                        localDevices.put(realDevId, thingLocalDevice);
                    }
                    // One data point per publish, with the value kept as a string: dpId "1" with
                    // value "true" gives {"1":"true"}.
                    String json = JSON.toJSONString(new HashMap<String, String>(){
                        {
                            put(dpId,dpValue);
                        }
                    });
                    thingLocalDevice.publishDps(json, new IResultCallback() {
                        @Override
                        public void onError(String errorCode, String errorMessage) {
                            countDownLatch.countDown();
                            L.i("SimonSendDps","send dps onError errorCode=" + errorCode + "errorMessage="+errorMessage);
                        }

                        @Override
                        public void onSuccess() {
                            countDownLatch.countDown();
                            L.i("SimonSendDps","send dps success dpInfo {devId="+realDevId+" dps=" + json);
                        }
                    });
                }
            }
            // Wait for all publishes off the caller's thread, then report completion
            ThreadEnv.backgroundExecutor().execute(()->{
                try{
                    // Only the background thread blocks here; the caller of sendDps does not wait.
                    countDownLatch.await();
                    ThreadEnv.completionExecutor().execute(()->{
                        if (callSendComplete != null){
                            callSendComplete.onComplete();
                        }
                    });
                }catch (InterruptedException e){
                    e.printStackTrace();
                    if (callSendComplete != null){
                        callSendComplete.onComplete();
                    }
                }
            });
        } else {
            // A null or empty list completes synchronously on the caller's thread.
            if (callSendComplete != null){
                callSendComplete.onComplete();
            }
        }
    }

    public interface CallSendComplete{
        void onComplete();
    }
}
