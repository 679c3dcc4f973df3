package com.calverex.smart.permission.ui.callback;

import java.util.List;

/**
 * Outcome of a permission prompt: a granted permissions, b denied ones, c the platform's answer.
 */
public interface PermissionUIListener {
    void a(List<String> grantPermissions, boolean isAllGranted);

    void b(List<String> denyPermissions);

    void c(String[] permissions, int[] grantResults);
}
