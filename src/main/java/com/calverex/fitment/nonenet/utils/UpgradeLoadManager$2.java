/*
 * Cancel listener that clears the manager's dialog field when that dialog is cancelled, so the
 * manager's null checks treat it as gone.
 */
package com.calverex.fitment.nonenet.utils;

import android.content.DialogInterface;

class UpgradeLoadManager$2 implements DialogInterface.OnCancelListener {
    /**
     * Must be set before the listener fires, or onCancel throws a NullPointerException.
     */
    UpgradeLoadManager manager;

    @Override
    public void onCancel(final DialogInterface dialogInterface) {
        this.manager.dialog = null;
    }
}
