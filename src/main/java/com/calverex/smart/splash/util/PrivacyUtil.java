package com.calverex.smart.splash.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;

import com.calverex.smart.android.sec.storage.ThingSecurityPreferenceGlobalUtil;

/**
 * The privacy terms: which optional policies the config names (children's policy f, third-party
 * SDK list g), and the dialog that asks the user to agree (h).
 */
public class PrivacyUtil {

    /** Links of the privacy dialog: a children's policy, b service agreement, c third SDKs, d privacy policy. */
    public interface IPrivacyListener {
        void a();

        void b();

        void c();

        void d();
    }

    /** The dialog's buttons: a disagree, c agree. */
    public interface IDialogClickListener {
        void a();

        void c();
    }

    public static boolean f() {
        return !TextUtils.isEmpty(ThingSecurityPreferenceGlobalUtil.getString("common_config_children_privacy"));
    }

    public static boolean g() {
        return !TextUtils.isEmpty(ThingSecurityPreferenceGlobalUtil.getString("common_config_third_sdk"));
    }

    public static void h(Activity activity, IPrivacyListener privacyListener, IDialogClickListener clickListener) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setItems(new CharSequence[]{text(activity, "privacy_policy"), text(activity, "service_agreement")}, (d, which) -> {
                    if (which == 0) {
                        privacyListener.d();
                    } else {
                        privacyListener.b();
                    }
                    h(activity, privacyListener, clickListener);
                })
                .setOnCancelListener(d -> clickListener.a())
                .setPositiveButton(android.R.string.ok, (d, w) -> clickListener.c())
                .setNegativeButton(android.R.string.cancel, (d, w) -> clickListener.a())
                .show();
    }

    private static String text(Activity activity, String name) {
        int id = activity.getResources().getIdentifier(name, "string", activity.getPackageName());
        return id != 0 ? activity.getString(id) : name;
    }
}
