/*
 * When run as a startup pipeline step, this class registers itself for activity lifecycle events
 * across the app and acts only on stops. When one of three room or device screens stops without
 * finishing, it asks CheckManager to send the app's cached config to the gateway. That happens
 * only if the first gateway reported by the non-net fitment service is a real device whose local
 * bean is online. The service is looked up lazily and kept in a field, so later checks reuse it.
 */
package com.calverex.fitment.nonenet.utils;

import android.app.Activity;

import com.calverex.fitment.nonenet.room.activity.NoneNetDeviceMonitorActivity;
import com.calverex.fitment.nonenet.room.activity.NoneNetRoomActivity;
import com.calverex.fitment.nonenet.room.roomdevice.activity.BatchRemoveDeviceActivity;
import com.calverex.fitment.sdk.api.AbsFitmentService;
import com.calverex.fitment.sdk.api.nonenet.AbsNoneNetFitmentService;
import com.calverex.fitment.sdk.api.nonenet.bean.FDeviceBean;
import com.calverex.fitment.sdk.nonenet.manager.CheckManager;
import com.calverex.smart.api.service.MicroServiceManager;
import com.calverex.smart.api.start.AbstractPipeLineRunnable;
import com.calverex.smart.api.start.LauncherApplicationAgent;
import com.calverex.smart.modular.annotation.ThingRequireApi;

import java.util.List;

@ThingRequireApi
public class AppStartInjection extends AbstractPipeLineRunnable implements LauncherApplicationAgent.CrossActivityLifecycleCallback {
    private AbsNoneNetFitmentService fitmentService;

    @Override
    public void onCreated(Activity act) {

    }

    @Override
    public void onStarted(Activity act) {

    }

    @Override
    public void onStopped(Activity act) {
        // A stop caused by the activity finishing is skipped, so only a screen that is hidden but
        // still alive, for example sent to the background, triggers the push.
        if ((act instanceof NoneNetRoomActivity || act instanceof NoneNetDeviceMonitorActivity || act instanceof BatchRemoveDeviceActivity) && !act.isFinishing()) {
            if (isGatewayOnline()) {
                CheckManager.getInstance().sendAppCacheConfigToGW(null);
            }
        }
    }

    @Override
    public void onDestroyed(Activity act) {

    }

    @Override
    public void run() {
        // The lifecycle methods above receive calls only after this registration, so nothing
        // reacts until the pipeline runs this step.
        LauncherApplicationAgent.getInstance().registerCrossActivityLifecycleCallback(this);
    }

    public boolean isGatewayOnline() {
        // If the service is not registered yet, the field stays null and the lookup is retried on
        // the next call instead of being cached as absent.
        if (fitmentService == null) {
            AbsFitmentService service = MicroServiceManager.getInstance().findServiceByInterface(AbsFitmentService.class.getName());
            if (service != null) {
                fitmentService = service.getNoneNetFitmentService();
            }
        }
        if (fitmentService == null) {
            return false;
        }
        List<? extends FDeviceBean> gateways = fitmentService.getFitmentManager().getAllGateways();
        if (gateways == null || gateways.isEmpty()) {
            return false;
        }
        // Only the first gateway in the list is inspected, and any others are ignored.
        FDeviceBean gw = gateways.get(0);
        if (gw == null) {
            return false;
        } else {
            // Both conditions must hold; a real device that is offline, or an online bean that is
            // not a real device, yields false.
            if (gw.isAlwaysRealDevice() && gw.getLocalBean().isOnline()) {
                return true;
            }
        }
        return false;
    }
}
