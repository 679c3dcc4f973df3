/*
 * a forwards to showUpdateDialog. That method gives up when the wrapper or activity is null or the
 * activity is finishing. Otherwise it builds an AlertDialog titled with the version and showing
 * the description, with Cancel that only closes.
 */
package com.calverex.smart.upgrade.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.calverex.smart.upgrade.sqlite.model.UpdateDOWrapper;

/**
 * Offers a stored app upgrade: its version and notes, and a button that opens the download.
 */
public class UpdateConfirm {

    public static void a(UpdateDOWrapper wrapper, Activity activity) {
        showUpdateDialog(wrapper, activity);
    }

    public static void showUpdateDialog(UpdateDOWrapper wrapper, Activity activity) {
        if (wrapper == null || activity == null || activity.isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(wrapper.getVersion())
                .setMessage(wrapper.getDesc())
                .setNegativeButton(android.R.string.cancel, null);
        // With an empty or null url only Cancel appears, so Uri.parse never gets an empty address.
        if (!TextUtils.isEmpty(wrapper.getUrl())) {
            builder.setPositiveButton(android.R.string.ok, (d, w) ->
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(wrapper.getUrl()))));
        }
        builder.show();
    }
}
