package com.calverex.fitment.sdk.nonenet.manager;

import com.calverex.fitment.sdk.api.nonenet.ICheckManager;
import com.calverex.fitment.sdk.api.nonenet.ISceneManager;
import com.calverex.fitment.sdk.nonenet.business.FitmentBusiness;
import com.calverex.fitment.sdk.nonenet.business.IFitmentBusiness;

/**
 * Factory for the none-network managers
 *
 */
public class NoneNetManagerFactory {

    /**
     * Get the configuration manager
     */
    public static IConfigManager getConfigManager() {
        // Every getter except getFitmentBusiness returns its manager's getInstance().
        return ConfigManager.getInstance();
    }

    /**
     * Get the local device manager
     */
    public static ILocalDeviceManager getLocalDeviceManager() {return LocalDeviceManager.getInstance();}

    /**
     * Get the local fitment data manager.
     */
    public static ILocalFitmentManager getFitmentManager() {return FitmentManager.getInstance();}


    /**
     * Get the check manager
     */
    public static ICheckManager getCheckManager() {
        return CheckManager.getInstance();
    }

    /**
     * Get the scene manager.
     */
    public static ISceneManager getSceneManager() {
        return ThingSceneManager.getInstance();
    }
    /**
     * Unlike the other getters, this creates a new FitmentBusiness on each call.
     */
    public static IFitmentBusiness getFitmentBusiness() {
        return new FitmentBusiness();
    }

    /**
     * The LAN gateway link, its response listeners and device control: the local device manager.
     */
    public static ILocalDeviceManager getLanManager() {return LocalDeviceManager.getInstance();}

    public static ILocalDeviceManager getListenerManager() {return LocalDeviceManager.getInstance();}

    public static LocalDeviceManager getControlManager() {return LocalDeviceManager.getInstance();}

    /**
     * Device and house data of the current task: the local fitment data manager.
     */
    public static ILocalFitmentManager getDeviceManager() {return FitmentManager.getInstance();}

    public static ILocalFitmentManager getDeviceDataManager() {return FitmentManager.getInstance();}

    public static ILocalFitmentManager getLocalFitmentManager() {return FitmentManager.getInstance();}

    /**
     * Scene panels waiting to be sent: the check manager.
     */
    public static ICheckManager getScenePanelManager() {
        return CheckManager.getInstance();
    }
}
