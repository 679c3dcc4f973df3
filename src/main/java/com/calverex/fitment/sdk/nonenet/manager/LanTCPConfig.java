/*
 * Activates LAN gateways found on the network and reports the outcome to an ILANGwConfigListener.
 * start registers a gateway search listener, and each newly found gateway is passed to the
 * hardware layer when one exists. That gateway is then polled every four seconds with an
 * activation request. Replies arrive through onResponse, because the constructor registers this
 * object as the local device manager's Zigbee listener. A success stores the gateway as a local
 * device, reports it and syncs the time zone and timestamp to it, while a failure stops polling
 * only that gateway. cancel stops the search and every poll.
 */
package com.calverex.fitment.sdk.nonenet.manager;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calverex.fitment.sdk.api.nonenet.bean.DeviceLocalBean;
import com.calverex.fitment.sdk.api.nonenet.bean.FDeviceBean;
import com.calverex.fitment.sdk.api.nonenet.listener.ILANGwConfigListener;
import com.calverex.fitment.sdk.api.nonenet.listener.IZigbeeActivatorListener;
import com.calverex.fitment.sdk.base.ManagerFactory;
import com.calverex.fitment.sdk.nonenet.R;
import com.calverex.fitment.sdk.nonenet.event.LanAnalysisManager;
import com.calverex.fitment.sdk.nonenet.model.LanControlModel;
import com.calverex.fitment.sdk.nonenet.util.DevUtil;
import com.calverex.fitment.sdk.nonenet.util.SchneiderSendDpUtil;
import com.calverex.sdk.hardware.enums.FrameTypeEnum;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.config.bean.ConfigErrorRespBean;
import com.calverex.smart.android.hardware.bean.HgwBean;
import com.calverex.smart.android.mvp.presenter.BasePresenter;
import com.calverex.smart.api.MicroContext;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.api.IThingGwSearcher;
import com.calverex.smart.home.sdk.api.config.IConfig;
import com.calverex.smart.home.sdk.bean.ApHandlerBean;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.interior.hardware.IThingHardware;
import com.calverex.smart.sdk.bean.DeviceBean;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;


/**
 * LAN TCP gateway activation
 *
 */
public class LanTCPConfig extends BasePresenter implements IConfig, IZigbeeActivatorListener {

    /**
     * Home that the found gateways are activated into.
     */
    private String homeId;
    private ILANGwConfigListener configListener;
    /**
     * Polling subscription for each gateway id, put in by onSubscribe; handleDevFind starts
     * polling only for ids not yet present, and cancel disposes and empties the map.
     */
    private Map<String, Disposable> disposables = new ConcurrentHashMap<>();
    /**
     * Set once an activation reply yields a device bean; after that, further activation frames are
     * only logged.
     */
    private boolean activated = false;

    private IThingGwSearcher gwSearcher;

    /**
     * May be null; every use below is null-checked.
     */
    private IThingHardware hardware;

    /**
     * Registers this object with the local device manager so activation replies reach onResponse,
     * and creates the searcher that start and cancel use.
     */
    public LanTCPConfig(String homeId, ILANGwConfigListener configListener) {
        this.homeId = homeId;
        this.configListener = configListener;
        this.gwSearcher = ThingHomeSdk.getActivatorInstance().newThingGwActivator().newSearcher();
        NoneNetManagerFactory.getLocalDeviceManager().registerZigbeeListener(this);
        this.hardware = ManagerFactory.getHardwarePlugin().getHardwareInstance();
    }

    /**
     * Stops one gateway's polling without touching the other gateways' subscriptions.
     */
    private void disposeSubscription(String gwId) {
        Disposable disposable = disposables.get(gwId);
        if (disposable != null) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }

    @Override
    public void queryWifiList(ApHandlerBean dev, IThingResultCallback handler) {
        IConfig.super.queryWifiList(dev, handler);
    }

    @Override
    public int resumeAPConfigWifi(ApHandlerBean dev) {
        return IConfig.super.resumeAPConfigWifi(dev);
    }

    @Override
    public void start(int pid) {

    }

    /**
     * Each gateway the searcher reports goes to handleDevFind; cancel unregisters this listener.
     */
    @Override
    public void start() {
        // Device found
        gwSearcher.registerGwSearchListener(hgwBean -> handleDevFind(hgwBean));
    }

    /**
     * Gateway found
     */
    private void handleDevFind(HgwBean hgwBean) {
        if (hgwBean == null) {
            return;
        }

        // Bound device, return directly
        FDeviceBean realDevRealBean = FitmentManager.getInstance()
                .getFDeviceBeanByRealDevId(hgwBean.getGwId());

        // A gateway already bound as a real device of the house is skipped and never polled.
        if (realDevRealBean != null && realDevRealBean.isAlwaysRealDevice()) {
            LanAnalysisManager.instance.logBehavior("Device already exists");
            return;
        }
        FDeviceBean fDeviceBean = FitmentManager.getInstance()
                .getFDeviceBeanByFDevId(FitmentManager.getInstance().currentActiveFDevId);
        LanAnalysisManager.instance.logBehavior("Current active fDevid：" + FitmentManager.getInstance()
                .currentActiveFDevId);
        LanAnalysisManager.instance.logBehavior("onDevFind HgwBean:" + hgwBean.toString());
        // A product id that differs from the currently active fitment device is only logged;
        // activation still goes ahead.
        if (fDeviceBean != null) {
            if (!TextUtils.equals(fDeviceBean.getProductId(), hgwBean.getProductKey())) {
                LanAnalysisManager.instance.logBehavior("ProductId does not match");
            }
        }
        // onSubscribe puts the map key synchronously during subscribe, so a gateway reported again
        // later does not start a second poll.
        if (!disposables.containsKey(hgwBean.getGwId())) {
            configListener.onFind(hgwBean.getGwId());
            if (hardware != null){
                hardware.addHgw(hgwBean);
            }
            startHgwPolling(hgwBean);
        }
    }

    /**
     * interval(0, 4 s) emits at once and then every four seconds, on RxJava's computation
     * scheduler by default, until cancel or disposeSubscription disposes it.
     */
    private void startHgwPolling(HgwBean bean) {
        Observable
                .interval(0, 4, TimeUnit.SECONDS)
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        disposables.put(bean.getGwId(), disposable);
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Each tick re-adds the gateway to the hardware layer before resending the
                        // activation request with this home id.
                        if (hardware != null) {
                            hardware.addHgw(bean);
                            hardware.putHgwBean(bean.getGwId(), bean);
                        }
                        LanControlModel.activateLanGw(bean, homeId, null);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Stops the search and disposes every polling subscription; clearing the map lets a later
     * search poll the same gateways again.
     */
    @Override
    public void cancel() {
        gwSearcher.unRegisterGwSearchListener();
        for (Disposable disposable : disposables.values()) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }
        disposables.clear();
    }

    @Override
    public void onDestroy() {
        NoneNetManagerFactory.getLocalDeviceManager().registerZigbeeListener(null);
        cancel();
    }

    @Override
    public void onResponse(String id, int cmd, boolean status, byte[] response) {
        // Only gateway-activation frames are handled and every other frame type is ignored; reply
        // bytes are decoded with the platform default charset.
        if (cmd == FrameTypeEnum.LAN_GW_ACTIVE.getType()) { //Activate
            if (response != null) {
                LanAnalysisManager.instance.logBehavior("Gateway distribution network: [" + cmd + "] [response:" +
                        new String(response, 0, response.length) + "]");
            } else {
                LanAnalysisManager.instance.logBehavior("Gateway distribution network: [" + cmd + "] [Response data is empty]");
            }
            // Once one gateway has been activated, later replies are logged but neither reported
            // nor acted on.
            if (activated) {
                return;
            }
            if (status) { //Successful activation
                HgwBean hgwBean = null;
                if (hardware != null) {
                    // Looks up the found-gateway record that the hardware layer holds for the
                    // reply's id; without it the gateway is reported as unknown.
                    hgwBean = hardware.getDevId(id);
                }
                if (hgwBean != null) {
                    //Add the gateway as a local device
                    DeviceLocalBean localDev = new DeviceLocalBean();
                    localDev.setGwId(hgwBean.getGwId());
                    localDev.setPid(hgwBean.getProductKey());
                    localDev.setHgwBean(hgwBean);
                    localDev.setOnline(true);
                    //The current active fdevid
                    localDev.setfDevId(FitmentManager.getInstance().currentActiveFDevId);
                    // Set the channel ID
                    DeviceLocalBean tempBean = null;
                    // The channel is read from the reply JSON when it parses; a missing or invalid
                    // reply leaves the channel unset.
                    if (response != null) {
                        try {
                            tempBean = JSON.parseObject(new String(response, 0, response.length), DeviceLocalBean.class);
                        } catch (Exception e) {
                            LanAnalysisManager.instance.logBehavior("Gateway distribution network: [Response data is not valid]");
                        }
                    }
                    if (tempBean != null) {
                        localDev.setChannel(tempBean.getChannel());
                    }
                    NoneNetManagerFactory.getLocalDeviceManager().addLocalDevice(localDev);
                    DeviceBean bean =NoneNetManagerFactory.getFitmentManager().getDeviceBeanByRealDevId(hgwBean.getGwId());
                    FDeviceBean fDeviceBean=NoneNetManagerFactory.getFitmentManager().getFDeviceBeanByRealDevId(hgwBean.getGwId());
                    // The reported name comes from the fitment device's product config when both
                    // beans are found.
                    if(fDeviceBean!=null && bean!=null){
                        bean.name=fDeviceBean.getProductConfigBean().getName();
                    }
                    if (bean != null) {
                        LanAnalysisManager.instance.logBehavior("Gateway distribution network: [Activation successful]");
                        activated = true;
                        configListener.onDevOnline(bean);
                        // For a standalone local device, a product-specific DP is sent right after
                        // activation; localDev was marked online above.
                        if (DevUtil.isStandaloneLocalDevice(localDev)) {
                            if (localDev.isOnline()) {
                                SchneiderSendDpUtil.getInstance().sendSpecialDp(localDev.getPid(), localDev.getGwId());
                            }
                        }
                    } else {//No device bean for the gateway
                        // With no device bean, the failure is reported as a JSON array holding one
                        // error entry.
                        ConfigErrorRespBean errorBean = new ConfigErrorRespBean();
                        errorBean.setErrorCode("1001");
                        errorBean.setErrorMsg(MicroContext.getApplication().getString(R.string.p));
                        List<ConfigErrorRespBean> errorList = new ArrayList<>();
                        errorList.add(errorBean);
                        String errorMsg = JSON.toJSONString(errorList);
                        configListener.onActiveError("1007", errorMsg);
                    }

                    //Sync the time zone and timestamp to the gateway
                    int offset = TimeZone.getDefault().getOffset(System.currentTimeMillis());
                    // Integer division truncates toward zero, so the hour keeps the offset's sign
                    // while the minutes use its absolute value. Example: UTC+5:30 is 19800000 ms,
                    // giving 5 and 30 and "+05:30"; UTC-3:30 is -12600000 ms, giving -3 and 30 and
                    // "-03:30".
                    int offsetH = offset / 1000 / 3600;
                    int offsetM = Math.abs(offset / 1000 / 60) % 60;
                    // Minutes are zero-padded to two digits and carry the colon separator.
                    String minutes = offsetM < 10 ? ":0" + String.valueOf(offsetM) : ":" + String.valueOf(offsetM);
                    long currentTime = System.currentTimeMillis() / 1000;
                    JSONObject timeJson = new JSONObject();
                    // The sign comes from the full offset, not the hour, so an offset of under one
                    // hour west still gets "-00".
                    if (offset >= 0) {
                        if (offsetH >= 10) {
                            timeJson.put("stdTimeZone", "+" + String.valueOf(offsetH) + minutes);
                        } else {
                            timeJson.put("stdTimeZone", "+0" + String.valueOf(offsetH) + minutes);
                        }
                    } else {
                        if (-offsetH >= 10) {
                            timeJson.put("stdTimeZone", "-" + String.valueOf(-offsetH) + minutes);
                        } else {
                            timeJson.put("stdTimeZone", "-0" + String.valueOf(-offsetH) + minutes);
                        }
                    }
                    // The timestamp is in whole seconds since the epoch.
                    timeJson.put("timeStamp", currentTime);
                    L.i("LanTCPConfigalice", "synchronizeTimestampGW:" + timeJson.toString());
                    LanControlModel.syncTimeStamp(hgwBean, timeJson.toString(), null);
                    L.i("LanTCPConfigalice", "synchronizeTimestampGW: success");
                } else {
                    // A success reply for an unknown gateway is reported online with an empty
                    // DeviceBean, and activated stays false.
                    LanAnalysisManager.instance.logBehavior("Gateway distribution network: [Unknown Gateway]");
                    configListener.onDevOnline(new DeviceBean());
                }
                // Any success reply, whether the gateway is known or not, stops the search and all
                // polling.
                cancel();
            } else {//Activation failed, stop polling this gateway
                // The error message is the reply text, or "Failed" when there is none; the error
                // code is left empty.
                if (response != null) {
                    configListener.onActiveError("", new String(response, 0, response.length));
                } else {
                    configListener.onActiveError("", "Failed");
                }
                // Only this gateway's polling stops; other found gateways keep being polled.
                disposeSubscription(id);
            }
        }
    }
}
