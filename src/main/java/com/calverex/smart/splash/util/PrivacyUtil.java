/*
 * Reads two optional privacy settings from the secure global preferences and shows the consent
 * dialog, sending each choice to listeners the caller passes in. The dialog lists the privacy
 * policy and the service agreement. Opening one of them shows the dialog again afterwards, so it
 * ends only on agree, disagree or cancel.
 */
package com.calverex.smart.splash.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;

import com.calverex.smart.android.sec.storage.ThingSecurityPreferenceGlobalUtil;

/**
 * The privacy terms: which optional policies the config names (children's policy
 * hasChildrenPolicy, third-party SDK list hasThirdSdkPolicy), and the dialog that asks the user to
 * agree (showPrivacyDialog).
 */
public class PrivacyUtil {

    /** Links of the privacy dialog: children's policy, service agreement, third SDKs, privacy policy. */
    public interface IPrivacyListener {
        void onChildrenPolicyClick();

        void onServiceAgreementClick();

        void onThirdSdkPolicyClick();

        void onPrivacyPolicyClick();
    }

    /** The dialog's buttons: disagree, agree. */
    public interface IDialogClickListener {
        void onDisagree();

        void onAgree();
    }

    /**
     * True only when the stored value is neither null nor empty, since TextUtils.isEmpty covers
     * both; hasThirdSdkPolicy applies the same test to its own key.
     */
    public static boolean hasChildrenPolicy() {
        return !TextUtils.isEmpty(ThingSecurityPreferenceGlobalUtil.getString("common_config_children_privacy"));
    }

    public static boolean hasThirdSdkPolicy() {
        return !TextUtils.isEmpty(ThingSecurityPreferenceGlobalUtil.getString("common_config_third_sdk"));
    }

    public static void showPrivacyDialog(Activity activity, IPrivacyListener privacyListener, IDialogClickListener clickListener) {
        // No dialog is built for a missing or finishing activity, because its window could not be
        // attached; the call then returns with neither listener called.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setItems(new CharSequence[]{text(activity, "privacy_policy"), text(activity, "service_agreement")}, (d, which) -> {
                    if (which == 0) {
                        privacyListener.onPrivacyPolicyClick();
                    } else {
                        privacyListener.onServiceAgreementClick();
                    }
                    // Tapping an item closes the dialog, so it is shown again here and the user
                    // still has to agree or disagree; the guard above stops this once the activity
                    // is finishing.
                    showPrivacyDialog(activity, privacyListener, clickListener);
                })
                .setOnCancelListener(d -> clickListener.onDisagree())
                .setPositiveButton(android.R.string.ok, (d, w) -> clickListener.onAgree())
                .setNegativeButton(android.R.string.cancel, (d, w) -> clickListener.onDisagree())
                .show();
    }

    private static String text(Activity activity, String name) {
        // getIdentifier returns 0 when no string resource has this name, and the name itself is
        // then shown as the text.
        int id = activity.getResources().getIdentifier(name, "string", activity.getPackageName());
        return id != 0 ? activity.getString(id) : name;
    }
}
