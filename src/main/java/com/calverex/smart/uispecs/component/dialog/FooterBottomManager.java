package com.calverex.smart.uispecs.component.dialog;

import android.content.Context;

/**
 * A bottom-sheet footer: a full-width confirm button of the given text that passes the content's
 * data to the listener.
 */
public class FooterBottomManager extends FooterConfirmManager {

    public FooterBottomManager(Context context, String confirmText, BooleanConfirmAndCancelListener listener) {
        super(context, listener, confirmText);
    }
}
