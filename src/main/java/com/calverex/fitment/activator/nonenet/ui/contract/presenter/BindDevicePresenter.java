/*
 * Base presenter for device binding. At construction it reads the Wi-Fi SSID, password and token
 * from the fragment arguments. It tracks which device ids have bound and drives the view's
 * progress and success tips. Subclasses call startConfig, directly or through start or h0, to mark
 * work in progress, and call onDeviceBound once a device is bound; each subclass defines onExit.
 */
package com.calverex.fitment.activator.nonenet.ui.contract.presenter;

import android.app.Activity;
import android.os.BaseBundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.calverex.fitment.activator.nonenet.ui.contract.view.IBindDeviceView;
import com.calverex.smart.activator.ui.kit.utils.CacheUtil;
import com.calverex.smart.android.mvp.presenter.BasePresenter;
import com.calverex.smart.android.sec.storage.ThingSecurityPreferenceGlobalUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class BindDevicePresenter extends BasePresenter {

    protected final Activity activity;
    protected final IBindDeviceView view;

    protected String ssid;
    protected String password;
    protected String token;
    protected boolean idle = true;

    /**
     * Device ids bound so far. While this list is empty, each tip method treats the next bind as
     * the first, so the success tips appear only before the first id is added.
     */
    protected List<String> successDevIds;

    public BindDevicePresenter(Activity activity, Fragment fragment, IBindDeviceView view) {
        this.view = view;
        this.activity = activity;
        this.successDevIds = new ArrayList<>();
        initArguments(fragment);
    }

    private void initArguments(Fragment fragment) {
        BaseBundle bundle = fragment.getArguments();
        // Without arguments, ssid, password and token stay null, and saveWifiPassword then skips
        // storing the password.
        if (bundle != null) {
            ssid = bundle.getString("INTENT_CONFIG_DEV_SSID");
            password = bundle.getString("INTENT_CONFIG_DEV_PASSWORD");
            token = bundle.getString("INTENT_CONFIG_DEV_TOKEN");
        }
    }

    protected void saveWifiPassword(String devId) {
        if (!TextUtils.isEmpty(ssid)) {
            // The key is the prefix plus the SSID, so each network keeps its own saved password.
            ThingSecurityPreferenceGlobalUtil.set("THING_WIFI_PASSWD" + ssid, password);
        }

        if (successDevIds.isEmpty()) {
            view.showSubDeviceSuccessTip();
        }
    }

    protected void onDeviceBound(String devId) {
        saveWifiPassword(devId);
        notifyBindSuccess(devId);

        if (successDevIds.isEmpty()) {
            view.showFinalTip();
        }

        // The id is added only after the isEmpty checks above and inside the tip methods, so those
        // checks see the list as it was before this device.
        successDevIds.add(devId);
        CacheUtil.a(activity, ssid, password);
    }

    protected void notifyBindSuccess(String devId) {
        if (successDevIds.isEmpty()) {
            view.showBindSuccessTip(devId);
        }
    }

    public abstract void onExit();

    /** Starts the presenter: the configuration begins. */
    public void start() {
        startConfig();
    }

    public void h0() {
        start();
    }

    public void startConfig() {
        idle = false;//标记正在配网
        view.startProgress();//显示进度页面
    }

}
