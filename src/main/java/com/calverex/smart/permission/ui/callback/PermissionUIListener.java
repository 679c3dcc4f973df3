package com.calverex.smart.permission.ui.callback;

import java.util.List;

/** Outcome of a permission request shown by ThingPermissionUI. */
public interface PermissionUIListener {
    /** Some permissions were granted; isAllGranted when none was refused. */
    void a(List<String> granted, boolean isAllGranted);

    /** Some permissions were refused. */
    void b(List<String> denied);

    /** The raw result, as the platform reports it. */
    void c(String[] permissions, int[] grantResults);
}
