/*
 * Builds a FamilyDialog with a title, a multi-number-picker body filled from the given beans, and
 * a footer whose button label comes from the string resource H2. Confirm and cancel both return
 * true. Confirm also forwards the footer's payload to the caller's listener.
 */
package com.calverex.fitment.free.util;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;

import com.calverex.fitment.free.R;
import com.calverex.fitment.free.ui.data.FContentMultiNumberPickerManager;
import com.calverex.fitment.free.ui.data.FContentMultiNumberpickerBean;
import com.calverex.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.calverex.smart.uispecs.component.dialog.FamilyDialog;
import com.calverex.smart.uispecs.component.dialog.FooterBottomManager;
import com.calverex.smart.uispecs.component.dialog.TitleManager;
import com.calverex.smart.uispecs.component.util.FamilyDialogUtils;

import java.util.List;

public final class FitmentDialogUtils {

    private FitmentDialogUtils() {
    }

    public static Dialog createMultiNumberPickerDialog(
            Context context,
            String title,
            List<FContentMultiNumberpickerBean> beans,
            boolean needFixedWidth,
            FamilyDialogUtils.MultiConfirmListener confirmListener
    ) {
        // Returns null instead of building when the context is missing or is neither an Activity
        // nor a Service, or when beans is null. An empty list still builds a dialog.
        if (context == null || !(context instanceof Activity || context instanceof Service)
                || beans == null) {
            return null;
        }
        return FamilyDialog.Builder.g()
                .e(new TitleManager(context, title, false))
                .c(new FContentMultiNumberPickerManager(context, beans, needFixedWidth))
                .d(new FooterBottomManager(context, context.getResources().getString(R.string.H2), new BooleanConfirmAndCancelListener() {
                    @Override
                    public boolean onCancel(Object any) {
                        return true;
                    }

                    @Override
                    public boolean onConfirm(Object any) {
                        // The confirm listener is optional. With null the footer still returns
                        // true and nothing else happens.
                        if (confirmListener != null) {
                            // The object passed to onConfirm is handed through unchanged to the
                            // caller's MultiConfirmListener.
                            confirmListener.onConfirm(any);
                        }
                        return true;
                    }
                }))
                .j(true).b(true).a(true).f().c(context);
    }

}
