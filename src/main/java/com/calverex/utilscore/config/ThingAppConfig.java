package com.calverex.utilscore.config;

import com.calverex.smart.android.network.ThingSmartNetWork;

/** App-wide configuration read from the network settings. */
public final class ThingAppConfig {

    private ThingAppConfig() {
    }

    /** The service region: region code "AY" is the China service, any other the international one. */
    public static ThingRegionEnum b() {
        return "AY".equals(ThingSmartNetWork.getRegion()) ? ThingRegionEnum.CHINA : ThingRegionEnum.INTERNATION;
    }
}
