/*
 * Binds a sub-device through a gateway over the local network. The constructor reads the target
 * id, the gateway id and the install-code flag from the activity intent, and clears the shared
 * bind list. startConfig checks both device records, then builds and starts an activator. Its
 * listener records each activated device, reports the bind and pushes the updated list to
 * DeviceManager. The first bind schedules the success screen after 600 ms, and errors go to
 * handleError. onDestroy detaches the listener, cancels the pending screen and tears down the
 * activator.
 */
package com.calverex.fitment.activator.nonenet.ui.contract.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.calverex.fitment.activator.nonenet.BindDeviceManager;
import com.calverex.fitment.activator.nonenet.DeviceManager;
import com.calverex.fitment.activator.nonenet.ui.activity.LocalConfigSuccessActivity;
import com.calverex.fitment.activator.nonenet.ui.contract.view.IBindDeviceView;
import com.calverex.fitment.sdk.api.nonenet.bean.FDeviceBean;
import com.calverex.fitment.sdk.api.nonenet.builder.ThingLanGwSubActivatorBuilder;
import com.calverex.fitment.sdk.api.nonenet.listener.IThingLanSubDevActivatorListener;
import com.calverex.fitment.sdk.nonenet.manager.FitmentManager;
import com.calverex.fitment.sdk.nonenet.presenter.ThingLANConfig;
import com.calverex.smart.sdk.api.IThingActivator;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.utils.ToastUtil;
import com.calverex.stencil.utils.ActivityUtils;

import java.util.List;

public class GwLocalChildConfigPresenter extends AbstractConfigPresenter {

    private IThingActivator activator;
    /**
     * Cleared on the first bind, so later success callbacks are ignored and the success screen is
     * scheduled only once.
     */
    private boolean awaitingSuccess = true;
    private String fDevId;
    private String gatewayFDevId;

    private boolean isInstallCode;

    public GwLocalChildConfigPresenter(Activity activity, Fragment fragment, IBindDeviceView view) {
        super(activity, fragment, view);
        fDevId = activity.getIntent().getStringExtra("extra_activator_fdevid");
        gatewayFDevId = activity.getIntent().getStringExtra("extra_activator_gateway_fdevid");
        isInstallCode = activity.getIntent().getBooleanExtra("is_install_code",false);
        BindDeviceManager.getInstance().clear();
    }

    /**
     * 记录设备
     *
     * @param deviceBean
     */
    private void recordDevice(DeviceBean deviceBean) {
        List<DeviceBean> list = BindDeviceManager.getInstance().getDeviceList();
        // When the manager returns a list, the device is appended to it directly unless a bean
        // with the same devId is already there. With a null list, the manager's addDevice is used
        // instead.
        if (list != null) {
            for (DeviceBean bean : list) {
                if (TextUtils.equals(bean.getDevId(), deviceBean.getDevId())) {
                    // 已存在
                    return;
                }
            }
            list.add(deviceBean);
        } else {
            BindDeviceManager.getInstance().addDevice(deviceBean);
        }
    }

    private void openSuccessActivity() {
        Intent intent = new Intent(activity, LocalConfigSuccessActivity.class);
        ActivityUtils.f(activity, intent, 10110, 0, false);
    }

    private Runnable successRunnable = () -> goToSuccessPage();

    private void goToSuccessPage() {
        if (activity == null) {
            return;
        }
        openSuccessActivity();
    }

    @Override
    public void onDeviceBound(String devId) {
        if (!awaitingSuccess) {
            return;
        }
        awaitingSuccess = false;
        // notifyBindSuccess and saveWifiPassword run here and again inside super.onDeviceBound.
        // successDevIds is still empty at both points, so their tip calls happen in both.
        notifyBindSuccess(devId);
        saveWifiPassword(devId);
        super.onDeviceBound(devId);
        // The success screen opens 600 ms later, and onDestroy removes this runnable if the
        // presenter goes away first.
        mHandler.postDelayed(successRunnable, 600);
    }

    @Override
    public void startConfig() {
        super.startConfig();
        FDeviceBean fDeviceBean = FitmentManager.getInstance().getFDeviceBeanByFDevId(fDevId);
        FDeviceBean gwDeviceBean = FitmentManager.getInstance().getFDeviceBeanByFDevId(gatewayFDevId);
        // The gateway record must exist, be a gateway and be a real device. Otherwise startConfig
        // returns before any activator is created, after the base has already marked work in
        // progress.
        if (gwDeviceBean == null || !gwDeviceBean.isGateway() || !gwDeviceBean.isAlwaysRealDevice()) {
            ToastUtil.c(activity, "gateway not init ," + gwDeviceBean);
            return;
        }
        if (fDeviceBean == null) {
            ToastUtil.c(activity, "data error ...");
            return;
        }

        // The activator targets the gateway's platform devId, times out after 180 seconds, and
        // retries only when the intent carried the install-code flag.
        ThingLanGwSubActivatorBuilder builder = new ThingLanGwSubActivatorBuilder()
                .setGwId(gwDeviceBean.getDeviceBean().getDevId())
                .setTimeoutSeconds(180L)
                .setRetryEnabled(isInstallCode)
                .setListener(subDevListener);

        // The device is marked before the activator starts, and onDestroy undoes this with
        // remarkCurrentActiveConfigFDev.
        FitmentManager.getInstance().markCurrentActiveConfigFDev(fDevId);
        activator = ThingLANConfig.getInstance().newGwSubDevActivator(builder);

        activator.start();
    }

    @Override
    public void onExit() {
        activity.onBackPressed();
    }

    @Override
    public void onDestroy() {
        subDevListener = null;
        super.onDestroy();
        mHandler.removeCallbacks(successRunnable);
        FitmentManager.getInstance().remarkCurrentActiveConfigFDev();
        // activator is still null if startConfig never ran or returned early on a failed check.
        if (activator != null) {
            activator.onDestroy();
        }
    }

    private IThingLanSubDevActivatorListener subDevListener = new IThingLanSubDevActivatorListener() {
        @Override
        public void onActiveSuccess(DeviceBean deviceBean) {
            recordDevice(deviceBean);
            onDeviceBound(deviceBean.getDevId());
            DeviceManager.updateDevices(BindDeviceManager.getInstance().getDeviceList(), BindDeviceManager.getInstance().getActiveLimitList());
        }

        @Override
        public void onError(String errorCode, String errorMsg) {
            handleError(errorCode, errorMsg);
        }
    };

    public void handleError(String errorCode, String errorMsg) {
        if (activity == null) {
            return;
        }
        // Code "1006" opens the exit dialog, and any other code passes its message to ToastUtil.e.
        if ("1006".equals(errorCode)) {
            showExitDialog();
        } else {
            ToastUtil.e(activity, errorMsg);
        }
    }
}
