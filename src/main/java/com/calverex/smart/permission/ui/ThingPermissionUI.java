package com.calverex.smart.permission.ui;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.calverex.smart.permission.ui.callback.PermissionUIListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Asks the user for runtime permissions and tells the listener the outcome. */
public class ThingPermissionUI {
    private final Builder builder;
    private ActivityResultLauncher<String[]> launcher;

    private ThingPermissionUI(Builder builder) {
        this.builder = builder;
    }

    /** Shows the platform's permission request. */
    public void J() {
        ComponentActivity activity = (ComponentActivity) builder.activity;
        launcher = activity.getActivityResultRegistry().register("thing_permission_" + System.identityHashCode(this),
                new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);
        launcher.launch(builder.permissions);
    }

    private void onResult(Map<String, Boolean> result) {
        launcher.unregister();
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        int[] grants = new int[builder.permissions.length];
        for (int i = 0; i < grants.length; i++) {
            boolean ok = Boolean.TRUE.equals(result.get(builder.permissions[i]));
            grants[i] = ok ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
            (ok ? granted : denied).add(builder.permissions[i]);
        }
        PermissionUIListener listener = builder.listener;
        if (listener == null) return;
        listener.c(builder.permissions, grants);
        if (!granted.isEmpty()) listener.a(granted, denied.isEmpty());
        if (!denied.isEmpty()) listener.b(denied);
    }

    public static class Builder {
        private final Activity activity;
        private String[] permissions = new String[0];
        private PermissionUIListener listener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /** The permissions to ask for. */
        public Builder r(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        public Builder w(PermissionUIListener listener) {
            this.listener = listener;
            return this;
        }

        public ThingPermissionUI s() {
            return new ThingPermissionUI(this);
        }
    }
}
