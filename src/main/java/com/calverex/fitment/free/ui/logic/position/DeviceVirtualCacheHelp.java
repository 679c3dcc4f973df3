/*
 * Keeps one process-wide map from device id to the virtual data points that the fitment task
 * service returns for that device. Callers can then look up a data point by device and id without
 * sending a new request. loadVirtualDevices fills the map asynchronously and getVirtualDp reads
 * it, so a read before the first successful load finds nothing.
 */
package com.calverex.fitment.free.ui.logic.position;

import android.text.TextUtils;

import com.calverex.fitment.interior.ThingFitmentInteriorSDK;
import com.calverex.fitment.interior.api.IThingFitmentSmartTaskInterior;
import com.calverex.fitment.sdk.bean.FitmentTemplateDp;
import com.calverex.fitment.sdk.callback.IThingFitmentResultCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeviceVirtualCacheHelp implements IDeviceVirtualCache{

    /**
     * Created lazily from the id of the first valid load and reused afterward, so later loads with
     * a different id still go through this first instance.
     */
    private IThingFitmentSmartTaskInterior taskInterior;
    private Map<String, List<FitmentTemplateDp>> dpCache = new HashMap<>();

    private DeviceVirtualCacheHelp(){
    }

    /**
     * Holder idiom: the instance is built the first time getInstance touches this class, and class
     * initialization ensures there is only one instance without explicit locking.
     */
    private static class DeviceVirtualCacheHelpInstanceHolder{
        public static DeviceVirtualCacheHelp instance = new DeviceVirtualCacheHelp();
    }

    public static IDeviceVirtualCache getInstance(){
        return DeviceVirtualCacheHelpInstanceHolder.instance;

    }

    @Override
    public void loadVirtualDevices(String id, List<String> deviceIds) {
        if (TextUtils.isEmpty(id) || deviceIds == null || deviceIds.isEmpty()) {
            return;
        }

        if (taskInterior == null) {
            taskInterior = ThingFitmentInteriorSDK.newFitmentTaskInteriorInstance(id);
        }

        // Joins the ids with commas and no trailing separator; for example, [a, b, c] becomes
        // "a,b,c".
        StringBuilder idStrBuilder = new StringBuilder();
        for (int i = 0; i < deviceIds.size(); i++) {
            idStrBuilder.append(deviceIds.get(i));
            if (i != deviceIds.size() - 1) {
                idStrBuilder.append(",");
            }
        }

        taskInterior.queryDeviceVirtualList(id, idStrBuilder.toString(), new IThingFitmentResultCallback<Map<String, List<FitmentTemplateDp>>>() {
            @Override
            public void onSuccess(Map<String, List<FitmentTemplateDp>> result) {
                if (result != null && !result.isEmpty()) {
                    // Clearing before putAll drops devices that are absent from the new response;
                    // a null or empty response leaves the old cache unchanged.
                    dpCache.clear();
                    dpCache.putAll(result);
                }

            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                new StringBuilder().append("queryDeviceVirtualList onError--errorCode:").append(errorCode)
                        .append("errorMessage:").append(errorMessage);

            }
        });
    }

    @Override
    public FitmentTemplateDp getVirtualDp(String deviceId, String code) {
        List<FitmentTemplateDp> dps = getDpList(deviceId);

        if (dps == null || dps.isEmpty()) {
            return null;
        }

        // Returns the first entry whose dp id equals code, or null when nothing matches or the
        // device has no cached list.
        for (FitmentTemplateDp dp: dps
             ) {
            if (TextUtils.equals(dp.getDpId(), code)){
                return dp;
            }
        }


        return null;
    }

    public List<FitmentTemplateDp> getDpList(String devId) {
        return dpCache.get(devId);
    }
}
