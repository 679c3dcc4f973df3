/*
 * Writes a mini-app's launch steps and show or hide events as info lines under the GZLMiniAppTrack
 * tag; every helper here goes through trackStepWithParams.
 */
package com.zenlanex.smart.gzlminiapp.core.track;

import com.zenlanex.smart.gzlminiapp.core.api.utils.GZLLog;
import com.zenlanex.smart.gzlminiapp.core.app.MiniApp;

import java.util.Map;

/** The launch steps and show/hide of a mini-app, written to the container's log. */
public class GZLMiniAppTrackUtils {
    public static void trackStep(String step, MiniApp miniApp) {
        trackStepWithParams(step, miniApp, null);
    }

    public static void trackStepWithParams(String step, MiniApp miniApp, Map<String, Object> params) {
        // The line holds the step, the mini-app id and, when params is given, the map's text. For
        // example, app_show with no params logs "app_show <id>".
        GZLLog.info("GZLMiniAppTrack", step + " " + miniApp.getMiniAppId() + (params == null ? "" : " " + params));
    }

    public static void trackAppShow(MiniApp miniApp) {
        trackStep("app_show", miniApp);
    }

    public static void trackAppHide(MiniApp miniApp) {
        trackStep("app_hide", miniApp);
    }
}
