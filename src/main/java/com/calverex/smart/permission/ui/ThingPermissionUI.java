/*
 * A Builder collects the activity, the permission names and the callbacks, and s wraps it in a
 * prompt that keeps that Builder. J checks each permission in order and asks the platform only for
 * the missing ones, under REQUEST_CODE. It then reports to the listener and the time-limit
 * callback at once, before any answer from the platform. x reports closing only after a J, so an x
 * before any J, or a second x, calls nothing.
 */
package com.calverex.smart.permission.ui;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

import com.calverex.smart.permission.ui.callback.LimitTimeCallBack;
import com.calverex.smart.permission.ui.callback.PermissionUIDismissListener;
import com.calverex.smart.permission.ui.callback.PermissionUIListener;
import com.calverex.utilscore.thingpermission.ThingPermission;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A permission prompt: J asks the platform for the permissions still missing and tells the
 * listener what is granted and denied at that moment (all held: granted only); x closes it.
 */
public class ThingPermissionUI {

    /**
     * The code handed to requestPermissions; the platform passes it back to the activity with its
     * answer.
     */
    public static final int REQUEST_CODE = 0x7e01;

    private final Builder builder;
    /**
     * Set by J and cleared by x, so onDismiss runs at most once for each J.
     */
    private boolean showing;

    private ThingPermissionUI(Builder builder) {
        this.builder = builder;
    }

    public void J() {
        showing = true;
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        // Slot i answers permissions[i]; e.g. {CAMERA, LOCATION} with only CAMERA held gives
        // {PERMISSION_GRANTED, PERMISSION_DENIED}.
        int[] results = new int[builder.permissions.length];
        for (int i = 0; i < builder.permissions.length; i++) {
            boolean has = ThingPermission.hasPermissions(builder.activity, builder.permissions[i]);
            (has ? granted : denied).add(builder.permissions[i]);
            results[i] = has ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        // When every permission is already held, no platform request is made at all.
        if (!denied.isEmpty()) {
            ActivityCompat.requestPermissions(builder.activity, denied.toArray(new String[0]), REQUEST_CODE);
        }
        if (builder.listener != null) {
            // c receives the full list with the results checked above, not the platform's later
            // answer; then a gets the granted list and true when nothing is missing, otherwise b
            // gets the missing ones.
            builder.listener.c(builder.permissions, results);
            if (denied.isEmpty()) builder.listener.a(granted, true);
            else builder.listener.b(denied);
        }
        // True only when nothing was missing at the check; an empty permission list also gives
        // true, since then nothing is denied.
        if (builder.limitTimeCallBack != null) builder.limitTimeCallBack.onResult(denied.isEmpty());
    }

    public void x() {
        if (showing && builder.dismissListener != null) builder.dismissListener.onDismiss();
        showing = false;
    }

    public static class Builder {
        private final Activity activity;
        private String[] permissions = new String[0];
        private PermissionUIListener listener;
        private PermissionUIDismissListener dismissListener;
        private LimitTimeCallBack limitTimeCallBack;
        private String tips;
        private boolean isGrant;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder r(String... permissions) {
            // The array is copied, so later changes to the caller's array leave the prompt
            // unchanged.
            this.permissions = Arrays.copyOf(permissions, permissions.length);
            return this;
        }

        public Builder w(PermissionUIListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder u(PermissionUIDismissListener listener) {
            this.dismissListener = listener;
            return this;
        }

        public Builder o(String tips, boolean isGrant) {
            this.tips = tips;
            this.isGrant = isGrant;
            return this;
        }

        public Builder v(LimitTimeCallBack callBack) {
            this.limitTimeCallBack = callBack;
            return this;
        }

        public ThingPermissionUI s() {
            return new ThingPermissionUI(this);
        }
    }
}
