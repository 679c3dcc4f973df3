/*
 * Wraps a caller-built view in a FamilyDialog and returns the created Dialog, optionally attaching
 * show and dismiss listeners.
 */
package com.calverex.fitment.free.util;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.view.View;

import com.calverex.smart.uispecs.component.dialog.ContentCustomManager;
import com.calverex.smart.uispecs.component.dialog.FamilyDialog;

public class FitmentDialogUtil {

    public static Dialog createCustomDialog(Context context, View customView) {
        // Passes null for both listeners.
        return createCustomDialogWithListeners(context, customView, null, null);
    }

    public static Dialog createCustomDialogWithListeners(Context context, View customView, FamilyDialog.OnShowListener showListener, FamilyDialog.OnDismissListener dismissListener) {
        // Only an Activity or Service context produces a dialog. A null context, an application
        // context or any other Context yields null, so callers must null-check the result.
        if (context != null && (context instanceof Activity ||
                context instanceof Service)) {
            return FamilyDialog.Builder.g()
                    .c(new ContentCustomManager(context, customView))
                    .k(dismissListener)
                    .l(showListener)
                    .a(true)
                    .j(true)
                    .b(true)
                    .h(false)
                    .f()
                    .c(context);
        }
        return null;
    }

}
