/*
 * Activates a gateway over the local network and reports the outcome to the builder's listener.
 * start loads a key from the app assets, passes it to the network layer as its security content,
 * starts a LanTCPConfig for the builder's gateway id, and arms a timeout message. The TCP config
 * calls back through ILANGwConfigListener: onFind reports a step, and onDevOnline and
 * onActiveError report success or failure and then call stop, which destroys the TCP config and
 * cancels the timeout. Listener calls are posted to the main-looper handler, so they reach the
 * listener on the main thread.
 */
package com.calverex.fitment.sdk.nonenet.presenter;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.calverex.fitment.sdk.api.nonenet.builder.ThingLanGwActivatorBuilder;
import com.calverex.fitment.sdk.api.nonenet.listener.ILANGwConfigListener;
import com.calverex.fitment.sdk.api.nonenet.listener.IThingLanActivatorListener;
import com.calverex.fitment.sdk.api.util.FitmentUtils;
import com.calverex.fitment.sdk.nonenet.event.LanAnalysisManager;
import com.calverex.fitment.sdk.nonenet.manager.LanTCPConfig;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.common.utils.ThingUtil;
import com.calverex.smart.android.device.ThingNetworkInterface;
import com.calverex.smart.home.sdk.bean.ApHandlerBean;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.IThingActivator;
import com.calverex.smart.sdk.bean.DeviceBean;


public class ThingLanGwConfigImpl implements IThingActivator, ILANGwConfigListener {
    private IThingLanActivatorListener listener;
    private ThingLanGwActivatorBuilder builder;
    private LanTCPConfig tcpConfig;
    // 超时
    private final long timeoutMillis;
    /**
     * Stops a second start from re-arming the timeout until stop clears it.
     */
    private boolean started;
    // Message 1 signals that the activation timed out
    private Handler timeoutHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // On timeout, stop runs first, so the TCP config is destroyed before the listener gets
            // error code "1006".
            if (msg.what == 1) {
                stop();
                if (listener != null) {
                    listener.onError("1006", "time out");
                }
            }
            return false;
        }
    });

    public ThingLanGwConfigImpl(ThingLanGwActivatorBuilder builder) {
        this.listener = builder.getListener();
        this.builder = builder;
        timeoutMillis = builder.getTimeout();
    }

    @Override
    public void fetchDeviceLog(ApHandlerBean apHandlerBean, IThingResultCallback iThingResultCallback) {
        IThingActivator.super.fetchDeviceLog(apHandlerBean, iThingResultCallback);
    }

    @Override
    public void reconnectTcp(IResultCallback iResultCallback) {
        IThingActivator.super.reconnectTcp(iResultCallback);
    }

    @Override
    public int resumeAPConfigWifi(ApHandlerBean apHandlerBean) {
        return IThingActivator.super.resumeAPConfigWifi(apHandlerBean);
    }

    @Override
    public void queryWifiList(ApHandlerBean apHandlerBean, IThingResultCallback iThingResultCallback) {
        IThingActivator.super.queryWifiList(apHandlerBean, iThingResultCallback);
    }

    private void createTcpConfig() {
        // The TCP config reports back to this object as its ILANGwConfigListener.
        tcpConfig = new LanTCPConfig(builder.getGwId(), this);
    }

    @Override
    public void start() {
        if (started) {
            return;
        }
        started = true;
        // stop nulls tcpConfig, so a start after stop builds and starts a new TCP config.
        if(tcpConfig==null){
            LanAnalysisManager.INSTANCE.logBehavior("Gateway distribution network:[Start] ");
            createTcpConfig();
            // Load the fixed key from the assets and hand it to the network layer
            byte[] key = ThingUtil.getAssetsData(FitmentUtils.getContext(),
                    "fixed_key.bmp", "YOUR_ASSET_KEY".getBytes());
            new StringBuilder().append("Gateway distribution network: [key ")
                    .append(key == null ? 0 : key.length).append("]");
            ThingNetworkInterface.setSecurityContent(key);
            tcpConfig.start();
        }
        // The timeout is armed on every start that passes the started guard.
        timeoutHandler.sendEmptyMessageDelayed(1, timeoutMillis);
    }

    @Override
    public void stop() {
        // Can be called more than once: a null tcpConfig is skipped and removing absent messages
        // does nothing.
        if(tcpConfig!=null){
            tcpConfig.onDestroy();
        }
        tcpConfig =null;
        timeoutHandler.removeMessages(1);
        started = false;
    }

    @Override
    @SuppressLint("CheckResult")
    public void onActiveError(String token, String e) {
        L.e("ThingLanGwConfigImpl", "onActiveError:" + e);
        // A null message skips the listener but still stops the activation.
        if (listener != null && e != null) {
            timeoutHandler.post(() -> listener.onError(token, e));
        }
        stop();
    }

    @Override
    public void onDestroy() {
        stop();
        // Clearing the listener means later events and timeouts reach no one.
        listener = null;
        builder = null;
        if (tcpConfig != null) {
            tcpConfig.onDestroy();
        }
    }

    @Override
    @SuppressLint("CheckResult")
    public void onDevOnline(final DeviceBean device) {
        L.i("ThingLanGwConfigImpl", "onDevOnline");
        if (listener != null) {
            // The success report is posted, so it reaches the listener after stop has already run.
            timeoutHandler.post(() -> listener.onActiveSuccess(device));
        }
        stop();
    }

    @Override
    @SuppressLint("CheckResult")
    public void onFind(final String token) {
        new StringBuilder().append("onFind:").append(token);
        // An empty token is not reported as a step.
        if (!TextUtils.isEmpty(token) && listener != null) {
            timeoutHandler.post(() -> listener.onStep("device_find", token));
        }
    }

}
