package com.calverex.smart.panel.base.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.calverex.smart.api.MicroContext;

import java.io.File;

/** Panel helpers: where the bundles are kept (the app's files, folder "panel"), the network, a confirm dialog. */
public class PanelUtils {

    /** The phone's network as a panel is told it: "WIFI", "MOBILE" or "NONE". */
    public static String getNetworkType() {
        ConnectivityManager manager = (ConnectivityManager) MicroContext.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "NONE";
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE";
    }

    /** A message with an OK button that runs listener. */
    public static AlertDialog showConfirmDialog(Activity activity, int messageId, DialogInterface.OnClickListener listener) {
        return new AlertDialog.Builder(activity).setMessage(messageId).setPositiveButton(android.R.string.ok, listener).show();
    }

    public static String getPanelPath() {
        return new File(MicroContext.getApplication().getFilesDir(), "panel").getAbsolutePath();
    }
}
