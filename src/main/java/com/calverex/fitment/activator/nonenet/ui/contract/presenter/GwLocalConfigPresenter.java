/*
 * Activates a gateway on the local network. The constructor reads the target id from the intent
 * and clears the shared bind list. startConfig looks up the gateway id for that target in the
 * current fitment config, starts an activator and arms a timeout on a main-looper handler. The
 * first success cancels the timeout, reports the bind, pushes the device list to DeviceManager and
 * opens the success screen 600 ms later. Errors, including the timeout, pass through handleError.
 * onDestroy detaches the listener, tears down the activator and clears the handler.
 */
package com.calverex.fitment.activator.nonenet.ui.contract.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.calverex.fitment.activator.nonenet.BindDeviceManager;
import com.calverex.fitment.activator.nonenet.DeviceManager;
import com.calverex.fitment.activator.nonenet.ui.activity.LocalConfigSuccessActivity;
import com.calverex.fitment.activator.nonenet.ui.contract.view.IBindDeviceView;
import com.calverex.fitment.sdk.api.model.bean.FitmentConfigBean;
import com.calverex.fitment.sdk.api.nonenet.builder.ThingLanGwActivatorBuilder;
import com.calverex.fitment.sdk.api.nonenet.listener.IThingLanActivatorListener;
import com.calverex.fitment.sdk.nonenet.manager.FitmentManager;
import com.calverex.fitment.sdk.nonenet.presenter.ThingLANConfig;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.sdk.api.IThingActivator;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.utils.ProgressUtil;
import com.calverex.smart.utils.ToastUtil;
import com.calverex.stencil.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

public class GwLocalConfigPresenter extends AbstractConfigPresenter {

    private IThingActivator activator;

    /**
     * Distinct non-empty error messages seen in this session, kept in arrival order, so each one
     * is logged only once.
     */
    private List<String> errorMessages = new ArrayList<>();
    private String fDevId;

    private boolean awaitingSuccess = true;
    /**
     * Kept separate from the inherited mHandler, so removeCallbacksAndMessages(null) clears only
     * the timeout and never the delayed success screen.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public GwLocalConfigPresenter(Activity activity, Fragment fragment, IBindDeviceView view) {
        super(activity, fragment, view);
        fDevId = activity.getIntent().getStringExtra("extra_activator_fdevid");
        BindDeviceManager.getInstance().clear();
    }

    private void openSuccessActivity() {
        Intent intent = new Intent(activity, LocalConfigSuccessActivity.class);
        ActivityUtils.f(activity, intent, 10110, 0, false);
    }

    private void onTimeout() {
        // A timeout takes the same path as error code "1006", so it ends in the exit dialog.
        handleError("1006", "");
    }

    @Override
    public void onDeviceBound(String devId) {
        if (!awaitingSuccess) {
            return;
        }
        awaitingSuccess = false;
        // Cancels the pending timeout, so the exit dialog cannot appear after a successful bind.
        handler.removeCallbacksAndMessages(null);
        notifyBindSuccess(devId);
        saveWifiPassword(devId);
        super.onDeviceBound(devId);

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (activity == null) {
                    return;
                }
                openSuccessActivity();
            }
        }, 600);
    }

    @Override
    public void startConfig() {
        super.startConfig();
        FitmentConfigBean fitmentConfigBean = FitmentManager.getInstance().getCurrentConfig();
        if (fitmentConfigBean == null) {
            ToastUtil.c(activity, "data not init");
            return;
        }
        String gwId = null;
        // gwId stays null when the config has no info, no gateway map, or no map entry for fDevId,
        // and the builder then receives null.
        if (fitmentConfigBean.getInfo() != null && fitmentConfigBean.getInfo().getGatewayMap() != null) {
            gwId = fitmentConfigBean.getInfo().getGatewayMap().get(fDevId);
        }
        ThingLanGwActivatorBuilder builder = new ThingLanGwActivatorBuilder()
                .setGwId(gwId)
                .setListener(activatorListener);

        FitmentManager.getInstance().markCurrentActiveConfigFDev(fDevId);

        activator = ThingLANConfig.getInstance().newLANGwActivator(builder);
        activator.start();

        // Fires onTimeout after 180000 ms (3 minutes) unless a bind or onDestroy clears the handler first.
        handler.postDelayed(() -> onTimeout(), 180000L);
    }

    @Override
    public void onExit() {
        activity.onBackPressed();
    }

    @Override
    public void onDestroy() {
        activatorListener = null;
        super.onDestroy();
        FitmentManager.getInstance().remarkCurrentActiveConfigFDev();
        if (activator != null) {
            activator.onDestroy();
        }
        // Cleared last, so a timeout still queued cannot reach handleError after teardown.
        handler.removeCallbacksAndMessages(null);
    }

    private IThingLanActivatorListener activatorListener = new IThingLanActivatorListener() {
        @Override
        public synchronized void onActiveSuccess(DeviceBean deviceBean) {
            L.e("GwLocalConfigPresenter", "zigbee gw config success. Bean: " + deviceBean);
            // A null devId or name is replaced before the bean is stored, so the code that reads
            // the stored bean gets strings rather than null.
            if (deviceBean.getDevId() == null) {
                deviceBean.setDevId("");
            }
            if (deviceBean.getName() == null) {
                deviceBean.setName("");
            }
            BindDeviceManager.getInstance().addDevice(deviceBean);
            if (ProgressUtil.e()) {
                ProgressUtil.d();
            }
            onDeviceBound(deviceBean.getDevId());
            DeviceManager.updateDevices(BindDeviceManager.getInstance().getDeviceList(), BindDeviceManager.getInstance().getActiveLimitList());
        }

        @Override
        public void onError(String errorCode, String errorMsg) {
            handleError(errorCode, errorMsg);
        }

        @Override
        public void onStep(String step, Object data) {
            L.e("GwLocalConfigPresenter", "s=" + step);
        }
    };

    public void handleError(String errorCode, String errorMsg) {
        if (activity == null) {
            return;
        }
        if ("1006".equals(errorCode)) {
            showExitDialog();
        } else if (!TextUtils.isEmpty(errorMsg)) {
            if (errorMessages.indexOf(errorMsg) == -1) {
                L.i("GwLocalConfigPresenter", errorMsg);
                errorMessages.add(errorMsg);
            }

        }
    }
}
