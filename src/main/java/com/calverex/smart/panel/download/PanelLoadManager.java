package com.calverex.smart.panel.download;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.calverex.smart.api.MicroContext;
import com.calverex.smart.reactnative.event.NativeException;
import com.calverex.smart.sdk.bean.UiInfo;

import java.io.File;

/**
 * Loads the RN bundle of one panel UI ("ui" of UiInfo, e.g. "1.0.3_5"): the bundle lives in the
 * app's files under panel/&lt;ui&gt;/main.jsbundle. A found bundle is reported with its path in
 * the returned extras; a missing one fails with PANEL_BUNDLE_NOT_FOUND.
 */
public class PanelLoadManager {

    public static final String ERROR_UI_INFO = "PANEL_UI_INFO_INVALID";
    public static final String ERROR_NOT_FOUND = "PANEL_BUNDLE_NOT_FOUND";
    public static final String EXTRA_BUNDLE_PATH = "panel_bundle_path";
    public static final String EXTRA_UI = "panel_ui";

    public interface OnLoadCallback {
        void onSuccess(Bundle bundle);

        void onFailure(NativeException e);

        void onStart();

        void onProgress(int progress);
    }

    private final Context context;
    private final OnLoadCallback callback;

    /** A null context means the application's. */
    public PanelLoadManager(Context context, OnLoadCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public static File bundleFile(Context context, String ui) {
        return new File(new File(new File(context.getFilesDir(), "panel"), ui), "main.jsbundle");
    }

    public void startLoad(Bundle bundle, UiInfo uiInfo) {
        callback.onStart();
        if (uiInfo == null || TextUtils.isEmpty(uiInfo.getUi())) {
            callback.onFailure(new NativeException(ERROR_UI_INFO, "no panel ui to load"));
            return;
        }
        Context ctx = context != null ? context : MicroContext.getApplication();
        File file = bundleFile(ctx, uiInfo.getUi());
        if (!file.isFile()) {
            callback.onFailure(new NativeException(ERROR_NOT_FOUND, "no bundle for " + uiInfo.getUi()));
            return;
        }
        callback.onProgress(100);
        Bundle result = bundle == null ? new Bundle() : new Bundle(bundle);
        result.putString(EXTRA_UI, uiInfo.getUi());
        result.putString(EXTRA_BUNDLE_PATH, file.getAbsolutePath());
        callback.onSuccess(result);
    }
}
