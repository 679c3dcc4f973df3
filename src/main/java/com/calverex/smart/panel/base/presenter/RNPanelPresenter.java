package com.calverex.smart.panel.base.presenter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.calverex.smart.android.device.api.IPropertyCallback;
import com.calverex.smart.sdk.ThingSdk;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;

import java.util.List;
import java.util.Map;

/**
 * A panel's presenter as the panel's JS module calls it: the device or group information, dps sent
 * and read, properties, the alarm and more pages. What the device reports goes to the JS through
 * mManager. It hears the SDK's event bus from its creation to onDestroy.
 */
public abstract class RNPanelPresenter implements Handler.Callback {

    public final Activity mContext;
    public RNPanelEventManager mManager = new RNPanelEventManager();
    protected final Handler mHandler = new Handler(Looper.getMainLooper(), this);

    public RNPanelPresenter(Activity context) {
        this.mContext = context;
        ThingSdk.getEventBus().register(this);
    }

    /** The React context of the panel: mManager's events go to it from now on. */
    public void setReactContext(ReactContext reactContext) {
        mManager = new RNPanelEventManager(reactContext);
    }

    public RNPanelEventManager getRNPanelEventManager() {
        return mManager;
    }

    /** The panel's device or group information (a WritableMap, or null when it is gone). */
    public abstract Object getDevInfo();

    public abstract WritableMap getDevInfo(DeviceBean deviceBean);

    public abstract String getTitle();

    public abstract int getMenuType();

    public abstract void gotoMoreActivity();

    public abstract void gotoAlarmActivity(String dp);

    /** Panels without dp alarm pages open none. */
    public void gotoDpAlarmActivity(String dpId, String taskName, int repeatModel, int titleBackgroundColor) {
    }

    public void gotoBleAlarmActivity(String dpId, String taskName, int repeatModel, int titleBackgroundColor) {
    }

    public abstract void send(String dps, IResultCallback callback);

    public abstract void sendByInternet(String dps, IResultCallback callback);

    public abstract void sendByIntranet(String dps, IResultCallback callback);

    public abstract void getDp(String dp, IResultCallback callback);

    public abstract void getDeviceProperty(IPropertyCallback<Map> callback);

    public abstract void saveDeviceProperty(String code, String value, IResultCallback callback);

    /** Without a device to ask, a dps query fails. */
    public void getDpsInfo(List<Integer> dpIds, IResultCallback callback) {
        callback.onError("11001", "not supported");
    }

    /** The order of the dps is kept only where a subclass supports it; otherwise the dps are sent as they are. */
    public void sendCustomOrderDpData(String dps, String order, IResultCallback callback) {
        send(dps, callback);
    }

    /** The panel page was opened for a shared device or group (launch extra "isShare"). */
    public boolean isShare() {
        return mContext.getIntent().getBooleanExtra("isShare", false);
    }

    /** The panel page was opened without the firmware check (launch extra "disableOTACheck"). */
    public boolean isOTACheckDisabled() {
        return mContext.getIntent().getBooleanExtra("disableOTACheck", false);
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
        ThingSdk.getEventBus().unregister(this);
        mHandler.removeCallbacksAndMessages(null);
        mManager.onDestroy();
    }
}
