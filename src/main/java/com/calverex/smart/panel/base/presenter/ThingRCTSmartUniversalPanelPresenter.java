/*
 * Builds the launch Bundle for a universal panel only from the arguments Bundle, with no device
 * lookup: UI info, tab flag and product id are read from it, then an optional launch-option
 * service adds fields to devInfo in place.
 */
package com.calverex.smart.panel.base.presenter;

import android.app.Activity;
import android.os.Bundle;

import com.calverex.smart.api.MicroContext;
import com.calverex.smart.panel.base.utils.PanelActivityParameterUtil;
import com.calverex.smart.panel.bean.BaseLaunchOption;
import com.calverex.smart.panelapi.AbsPanelLaunchOptionService;
import com.calverex.smart.sdk.bean.UiInfo;

public class ThingRCTSmartUniversalPanelPresenter extends ThingRCTPanelPresenter {

    protected final Activity activity;

    private Bundle arguments;

    public ThingRCTSmartUniversalPanelPresenter(Activity activity, Bundle bundle) {
        this.activity = activity;
        this.arguments = bundle;
    }

    @Override
    public Bundle getLaunchBundle() {
        BaseLaunchOption baseLaunchOption = new BaseLaunchOption();
        UiInfo uiInfo = PanelActivityParameterUtil.getUiInfo(this.arguments);
        // Without UI info in the arguments the base UI fields are left unset.
        if (uiInfo != null) {
            baseLaunchOption.setBaseUiInfo(uiInfo);
        }
        // The arguments Bundle must be non-null, and a missing "isTab" key reads as false.
        baseLaunchOption.setIsTab(this.arguments.getBoolean("isTab"));
        baseLaunchOption.setPid(PanelActivityParameterUtil.getProductId(this.arguments));
        AbsPanelLaunchOptionService absPanelLaunchOptionService = (AbsPanelLaunchOptionService) MicroContext.getServiceManager().findServiceByInterface(AbsPanelLaunchOptionService.class.getName());
        if (absPanelLaunchOptionService != null) {
            Activity activity = this.activity;
            absPanelLaunchOptionService.fillDevInfo(activity, baseLaunchOption.getDevInfo());
        }
        return baseLaunchOption.getBundle();
    }
}
