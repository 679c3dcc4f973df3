/*
 * Builds a picker dialog from three parts: a title section, FContentMultiNumberPickerManager as
 * the content, and a footer whose confirm passes its object on to the caller's listener.
 * createDialog returns null instead of a dialog when its arguments are unusable, so callers must
 * check the result.
 */
package com.calverex.fitment.hotel.utils;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;

import com.calverex.fitment.hotel.R;
import com.calverex.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.calverex.smart.uispecs.component.dialog.FamilyDialog;
import com.calverex.smart.uispecs.component.dialog.FooterBottomManager;
import com.calverex.smart.uispecs.component.dialog.TitleManager;
import com.calverex.smart.uispecs.component.util.FamilyDialogUtils;

import java.util.List;

/**
 * @ClassName: FitmentDialogUtils
 */
public final class FitmentDialogUtils {
    private FitmentDialogUtils() {
    }

    public static Dialog createDialog(Context context, String title, List<FContentMultiNumberpickerBean> items, boolean singleColumn, final FamilyDialogUtils.MultiConfirmListener listener) {
        // Only an Activity or a Service is accepted as the context. A null context, any other
        // Context type, or a null items list gives null, and nothing is built.
        if (context == null || (!(context instanceof Activity) && !(context instanceof Service)) || items == null) {
            return null;
        }
        // All three managers are built with the same context, and the footer label is read from
        // the app's string resources.
        return FamilyDialog.Builder.g().e(new TitleManager(context, title, false))
                .c(new FContentMultiNumberPickerManager(context, items, singleColumn))
                .d(new FooterBottomManager(context, context.getResources().getString(R.string.i0),
                        new BooleanConfirmAndCancelListener() {
                            @Override
                            public boolean onCancel(Object object) {
                                // Cancel does no work of its own and only returns true.
                                return true;
                            }

                            @Override
                            public boolean onConfirm(Object object) {
                                // With a null listener, confirm still returns true and simply
                                // notifies no one.
                                if (listener != null) {
                                    listener.onConfirm(object);
                                }
                                return true;
                            }
                        }))
                .j(Boolean.TRUE).b(Boolean.TRUE)
                .a(Boolean.TRUE)
                .f()
                .c(context);
    }
}
