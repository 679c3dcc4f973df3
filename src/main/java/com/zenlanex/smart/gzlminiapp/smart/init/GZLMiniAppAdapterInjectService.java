/*
 * Supplies a MiniAppConfig whose route listener handles six routes: miniApp and addMiniApp both go
 * to openMiniApp, and the other four only log. openMiniApp reads the route's "url" extra as a URI,
 * takes its authority as the mini-app id and its path, minus the leading slash, as the page path,
 * then starts GZLActivity with every extra of the route plus those two.
 */
package com.zenlanex.smart.gzlminiapp.smart.init;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.calverex.smart.api.MicroContext;
import com.calverex.smart.framework.router.RouterDispatcher;
import com.zenlanex.smart.gzlminiapp.core.api.utils.GZLLog;
import com.zenlanex.smart.gzlminiapp.core.view.GZLActivity;
import com.zenlanex.smart.gzlminiapp.smart_api.AbsMiniAppConfigInjectService;
import com.zenlanex.smart.gzlminiapp.smart_api.MiniAppConfig;
import com.zenlanex.smart.gzlminiapp.smart_api.wrapper.RouterWrapper;

/**
 * The container's MiniAppConfig: its route listener opens the mini-app page (GZLActivity) for
 * "miniApp" and "addMiniApp", whose extra "url" is godzilla://&lt;mini-app id&gt;[/&lt;page path&gt;]
 * (as PanelAIAgentViewModel builds it), with the route's other extras (deviceId, pid, homeId). The
 * IDE, widget and debug routes open pages of the larger app, absent here.
 */
public class GZLMiniAppAdapterInjectService extends AbsMiniAppConfigInjectService {

    private static final String TAG = "GZLMiniAppAdapterInjectService";

    /**
     * Built once per service instance and returned unchanged by getMiniAppConfig.
     */
    private final MiniAppConfig miniAppConfig = new MiniAppConfig(new RouterWrapper.RouterListener() {
        @Override
        public void onMiniApp(Context context, String target, Bundle bundle, int requestCode) {
            openMiniApp(context, target, bundle, requestCode);
        }

        @Override
        public void onAddMiniApp(Context context, String target, Bundle bundle, int requestCode) {
            openMiniApp(context, target, bundle, requestCode);
        }

        @Override
        public void onAddIDEMiniApp(Context context, String target, Bundle bundle, int requestCode) {
            absent(target);
        }

        @Override
        public void onGZLAddIdeMiniApp(Context context, String target, Bundle bundle, int requestCode) {
            absent(target);
        }

        @Override
        public void onMiniWidget(Context context, String target, Bundle bundle, int requestCode) {
            absent(target);
        }

        @Override
        public void onDToolsDebug(Context context, String target, Bundle bundle, int requestCode) {
            absent(target);
        }
    });

    @Override
    public MiniAppConfig getMiniAppConfig() {
        return miniAppConfig;
    }

    private static void openMiniApp(Context context, String target, Bundle bundle, int requestCode) {
        // A missing bundle or a missing "url" extra ends in the log line below, with nothing
        // started.
        String url = bundle == null ? null : bundle.getString("url");
        Uri uri = url == null ? null : Uri.parse(url);
        if (uri == null || TextUtils.isEmpty(uri.getAuthority())) {
            GZLLog.info(TAG, "route " + target + " names no mini-app: " + url);
            return;
        }
        String path = uri.getPath();
        // Without a caller context the application context starts the activity.
        Context from = context == null ? MicroContext.getAppContext() : context;
        Intent intent = new Intent(from, GZLActivity.class)
                .putExtras(bundle)
                .putExtra("miniAppId", uri.getAuthority())
                .putExtra("pagePath", TextUtils.isEmpty(path) || "/".equals(path) ? null : path.substring(1));
        // The route's request code is handed on unchanged to the router.
        RouterDispatcher.startActivity(from, intent, requestCode);
    }

    /**
     * These routes only leave a log line; nothing is opened.
     */
    private static void absent(String target) {
        GZLLog.info(TAG, "route " + target + " opens a page of the larger app, absent here");
    }
}
