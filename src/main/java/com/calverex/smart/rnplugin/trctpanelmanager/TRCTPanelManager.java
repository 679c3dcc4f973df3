package com.calverex.smart.rnplugin.trctpanelmanager;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.calverex.smart.panel.base.presenter.RNPanelPresenter;
import com.calverex.smart.panel.reactnative.utils.TRCTCommonUtil;
import com.calverex.smart.sdk.api.IResultCallback;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;

import java.util.HashMap;
import java.util.Map;

/**
 * The panel module a panel's JS calls: the panel's information, its dps sent through the panel's
 * presenter (mPanel), the device lists and the panel's texts (getLang). Subclasses supply the
 * presenter and the lists of their kind of panel.
 */
public class TRCTPanelManager extends ReactContextBaseJavaModule {

    private RNPanelPresenter mPanel;
    private final int panelType;

    public TRCTPanelManager(ReactApplicationContext reactContext, int panelType) {
        super(reactContext);
        this.panelType = panelType;
    }

    @Override
    public String getName() {
        return "TYRCTPanelManager";
    }

    public RNPanelPresenter getPanel() {
        return mPanel;
    }

    /** The device of the page the panel shows on (its extra "devId"). */
    public String getDeviceID() {
        Activity activity = getCurrentActivity();
        return activity == null ? null : activity.getIntent().getStringExtra("devId");
    }

    /** The panel's texts; none unless a subclass has them. */
    protected Map getLang() {
        return new HashMap();
    }

    @ReactMethod
    public void getDeviceList(Callback successCallback, Callback errorCallback) {
        errorCallback.invoke(TRCTCommonUtil.createErrorMap("not supported"));
    }

    @ReactMethod
    public void getSubDeviceList(ReadableMap readableMap, Callback successCallback, Callback errorCallback) {
        errorCallback.invoke(TRCTCommonUtil.createErrorMap("not supported"));
    }

    /** The panel's device information, with its texts under "lang" (panel type in "panelType"). */
    @ReactMethod
    public void getPanelInfo(Callback callback) {
        RNPanelPresenter panel = getPanel();
        Map<String, Object> info = new HashMap<>();
        info.put("panelType", panelType);
        info.put("devInfo", panel == null ? null : panel.getDevInfo());
        info.put("lang", getLang());
        callback.invoke(TRCTCommonUtil.mapToWritableMap(info));
    }

    /** Sends the dps of "command" (or of the whole map) through the panel. */
    @ReactMethod
    public void putDpData(ReadableMap readableMap, Callback successCallback, Callback errorCallback) {
        RNPanelPresenter panel = getPanel();
        if (panel == null) {
            errorCallback.invoke(TRCTCommonUtil.createErrorMap("no panel"));
            return;
        }
        ReadableMap dps = readableMap.hasKey("command") ? readableMap.getMap("command") : readableMap;
        panel.send(JSON.toJSONString(dps.toHashMap()), new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                errorCallback.invoke(TRCTCommonUtil.createErrorMap(code + " " + error));
            }

            @Override
            public void onSuccess() {
                successCallback.invoke();
            }
        });
    }
}
