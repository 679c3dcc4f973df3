/*
 * Runs a session that activates Zigbee sub-devices through a LAN gateway and reports each one to
 * the builder's listener. start() arms two timeout messages on a main-thread Handler and starts a
 * 10-second RxJava interval. Each tick calls LanControlModel.enableWifi for the gateway with the
 * seconds left in the session. Gateway frames arrive through onResponse(), which parses the listed
 * products and registers each one as a local device. It then posts the success or error report to
 * the Handler, so listener calls run on the main thread. stop(), called directly, on timeout or
 * from onDestroy(), disposes the timer, sends enableWifi with 0 and clears both timeout messages.
 */
package com.calverex.fitment.sdk.nonenet.presenter;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.calverex.fitment.sdk.api.nonenet.bean.DeviceLocalBean;
import com.calverex.fitment.sdk.api.nonenet.bean.FDeviceBean;
import com.calverex.fitment.sdk.api.nonenet.builder.ThingLanGwSubActivatorBuilder;
import com.calverex.fitment.sdk.api.nonenet.listener.ISubZigbeeActivatorListener;
import com.calverex.fitment.sdk.api.nonenet.listener.IThingLanSubDevActivatorListener;
import com.calverex.fitment.sdk.nonenet.R;
import com.calverex.fitment.sdk.nonenet.bean.SubDevBean;
import com.calverex.fitment.sdk.nonenet.event.LanAnalysisManager;
import com.calverex.fitment.sdk.nonenet.manager.FitmentManager;
import com.calverex.fitment.sdk.nonenet.manager.NoneNetManagerFactory;
import com.calverex.fitment.sdk.nonenet.model.LanControlModel;
import com.calverex.sdk.hardware.enums.FrameTypeEnum;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.config.bean.ConfigErrorRespBean;
import com.calverex.smart.api.MicroContext;
import com.calverex.smart.home.sdk.bean.ApHandlerBean;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.IThingActivator;
import com.calverex.smart.sdk.bean.DeviceBean;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;


public class ThingLanSubConfigImpl implements IThingActivator, ISubZigbeeActivatorListener {
    private final ThingLanGwSubActivatorBuilder builder;
    private final IThingLanSubDevActivatorListener listener;

    /**
     * Bound to the main looper. It carries timeout messages 1 (stop and report error 1006) and 2
     * (stop quietly), and it runs the posted listener reports.
     */
    private Handler handler;

    /**
     * Set in onSubscribe when the interval starts, and disposed by stop().
     */
    private Disposable timerDisposable;

    /**
     * Session start time in milliseconds, used to work out the seconds left on each timer tick.
     */
    private long startTime;
    /**
     * Guards start() against re-entry. stop() resets it so the session can be started again.
     */
    private boolean running;

    public ThingLanSubConfigImpl(ThingLanGwSubActivatorBuilder builder) {
        // The callback reads the listener field only when a message arrives, which is after the
        // constructor has assigned it.
        handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @SuppressLint("CheckResult")
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    // The session timed out. stop() clears message 2 as well, so only this branch
                    // runs when both messages are due.
                    case 1:
                        stop();
                        if (listener != null) {
                            listener.onError("1006", "time out");
                        }
                        break;
                    // Reached only if message 1 was removed earlier, for example after a found
                    // sub-device cancelled it. The session then ends at the timeout without an
                    // error.
                    case 2:
                        stop();
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

        this.builder = builder;
        // Rejects an empty gateway id before this object registers as the sub-device listener, so
        // a failed construction leaves no registration behind.
        if (TextUtils.isEmpty(builder.getGwId())) {
            throw new IllegalArgumentException("deviceId is null");
        }
        this.listener = builder.getListener();

        // From here on, onResponse() receives sub-device frames. onDestroy() undoes this by
        // registering null.
        NoneNetManagerFactory.getControlManager().registerSubZigbeeListener(this);
    }

    /**
     * Passes the remaining time to LanControlModel.enableWifi for the gateway. The gateway's
     * firmware version is added when a local record exists; otherwise the version is null.
     */
    private void enableWifi(int time) {
        FDeviceBean FDeviceBean = NoneNetManagerFactory.getDeviceDataManager().getFDeviceBeanByRealDevId(builder.getGwId());
        String ver = null;
        if (FDeviceBean != null) {
            DeviceLocalBean deviceLocalBean = FDeviceBean.getLocalBean();
            // Assumes any known gateway record has a local bean with an HGW bean; the code does
            // not check either for null.
            ver = deviceLocalBean.getHgwBean().getVersion();
        }
        LanControlModel.enableWifi(builder.getGwId(), time, ver, null);
    }

    /**
     * Runs on the main thread. A device found in the data manager is renamed from its product
     * config and reported as a success; otherwise a one-item JSON list of error beans is sent with
     * code 1007.
     */
    private void reportSubDevResult(SubDevBean.SubDevInfo info) {
        DeviceBean device = NoneNetManagerFactory.getDeviceDataManager().getDeviceBeanByRealDevId(info.getCid());
        FDeviceBean fDeviceBean = NoneNetManagerFactory.getDeviceDataManager().getFDeviceBeanByRealDevId(info.getCid());
        if (device != null) {
            if (handler != null) {
                // Cancels only the error timeout. Message 2 still ends the session when the
                // timeout expires.
                handler.removeMessages(1);
            }
            if (fDeviceBean != null && fDeviceBean.getProductConfigBean() != null) {
                device.name = fDeviceBean.getProductConfigBean().getName();
            }
            listener.onActiveSuccess(device);
        } else {
            //未找到
            ConfigErrorRespBean config = new ConfigErrorRespBean();
            // The name is "pid:" plus the product id, and the id is the sub-device's cid, so the
            // caller can tell which product failed.
            config.setName("pid:" + info.getPid());
            config.setErrorMsg(MicroContext.getApplication().getString(R.string.sub_device_not_found));
            config.setErrorCode("1007");
            config.setId(info.getCid());
            List<ConfigErrorRespBean> configs = new ArrayList<>();
            configs.add(config);
            listener.onError("1007", JSON.toJSONString(configs));
        }
    }

    private void reportDeviceNotFound() {
        listener.onError("1007", MicroContext.getApplication().getString(R.string.sub_device_list_empty));
    }

    /**
     * Decodes the gateway's failure payload with the platform default charset and forwards it as
     * the error message.
     */
    private void reportActiveFailed(byte[] dataBinary) {
        String data = new String(dataBinary, 0, dataBinary.length);
        listener.onError("active failed", data);
    }

    private void clearTimeouts() {
        handler.removeMessages(1);
        handler.removeMessages(2);
    }

    @Override
    public void onDestroy() {
        // Unregisters first, so frames arriving during shutdown no longer reach this instance.
        NoneNetManagerFactory.getControlManager().registerSubZigbeeListener(null);
        stop();
    }

    private void startTimer() {
        startTime = System.currentTimeMillis();
        // Fires at once and then every 10 seconds until disposed. It runs on RxJava's computation
        // scheduler, not the main thread.
        Observable.interval(0L, 10L, TimeUnit.SECONDS)
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        timerDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        LanAnalysisManager.instance.logBehavior("isInstallCode: " + builder.isRetryEnabled());
                        // When retry is enabled, the tick only logs and sends no enableWifi call.
                        if (builder.isRetryEnabled()) {
                            return;
                        }
                        long curTime = System.currentTimeMillis();
                        // Seconds left in the session. For example, with a 120000 ms timeout and
                        // 30000 ms elapsed, this gives (120000 − 30000) / 1000 = 90.
                        int time = (int) ((builder.getTimeout() - (curTime - startTime)) / 1000L);
                        enableWifi(time);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void disposeTimer() {
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
    }

    /**
     * These overrides just forward to the interface's default implementations.
     */
    @Override
    public void fetchDeviceLog(ApHandlerBean bean, IThingResultCallback callback) {
        IThingActivator.super.fetchDeviceLog(bean, callback);
    }

    @Override
    public void queryWifiList(ApHandlerBean bean, IThingResultCallback callback) {
        IThingActivator.super.queryWifiList(bean, callback);
    }

    @Override
    public void reconnectTcp(IResultCallback callback) {
        IThingActivator.super.reconnectTcp(callback);
    }

    @Override
    public int resumeAPConfigWifi(ApHandlerBean bean) {
        return IThingActivator.super.resumeAPConfigWifi(bean);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onResponse(String devId, int type, boolean isSuccess, byte[] dataBinary) {
        // Handles only sub-device report and request frame types; all other types are ignored.
        if (type == FrameTypeEnum.LAN_REPORT_SUB_DEV.getType() || type == FrameTypeEnum.LAN_SUB_DEV_REQUEST.getType()) {
            if (isSuccess) {
                // A successful frame with no payload is logged and dropped, with no report sent to
                // the listener.
                if (dataBinary.length == 0) {
                    L.e("ThingLanSubConfigImpl", "DataBinary length is 0");
                    return;
                }
                // Frames from a device id with no known record, or from a gateway other than the
                // builder's, are dropped.
                FDeviceBean fDeviceBean = FitmentManager.getInstance().getFDeviceBeanByRealDevId(devId);
                if (fDeviceBean == null || !TextUtils.equals(devId, builder.getGwId())) {
                    return;
                }
                // The payload is parsed as JSON into SubDevBean. A null result, or a missing or
                // empty product list, is reported as "list empty" with code 1007.
                SubDevBean subDevBean = JSON.parseObject(dataBinary, SubDevBean.class);
                if (subDevBean == null || subDevBean.getProducts() == null || subDevBean.getProducts().isEmpty()) {
                    // 未找到
                    handler.post(() -> reportDeviceNotFound());
                    return;
                }
                List<SubDevBean.SubDevInfo> products = subDevBean.getProducts();
                // Each product is saved locally with its cid as MAC and the gateway id as mesh id
                // before it is reported. This lets the report look the device up by cid.
                for (SubDevBean.SubDevInfo info : products) {
                    DeviceLocalBean bean = new DeviceLocalBean();
                    bean.setPid(info.getPid());
                    bean.setMac(info.getCid());
                    bean.setMeshId(builder.getGwId());
                    NoneNetManagerFactory.getControlManager().addLocalDevice(bean);
                    handler.post(() -> reportSubDevResult(info));
                }
            } else {
                // Any failed frame of these types is reported, whichever gateway sent it.
                handler.post(() -> reportActiveFailed(dataBinary));
            }
        }
    }

    @Override
    public void start() {
        if (running) return;
        running = true;
        // Both messages share the same delay. Message 1 is queued first, so it runs first unless
        // it has been cancelled.
        handler.sendEmptyMessageDelayed(1, builder.getTimeout());
        handler.sendEmptyMessageDelayed(2, builder.getTimeout());
        startTimer();
    }

    @Override
    public void stop() {
        running = false;
        disposeTimer();
        // Sends a zero time to the gateway once the session ends, whether by timeout, a direct
        // stop or destroy.
        enableWifi(0);
        clearTimeouts();
    }

}
