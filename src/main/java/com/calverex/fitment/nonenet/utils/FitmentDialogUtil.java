/*
 * Builds and shows a full-width, dimmed dialog wrapping a caller-supplied view through the
 * FamilyDialog builder. It can be cancelled with back but not by touching outside.
 */
package com.calverex.fitment.nonenet.utils;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.view.View;

import com.calverex.smart.uispecs.component.dialog.ContentCustomManager;
import com.calverex.smart.uispecs.component.dialog.FamilyDialog;

public class FitmentDialogUtil {

    public static Dialog createDialog(Context context, View view) {
        // An Application context, or a null one, gets null back instead of a dialog, so callers
        // must check the result.
        if (context == null || (!(context instanceof Activity) && !(context instanceof Service))) {
            return null;
        }
        return FamilyDialog.Builder
                .create()
                .setContentManager(new ContentCustomManager(context, view))
                .setCancelable(true)
                .setCanceledOnTouchOutside(false)
                .setDimBackground(true)
                .setFullWidth(true)
                .build()
                .show(context);
    }
}
