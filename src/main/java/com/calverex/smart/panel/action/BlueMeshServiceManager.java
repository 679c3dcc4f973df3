package com.calverex.smart.panel.action;

import android.app.Activity;

import com.calverex.smart.api.service.MicroServiceManager;
import com.calverex.smart.mesh.BlueMeshService;
import com.calverex.smart.panel.base.presenter.ThingRCTPanelPresenter;

/**
 * The BluetoothMesh RCT service manager
 */
public class BlueMeshServiceManager {

    /**
     * Create the panel presenter through the BlueMeshService, or null when the service is unavailable
     */
    public static ThingRCTPanelPresenter createPanelPresenter(Activity context, String panelId) {
        // When the service lookup yields null, no presenter can be built and callers receive null,
        // so they must handle that case.
        BlueMeshService service = (BlueMeshService)MicroServiceManager.getInstance().findServiceByInterface(BlueMeshService.class.getName());
        if (service != null) {
            return (ThingRCTPanelPresenter) service.x1(context, panelId);
        }

        return null;
    }
}
