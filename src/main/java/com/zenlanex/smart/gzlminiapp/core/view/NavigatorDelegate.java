/*
 * Starts the mini-app page activity as a fresh single page through the application context.
 */
package com.zenlanex.smart.gzlminiapp.core.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.calverex.smart.api.MicroContext;

/** Opens a mini-app's pages. */
public class NavigatorDelegate {
    /**
     * The activity class is only resolved when the intent starts, through setClassName.
     */
    static final String PAGE_ACTIVITY = "com.zenlanex.smart.gzlminiapp.core.view.GZLActivity";

    /** Opens pagePath of the mini-app as its only page, closing the others. */
    public static void reLaunch(String miniAppId, String fromPath, String pagePath, Bundle extras) {
        Context context = MicroContext.getAppContext();
        Intent intent = new Intent().setClassName(context, PAGE_ACTIVITY)
                .putExtra("miniAppId", miniAppId)
                .putExtra("pagePath", pagePath)
                .putExtra("closeOthers", "closeOthers")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Added last, so caller extras with the same keys replace miniAppId, pagePath or
        // closeOthers.
        if (extras != null) intent.putExtras(extras);
        context.startActivity(intent);
    }
}
