/*
 * Runs a two-step exchange after a device is added. First the offline data point for a single-BLE
 * lock is fetched from the server. Then its active time is published back to the device under that
 * data point's ID. On success the exchange is repeated once, after two seconds, with no listener.
 * A repeat with no listener schedules nothing further, so the chain stops there. The listener
 * passed in hears only the outcome of the first round.
 */
package com.calverex.smart.activator.search.result.presenter;

import android.os.Handler;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.calverex.sdk.os.ThingOSDevice;
import com.calverex.smart.activator.search.result.bean.AmLockOfflineDpBean;
import com.calverex.smart.activator.search.result.business.DeviceAuthBusiness;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.sdk.api.IBleActivatorListener;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.HashMap;
import java.util.Map;

public class AfterAddPresenter {
    private static final String TAG = "AfterAddPresenter";

    public static void publishActiveTime(final long homeId, final DeviceBean deviceBean, AmLockOfflineDpBean bean, final IBleActivatorListener listener) {
        String activeTime = String.valueOf(bean.getActiveTime());
        Map<String, String> dpsMap = new HashMap<>();
        // The map holds a single entry keyed by the data point ID as a string. For example, an ID
        // of 5 with an active time of 1700 is serialized as {"5":"1700"}.
        dpsMap.put(String.valueOf(bean.getDpId()), activeTime);
        String dps = JSON.toJSONString(dpsMap);
        ThingOSDevice.newDeviceInstance(deviceBean.getDevId()).publishDps(dps, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                L.i(AfterAddPresenter.TAG, "sendBleLockCode onError code:" + code + "  error:" + error);
                if (listener != null) {
                    // An empty or null code is reported as 0.
                    int errorCode = 0;
                    if (!TextUtils.isEmpty(code)) {
                        errorCode = Integer.parseInt(code);
                    }
                    listener.onFailure(errorCode, error, null);
                }
            }

            @Override
            public void onSuccess() {
                L.i(AfterAddPresenter.TAG, "sendBleLockCode success");
                // The delayed refetch is scheduled only when a listener is present, and the
                // refetch passes null. This is why the repeat happens exactly once.
                if (listener != null) {
                    // Fetch the offline code again after a delay, this time without a listener
                    new Handler().postDelayed(new Runnable() {
                        @Override // java.lang.Runnable
                        public void run() {
                            AfterAddPresenter.getLockOfflineCode(homeId, deviceBean, null);
                        }
                    }, 2000L);
                    listener.onSuccess(deviceBean);
                }
            }
        });
    }

    public static void getLockOfflineCode(final long homeId, final DeviceBean deviceBean, final IBleActivatorListener listener) {
        // Devices that are not single-BLE are skipped silently, and the listener is never called.
        if (deviceBean == null || !deviceBean.isSingleBle()) {
            return;
        }
        DeviceAuthBusiness business = new DeviceAuthBusiness();
        business.getLockOfflineDp(String.valueOf(homeId), deviceBean.getDevId(), new Business.ResultListener<AmLockOfflineDpBean>() {
            @Override // com.calverex.smart.android.network.Business.ResultListener
            public void onFailure(BusinessResponse bizResponse, AmLockOfflineDpBean bean, String apiName) {
                L.i(AfterAddPresenter.TAG, "getLockOfflineCode failed");
                if (listener != null) {
                    // Server failures are always reported with code 0, using the response's
                    // message.
                    listener.onFailure(0, bizResponse.getErrorMsg(), null);
                }
            }

            @Override // com.calverex.smart.android.network.Business.ResultListener
            public void onSuccess(BusinessResponse bizResponse, AmLockOfflineDpBean bean, String apiName) {
                L.i(AfterAddPresenter.TAG, "getLockOfflineCode succeed");
                // The listener is passed on unchanged, so the publish step reports the final
                // result.
                AfterAddPresenter.publishActiveTime(homeId, deviceBean, bean, listener);
            }
        });
    }
}
