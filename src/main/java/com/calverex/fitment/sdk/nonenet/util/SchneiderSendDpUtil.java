/*
 * Sends one fixed data point to a device, DP 120 set to "Enable", but only when both ids are
 * present and the product id is found in the house manager's room id list. The shared instance
 * keeps one control model per device id, built lazily, so repeated sends to the same device reuse
 * it, and the send result is only logged.
 */
package com.calverex.fitment.sdk.nonenet.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.calverex.fitment.sdk.nonenet.manager.FitmentManager;
import com.calverex.fitment.sdk.nonenet.manager.IHouseManager;
import com.calverex.fitment.sdk.nonenet.model.ThingFitmentDevControlModel;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.sdk.ThingSdk;
import com.calverex.smart.sdk.api.IResultCallback;

import java.util.HashMap;
import java.util.Map;

public class SchneiderSendDpUtil {
    private static SchneiderSendDpUtil instance;
    /**
     * Keyed by device id and allocated on the first send that passes the checks.
     */
    private Map<String, ThingFitmentDevControlModel> deviceModels;


    /**
     * Created on the first call and returned unchanged on later calls.
     */
    public static SchneiderSendDpUtil getInstance() {
        if (instance == null) {
            instance = new SchneiderSendDpUtil();
        }
        return instance;
    }

    // Checks whether the house manager lists the given product id
    private boolean isDeviceInHouse(String productId) {
        // An empty id, a missing house manager or a missing room id list all count as not in the
        // house.
        if (TextUtils.isEmpty(productId)) return false;
        IHouseManager houseManager = FitmentManager.getInstance().getHouseManager();
        if (houseManager != null && houseManager.getRoomIds() != null) {
            return houseManager.getRoomIds().contains(productId);
        }
        return false;
    }

    public void sendSpecialDp(String productId, String devId) {
        if (TextUtils.isEmpty(productId) || TextUtils.isEmpty(devId)||!isDeviceInHouse(productId)) {
            L.e("LocalSample", "not contoso dp ProductId: " +productId);
            return;
        }
        L.e("LocalSample", "send special DP ProductId: " +productId);
        // Serialises to {"120":"Enable"}; the same string appears in both callback logs.
        String json = JSON.toJSONString(new HashMap<String, String>(){
            {
                put("120", "Enable");
            }
        });
        if (deviceModels == null) {
            deviceModels = new HashMap<>();
        }
        ThingFitmentDevControlModel model = deviceModels.get(devId);
        if (model == null) {
            // Each new model is bound to the application context taken from ThingSdk.
            model = new ThingFitmentDevControlModel(ThingSdk.getApplication(), devId);
            deviceModels.put(devId, model);
        }
        model.sendCommand(json, new IResultCallback() {
            @Override
            public void onError(String errorCode, String errorMessage) {
                L.e("LocalSample", "Publish dp onError : " +json + " : " + errorCode+ " " + errorMessage +" " + productId);
            }

            @Override
            public void onSuccess() {
                L.i("LocalSample", "Publish dp succeed : " +json + " : " + devId);
            }
        });
    }
}
