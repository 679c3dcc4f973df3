/*
 * Drives a polling loop that asks the server which devices have joined, until a timeout, and
 * reports each newly seen device to the listener. Each step runs as a message on the inherited
 * handler: start() queues a device-list request 2 s out and a timeout after timeOut ms. The
 * subclass's requestDevices() answers by posting MSG_DISCOVERY or MSG_STATUS_FAIL, and both queue
 * the next request unless the failure code is EXPIRE. Seen devices are tracked by gateway id in
 * discoveredDevices, and stop() sets the stopped flag and cancels queued polls and the timeout.
 */
package com.calverex.fitment.sdk.activator.core;

import android.os.Message;
import android.text.TextUtils;

import com.calverex.fitment.sdk.bean.ThingFitmentActivatorBuilder;
import com.calverex.smart.android.mvp.bean.Result;
import com.calverex.smart.android.mvp.presenter.BasePresenter;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.ApHandlerBean;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.interior.device.bean.GwDevResp;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.IThingActivator;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.api.IThingSmartActivatorListener;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;


public abstract class AbstractActivator extends BasePresenter implements IThingActivator {

    /**
     * Milliseconds before polling ends; the constructor replaces this default with the builder's
     * value.
     */
    protected long timeOut = 120000L;
    /**
     * Checked by handleMessage and scheduleStatusCheck, so replies arriving after stop() are
     * dropped and no new poll is queued.
     */
    protected boolean stopped = false;

    // 已经发现的设备
    protected Map<String, Boolean> discoveredDevices = new HashMap<>();

    protected IThingSmartActivatorListener listener;

    /**
     * Queues the next MSG_LOWLEVEL_GET_DEVICELIST 2000 ms out, so the server is polled about every
     * 2 s plus the request time.
     */
    private void scheduleStatusCheck() {
        if (stopped) {
            return;
        }
        mHandler.sendEmptyMessageDelayed(MSG_LOWLEVEL_GET_DEVICELIST, 2000);
    }

    protected static final int MSG_LOWLEVEL_GET_DEVICELIST = 23;
    protected static final int MSG_LOWLEVEL_TIMEOUT = 1;
    protected static final int MSG_DISCOVERY = 9;
    protected static final int MSG_STATUS_FAIL = 8;

    public AbstractActivator(ThingFitmentActivatorBuilder builder) {
        super();
        this.timeOut = builder.getTimeOut();
        this.listener = builder.getListener();
    }

    protected abstract void requestDevices();

    /**
     * Wraps code and text in a Result so handleMessage can read getErrorCode(); nothing is sent
     * while the handler is null.
     */
    protected void sendErrorMessage(int what, String code, String msg) {
        if (mHandler != null) {
            Message message = mHandler.obtainMessage(what);
            message.obj = new Result(code, msg);
            mHandler.sendMessage(message);
        }
    }

    protected void sendResultMessage(int what, Object obj) {
        if (mHandler != null) {
            Message message = mHandler.obtainMessage(what);
            message.obj = new Result(obj);
            mHandler.sendMessage(message);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (stopped) {
            return false;
        }
        switch (msg.what) {
            case MSG_DISCOVERY:
                // The next poll is queued before parsing, so a malformed payload, caught below,
                // does not end the loop.
                scheduleStatusCheck();
                try {
                    onDevicesFound((ArrayList<GwDevResp>) ((Result) msg.obj).getObj());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case MSG_STATUS_FAIL:
                Result result = (Result) msg.obj;
                // Any other failure keeps polling; after EXPIRE nothing is queued, and the run
                // waits for the pending timeout.
                if (!TextUtils.equals(result.getErrorCode(), "EXPIRE")) {
                    scheduleStatusCheck();
                }

                break;
            case MSG_LOWLEVEL_GET_DEVICELIST:
                requestDevices();
                break;
            case MSG_LOWLEVEL_TIMEOUT:
                // stop() runs first, which clears discoveredDevices and cancels queued polls, and
                // only then is the listener checked.
                stop();
                if (listener != null) {
                    if (discoveredDevices.isEmpty()) {
                        listener.onError("1006", "time out");
                    }
                }
                break;
            default:
                break;
        }
        return super.handleMessage(msg);
    }

    /**
     * Reports each device whose gateway id is new, building a DeviceBean from the response's id,
     * name and icon.
     */
    private void onDevicesFound(ArrayList<GwDevResp> devices) {
        if (devices == null || devices.size() == 0) {
            return;
        }

        for (GwDevResp lowLevelDevInfo : devices) {
            String devId = lowLevelDevInfo.getGwId();
            // The map is empty only for the first device of the first non-empty batch, so these
            // two steps fire once per run, carrying that device's gateway id.
            if (discoveredDevices.isEmpty()) {
                listener.onStep("device_find", devId);
                listener.onStep("device_bind_success", devId);
            }
            if (discoveredDevices.get(devId) == null) {
                discoveredDevices.put(devId, true);

                final DeviceBean deviceBean = new DeviceBean();
                deviceBean.setName(lowLevelDevInfo.getName());
                deviceBean.setDevId(lowLevelDevInfo.getId());
                deviceBean.setIconUrl(lowLevelDevInfo.getIconUrl());

                // Looks up the full device by id; on error the locally built bean is reported
                // instead, so either way the device is reported as activated.
                ThingHomeSdk.getDataInstance().queryDev(deviceBean.getDevId(), new IThingDataCallback<DeviceBean>() {
                    @Override
                    public void onSuccess(DeviceBean result) {
                        listener.onActiveSuccess(result);
                    }

                    @Override
                    public void onError(String errorCode, String errorMessage) {
                        listener.onActiveSuccess(deviceBean);

                    }
                });
            }

        }

    }

    /**
     * Clears the stopped flag so a stopped activator can run again; the first poll comes 2 s
     * later.
     */
    @Override
    public void start() {
        stopped = false;
        scheduleStatusCheck();
        mHandler.sendEmptyMessageDelayed(MSG_LOWLEVEL_TIMEOUT, timeOut);
    }

    /**
     * Removes only the timeout and poll messages; DISCOVERY or STATUS_FAIL replies already posted
     * stay queued.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        discoveredDevices.clear();
        if (mHandler != null) {
            mHandler.removeMessages(MSG_LOWLEVEL_TIMEOUT);
            mHandler.removeMessages(MSG_LOWLEVEL_GET_DEVICELIST);
        }
    }

    @Override
    public void stop() {
        stopped = true;
        onDestroy();
    }


    /**
     * These four overrides only forward to the IThingActivator default implementations.
     */
    @Override
    public void fetchDeviceLog(ApHandlerBean deviceConfig, IThingResultCallback resultCallback) {
        IThingActivator.super.fetchDeviceLog(deviceConfig, resultCallback);
    }

    @Override
    public void reconnectTcp(IResultCallback callback) {
        IThingActivator.super.reconnectTcp(callback);
    }

    @Override
    public void queryWifiList(ApHandlerBean deviceConfig, IThingResultCallback resultCallback) {
        IThingActivator.super.queryWifiList(deviceConfig, resultCallback);
    }

    @Override
    public int resumeAPConfigWifi(ApHandlerBean deviceConfig) {
        return IThingActivator.super.resumeAPConfigWifi(deviceConfig);
    }
}
