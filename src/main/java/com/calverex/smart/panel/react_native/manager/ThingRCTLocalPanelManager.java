/*
 * Serves a React Native panel from locally held house data. getDeviceList and getSubDeviceList
 * read the house from FitmentManager and turn each always-real device into a map for the JS
 * callback. getLang loads a cached language file keyed by product id and i18n time, both read from
 * the current activity's intent and cached in fields. getPanel lazily builds a
 * RNDeviceLocalPanelPresenter once an activity and an active catalyst instance exist, and writes
 * it into the superclass's field by reflection so inherited methods use the same presenter.
 */
package com.calverex.smart.panel.react_native.manager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.calverex.fitment.sdk.api.nonenet.bean.FDeviceBean;
import com.calverex.fitment.sdk.api.nonenet.bean.HouseInfoBean;
import com.calverex.fitment.sdk.nonenet.manager.FitmentManager;
import com.calverex.smart.panel.base.presenter.RNPanelPresenter;
import com.calverex.smart.panel.react_native.presenter.RNDeviceLocalPanelPresenter;
import com.calverex.smart.panel.reactnative.utils.TRCTCommonUtil;
import com.calverex.smart.rnplugin.trctpanelmanager.TRCTPanelManager;
import com.calverex.smart.rnplugin.trctpanelmanager.view.IDeviceChangeCallback;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.utils.FileUtil;
import com.calverex.stencil.utils.ThingRCTFileUtil;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("TuyaCheckDestroy")
public class ThingRCTLocalPanelManager extends TRCTPanelManager {

    /**
     * Written only under the lock in getPanel; volatile so the unlocked first check in getPanel on
     * another thread sees the fully built presenter.
     */
    private volatile RNPanelPresenter presenter = null;

    /**
     * Cached i18n timestamp; a value of 0 or less means it has not been read yet (see getI18Time).
     */
    private long mI18Time;

    private String mProductId;

    public ThingRCTLocalPanelManager(ReactApplicationContext reactContext) {
        super(reactContext, 0);
    }

    /**
     * Reads the "EXTRA_KEY_I18TIME" long from the activity's intent, defaulting to 0 when absent;
     * a null activity also gives 0, which getLang treats as no language file.
     */
    public static long getPanelI18Time(Activity activity) {
        if (activity != null) {
            return activity.getIntent().getLongExtra("EXTRA_KEY_I18TIME", 0);
        }
        return 0;
    }

    /**
     * Returns the "EXTRA_KEY_PRODUCT_ID" string extra, or null when the activity is null or the
     * extra is absent.
     */
    public static String getPanelProductID(Activity activity) {
        if (activity != null) {
            return activity.getIntent().getStringExtra("EXTRA_KEY_PRODUCT_ID");
        }
        return null;
    }

    @Override
    public boolean canOverrideExistingModule() {
        return true;
    }

    @Override
    @ReactMethod
    public void getDeviceList(Callback successCallback, Callback errorCallback) {
        // A null house means no local home is loaded; only the error callback runs, with a map
        // built from the message.
        HouseInfoBean house = FitmentManager.getInstance().getHouseInfo();
        if (house != null) {
            List<FDeviceBean> devList = house.getDeviceBeanList();
            WritableArray array = Arguments.createArray();
            // Only devices flagged as always real are reported, and only when FitmentManager
            // resolves them to a DeviceBean; others are skipped, so the array can be shorter than
            // devList or empty.
            for (FDeviceBean fDeviceBean : devList) {
                if (fDeviceBean.isAlwaysRealDevice()){
                    DeviceBean deviceBean = FitmentManager.getInstance().getDeviceBeanByFDevId(fDeviceBean.getDevId());
                    if (deviceBean != null) {
                        WritableMap map = Arguments.createMap();
                        map.putString("devId", deviceBean.getDevId());
                        map.putString("name", deviceBean.getName());
                        map.putString("pcc", deviceBean.getCategory());
                        map.putString("iconUrl", deviceBean.getIconUrl());
                        map.putString("nodeId", deviceBean.getNodeId());
                        map.putBoolean("isOnline", deviceBean.getIsOnline());
                        map.putInt("capability", deviceBean.getProductBean().getCapability());
                        // productId comes from the fitment record, not the DeviceBean;
                        // getSubDeviceList builds the same map without this key.
                        map.putString("productId",fDeviceBean.getProductId());
                        array.pushMap(map);
                    }
                }
            }
            successCallback.invoke(array);
        } else {
            errorCallback.invoke(TRCTCommonUtil.createErrorMap("home not exit"));
        }
    }

    /**
     * Reads the intent only while the cache is 0 or less and an activity exists; with no activity
     * the cache resets to 0, so a later activity triggers a fresh read. Example: intent value 42
     * gives 42 on the first call and later calls reuse it; a call with no activity returns 0.
     */
    public long getI18Time() {
        if (mI18Time <= 0 && getCurrentActivity() != null) {
            mI18Time = getPanelI18Time(getCurrentActivity());
        } else if (getCurrentActivity() == null) {
            mI18Time = 0;
        }
        return mI18Time;
    }


    @Override
    protected Map getLang() {
        Map sourceDeviceMap = new HashMap();
        String productIDString = getProductID();
        long i18Time = getI18Time();
        if (i18Time > 0 && !TextUtils.isEmpty(productIDString)) {
            String result = FileUtil.readFile(ThingRCTFileUtil.getLangFilePath(productIDString, i18Time));
            try {
                sourceDeviceMap = JSON.parseObject(result, HashMap.class);
            } catch (Exception e) {
            }
        }
        return sourceDeviceMap;
    }

    @Override
    public RNPanelPresenter getPanel() {
        // Double-checked locking: the outer check skips the lock once a presenter exists, and the
        // inner check stops two threads from each building one.
        if (presenter == null) {
            synchronized (this) {
                // With no activity or no active catalyst instance nothing is built and null is
                // returned; the next call tries again.
                if (presenter == null && getCurrentActivity() != null) {

                    if (getReactApplicationContext().hasActiveCatalystInstance()) {
                        // The device id comes from the superclass's getDeviceID, so the presenter
                        // is bound to that device for its whole life.
                        RNPanelPresenter newPresenter = new RNDeviceLocalPanelPresenter(getCurrentActivity(), getDeviceID());
                        newPresenter.setReactContext(getReactApplicationContext());
                        // The installed device-change callback does nothing with the event.
                        newPresenter.getRNPanelEventManager().setDeviceChangeCallback(new IDeviceChangeCallback() {
                            @Override
                            public void onDeviceChanged(String event) {

                            }
                        });
                        // The superclass keeps its presenter in a private field
                        try {
                            // If the lookup or write fails, the stack trace is printed and the
                            // presenter is still cached below, so getPanel returns it while the
                            // superclass field keeps its previous value.
                            Field field = TRCTPanelManager.class.getDeclaredField("mPanel");
                            field.setAccessible(true);
                            field.set(this, newPresenter);
                        } catch (Throwable t) {
                            t.printStackTrace();
                        }
                        presenter = newPresenter;
                    }
                }
            }
        }
        return presenter;
    }

    @Override
    @ReactMethod
    public void getPanelInfo(Callback callback) {
        // Delegates unchanged to the superclass; the override carries @ReactMethod on this class.
        super.getPanelInfo(callback);
    }

    public String getProductID() {
        // Null or "" triggers a read from the intent. An absent extra stays null and is retried on
        // the next call. A missing activity sets "", which is read again once an activity
        // returns.
        if (TextUtils.isEmpty(mProductId) && getCurrentActivity() != null) {
            mProductId = getPanelProductID(getCurrentActivity());
        } else if (getCurrentActivity() == null) {
            mProductId = "";
        }
        return mProductId;
    }

    @Override
    @ReactMethod
    public void getSubDeviceList(ReadableMap readableMap, Callback successCallback, Callback errorCallback) {
        // Ignores readableMap and returns the same device set as getDeviceList, without the
        // productId key; a null house reports the same error.
        HouseInfoBean house = FitmentManager.getInstance().getHouseInfo();
        if (house != null) {
            List<FDeviceBean> devList = house.getDeviceBeanList();
            WritableArray array = Arguments.createArray();
            for (FDeviceBean fDeviceBean : devList) {
                if (fDeviceBean.isAlwaysRealDevice()){
                    DeviceBean deviceBean = FitmentManager.getInstance().getDeviceBeanByFDevId(fDeviceBean.getDevId());
                    if (deviceBean != null) {
                        WritableMap map = Arguments.createMap();
                        map.putString("devId", deviceBean.getDevId());
                        map.putString("name", deviceBean.getName());
                        map.putString("pcc", deviceBean.getCategory());
                        map.putString("iconUrl", deviceBean.getIconUrl());
                        map.putString("nodeId", deviceBean.getNodeId());
                        map.putBoolean("isOnline", deviceBean.getIsOnline());
                        map.putInt("capability", deviceBean.getProductBean().getCapability());
                        array.pushMap(map);
                    }
                }
            }
            successCallback.invoke(array);
        } else {
            errorCallback.invoke(TRCTCommonUtil.createErrorMap("home not exit"));
        }
    }

    @Override
    @ReactMethod
    public void putDpData(ReadableMap readableMap, Callback successCallback, Callback errorCallback) {
        // Delegates unchanged to the superclass; the override carries @ReactMethod on this class.
        super.putDpData(readableMap, successCallback, errorCallback);
    }
}
