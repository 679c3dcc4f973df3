/*
 * Checks and requests location and Bluetooth permissions, switching on whether the API level is
 * above R (API 30). showPermissionUI builds a ThingPermissionUI with the permission list and
 * listeners, keeps it in a shared weak reference, and calls J on it. dismissPermissionUI later
 * reaches that same instance through the reference. Request results are not handled here: they are
 * passed back into the activity's own onRequestPermissionsResult, so the activity handles them as
 * it would a system permission request.
 */
package com.calverex.fitment.free.util;

import android.Manifest;
import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;

import com.calverex.smart.permission.ui.ThingPermissionUI;
import com.calverex.smart.permission.ui.callback.LimitTimeCallBack;
import com.calverex.smart.permission.ui.callback.PermissionUIDismissListener;
import com.calverex.smart.permission.ui.callback.PermissionUIListener;
import com.calverex.utilscore.thingpermission.ThingPermission;

import java.lang.ref.WeakReference;
import java.util.List;

public class LocationPermissionUtils {

    /**
     * Holds only the most recently built UI, and weakly, so it does not keep the UI alive. It is
     * overwritten on every showPermissionUI call and is never cleared.
     */
    public static WeakReference<ThingPermissionUI> permissionUIRef;

    /**
     * 是否已经拥有定位权限
     */
    public static boolean hasLocationPermission(Activity context) {
        // Above API 30 this checks fine location. At 30 or below it checks coarse location,
        // although showPermissionUI requests only fine location at those levels.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            return ThingPermission.hasPermissions(context, Manifest.permission.ACCESS_FINE_LOCATION);
        } else {
            return ThingPermission.hasPermissions(context, Manifest.permission.ACCESS_COARSE_LOCATION);
        }
    }

    /**
     * 是否已经拥有蓝牙权限
     * Android 12以下无需蓝牙权限
     */
    public static boolean hasBluetoothPermissions(Activity context) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            // All three Bluetooth permissions must be granted. At API 30 and below the method
            // returns true without checking.
            return ThingPermission.hasPermissions(context, Manifest.permission.BLUETOOTH_SCAN)
                    && ThingPermission.hasPermissions(context, Manifest.permission.BLUETOOTH_ADVERTISE)
                    && ThingPermission.hasPermissions(context, Manifest.permission.BLUETOOTH_CONNECT);
        }
        return true;
    }

    /**
     * 申请定位权限
     * Android 12以上需要定位和蓝牙权限
     */
    public static void requestLocationPermission(Activity context, final int requestCode,
                                                 PermissionUIDismissListener permissionUIDismissListener,
                                                 LimitTimeCallBack limitTimeCallBack) {
        // Passing an empty tips string means the tips text and the limit-time callback are never
        // applied, so limitTimeCallBack is ignored on this path.
        showPermissionUI(context, "", false, requestCode, permissionUIDismissListener, limitTimeCallBack);
    }

    /**
     * 弹出定位、蓝牙权限申请界面
     * Android 12以上需要定位和蓝牙权限
     */
    public static void showPermissionUI(Activity context, String tips, boolean isGrant, final int requestCode,
                                        PermissionUIDismissListener permissionUIDismissListener,
                                        LimitTimeCallBack limitTimeCallBack) {
        // A null activity returns silently. No UI is built and permissionUIRef keeps its previous
        // value.
        if (context == null) {
            // 参数非法
            return;
        }
        // Only the c callback does anything. It forwards the permission arrays and results with
        // the caller's requestCode. The a and b callbacks are ignored.
        PermissionUIListener permissionUIListener = new PermissionUIListener() {
            @Override
            public void c(String[] permissions, int[] result) {
                dispatchPermissionResult(context, requestCode, permissions, result);
            }

            @Override
            public void b(List<String> denyPermissions) {
                // doNothing
            }

            @Override
            public void a(List<String> grantPermissions, boolean isGranted) {
                // doNothing
            }
        };
        String[] permissions;
        // At API 30 or below only fine location is requested. Above that, fine and coarse location
        // plus the three Bluetooth permissions are requested together.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
            // Android 12以下，只要定位权限，Android 12以上需要定位和蓝牙权限
            permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
        } else {
            permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_ADVERTISE,
                    Manifest.permission.BLUETOOTH_CONNECT};
        }

        ThingPermissionUI.Builder builder = new ThingPermissionUI.Builder(context)
                .r(permissions)
                .w(permissionUIListener)
                .u(permissionUIDismissListener);
        // The tips text, the isGrant flag and limitTimeCallBack are set only when tips is
        // non-empty.
        if (!TextUtils.isEmpty(tips)) {
            builder.o(tips, isGrant);
            builder.v(limitTimeCallBack);
        }
        ThingPermissionUI thingPermissionUI = builder.s();
        // The reference is stored before J is called, so dismissPermissionUI can reach this
        // instance from then on.
        permissionUIRef = new WeakReference<>(thingPermissionUI);
        thingPermissionUI.J();
    }

    public static void dismissPermissionUI() {
        // The referent may already have been collected, so it is checked before x is called. With
        // no prior showPermissionUI call, this does nothing.
        if (permissionUIRef != null && permissionUIRef.get() != null) {
            permissionUIRef.get().x();
        }
    }

    /**
     * Invokes the activity's result callback directly with the same requestCode and arrays the
     * permission UI delivered.
     */
    static void dispatchPermissionResult(Activity activity, int requestCode,
                                         String[] permissions, int[] grantResults) {
        activity.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
