/*
 * Handles calls that arrive from the web bridge during device setup, where each call is addressed
 * by a method name. Every name is first reported through the event sender and then mapped to an
 * action on the hosting activity. Most of these actions finish the activity with the result code
 * 1. The AP path first routes back to the setup mode page when the activity was opened as a retry.
 * The EZ path instead triggers a back press.
 */
package com.calverex.smart.activator.search.result.plugin;

import android.content.Intent;

import com.calverex.smart.activator.core.kit.constant.ConfigModeEnum;
import com.calverex.smart.activator.ui.kit.eventbus.sender.ThingConfigEventSender;
import com.calverex.smart.activator.ui.kit.route.RouterOperator;
import com.calverex.smart.jsbridge.base.component.FossilJSComponent;
import com.calverex.smart.jsbridge.runtime.HybridContext;
import com.calverex.stencil.utils.BaseActivityUtils;

public class ThingConfigDeviceJSComponent extends FossilJSComponent {
    /**
     * The same context is passed to the superclass, and this copy is used to reach the current
     * activity.
     */
    private HybridContext mContext;

    public ThingConfigDeviceJSComponent(HybridContext context) {
        super(context);
        this.mContext = context;
    }

    private void gotoAPNextFragment() {
        startRootActivity(ConfigModeEnum.AP);
    }

    private void gotoBleFragment() {
        BaseActivityUtils.finishActivity(this.mContext.getActivity(), 1);
    }

    private void gotoEZNextFragment() {
        this.mContext.getActivity().onBackPressed();
    }

    private void gotoQRCodeNextFragment() {
        BaseActivityUtils.finishActivity(this.mContext.getActivity(), 1);
    }

    private void startRootActivity(ConfigModeEnum configMode) {
        Intent intent = this.mContext.getActivity().getIntent();
        // A missing intent is treated as not being a retry.
        boolean retry = intent != null ? intent.getBooleanExtra("extra_from_retry", false) : false;
        if (retry) {
            RouterOperator.INSTANCE.gotoConfigModePage(this.mContext, configMode.getType());
        }
        // The activity is finished whether or not the mode page was opened, so a retry both opens
        // the mode page and closes this screen.
        BaseActivityUtils.finishActivity(this.mContext.getActivity(), 1);
    }

    @Override
    public boolean execute(String methodName, String params) {
        // The event is sent before dispatch, so names that match no case are reported as well.
        ThingConfigEventSender.sendJsBridgeEvent(methodName);
        if ("pushActivatorAPModeView".equals(methodName)) {
            gotoAPNextFragment();
            // The AP case is the only one that reports true.
            return true;
        }
        if ("pushActivatorEZModeView".equals(methodName)) {
            gotoEZNextFragment();
            return false;
        }
        if ("pushBLEActivatorView".equals(methodName)) {
            gotoBleFragment();
            return false;
        }
        if ("pushActivatorQCModeView".equals(methodName)) {
            gotoQRCodeNextFragment();
            return false;
        }
        // Any name that matches no case still closes the activity.
        BaseActivityUtils.finishActivity(this.mContext.getActivity(), 1);
        return false;
    }

    @Override
    public String getName() {
        // The component name is built at runtime by reversing this literal character by character.
        return new StringBuilder("gifnoCtramSYT").reverse().toString();
    }
}
