/*
 * Entry point for the offline fitment mode. On creation it initializes the local device manager
 * first and then the fitment manager. Afterwards it hands out the check, fitment and scene
 * managers. The fitment and scene managers come from getInstance accessors, and the check manager
 * comes from NoneNetManagerFactory.
 */
package com.calverex.fitment.sdk.nonenet;

import com.calverex.fitment.sdk.api.nonenet.AbsNoneNetFitmentService;
import com.calverex.fitment.sdk.api.nonenet.ICheckManager;
import com.calverex.fitment.sdk.api.nonenet.IFitmentManager;
import com.calverex.fitment.sdk.api.nonenet.ISceneManager;
import com.calverex.fitment.sdk.nonenet.manager.FitmentManager;
import com.calverex.fitment.sdk.nonenet.manager.LocalDeviceManager;
import com.calverex.fitment.sdk.nonenet.manager.NoneNetManagerFactory;
import com.calverex.fitment.sdk.nonenet.manager.ThingSceneManager;
import com.calverex.smart.thingmodule_annotation.ThingService;

@ThingService
public class NoneNetFitmentService extends AbsNoneNetFitmentService {

    @Override
    public void onCreate() {
        // LocalDeviceManager is initialized before FitmentManager.onCreate runs; keep this order
        // when adding setup steps.
        LocalDeviceManager.getInstance().init();
        FitmentManager.getInstance().onCreate();
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public ICheckManager getCheckManager() {
        return NoneNetManagerFactory.getCheckManager();
    }

    @Override
    public IFitmentManager getFitmentManager() {
        return FitmentManager.getInstance();
    }

    @Override
    public ISceneManager getSceneManager() {
        return ThingSceneManager.getInstance();
    }
}
