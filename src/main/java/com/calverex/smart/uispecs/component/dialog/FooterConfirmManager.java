/*
 * Single-button footer that builds its confirm view in code and makes it the footer view a; a
 * click asks the listener with the content's data and closes the dialog on a true answer or when
 * no listener is set.
 */
package com.calverex.smart.uispecs.component.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

/**
 * A footer with one confirm button that passes the content's data to the listener.
 */
public class FooterConfirmManager extends IFooterManager {

    protected final TextView confirmView;

    public FooterConfirmManager(Context context, BooleanConfirmAndCancelListener listener) {
        this(context, listener, null);
    }

    public FooterConfirmManager(Context context, BooleanConfirmAndCancelListener listener, String confirmText) {
        super(context, 0, null);
        // A null or empty text falls back to the platform OK string.
        confirmView = FooterConfirmAndCancelManager.button(context,
                TextUtils.isEmpty(confirmText) ? context.getString(android.R.string.ok) : confirmText);
        confirmView.setOnClickListener(v -> closeIf(listener == null || listener.onConfirm(data())));
        a = confirmView;
    }
}
