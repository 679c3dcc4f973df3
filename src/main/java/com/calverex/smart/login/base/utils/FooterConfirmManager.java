package com.calverex.smart.login.base.utils;

import android.content.Context;

import com.calverex.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;

/**
 * The confirm footer of the login dialogs; it waits (disabled) while its request runs.
 */
public class FooterConfirmManager extends com.calverex.smart.uispecs.component.dialog.FooterConfirmManager {

    public FooterConfirmManager(Context context, BooleanConfirmAndCancelListener listener) {
        super(context, listener);
    }

    public void startLoading() {
        confirmView.setEnabled(false);
    }

    public void stopLoading() {
        confirmView.setEnabled(true);
    }
}
