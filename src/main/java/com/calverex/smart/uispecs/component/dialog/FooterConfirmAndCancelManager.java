/*
 * Builds a two-button footer row in code rather than from a layout, so the base constructor
 * inflates nothing and the row becomes the footer view a at the end. Both buttons get zero width
 * with weight 1, so they split the row evenly. Each click asks the listener with the attached
 * content's data and closes the dialog when the answer is true or when no listener is set. The
 * static button helper is shared with the single-confirm footer.
 */
package com.calverex.smart.uispecs.component.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A footer with a cancel and a confirm button; each passes the content's data to the listener,
 * whose true answer closes the dialog.
 */
public class FooterConfirmAndCancelManager extends IFooterManager {

    protected final TextView cancelView;
    protected final TextView confirmView;

    public FooterConfirmAndCancelManager(Context context, String cancelText, String confirmText,
                                         BooleanConfirmAndCancelListener listener) {
        super(context, 0, null);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        // A null or empty text falls back to the platform's localised cancel string; the confirm
        // side likewise falls back to its OK string.
        cancelView = button(context, TextUtils.isEmpty(cancelText) ? context.getString(android.R.string.cancel) : cancelText);
        confirmView = button(context, TextUtils.isEmpty(confirmText) ? context.getString(android.R.string.ok) : confirmText);
        // data() is read at click time, so it reflects the content as it is then; closeIf
        // dismisses only once a dialog was attached through a(Dialog).
        cancelView.setOnClickListener(v -> closeIf(listener == null || listener.onCancel(data())));
        confirmView.setOnClickListener(v -> closeIf(listener == null || listener.onConfirm(data())));
        row.addView(cancelView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        row.addView(confirmView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        a = row;
    }

    /** The confirm button in bold when highlighted. */
    public void setConfirmHighlight(boolean highlight) {
        confirmView.setTypeface(null, highlight ? android.graphics.Typeface.BOLD : android.graphics.Typeface.NORMAL);
    }

    static TextView button(Context context, String text) {
        TextView button = new TextView(context);
        // 14 dp converted to px for this screen, e.g. 42 px at density 3; the cast truncates any
        // fraction.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, context.getResources().getDisplayMetrics());
        button.setPadding(pad, pad, pad, pad);
        button.setGravity(Gravity.CENTER);
        button.setText(text);
        return button;
    }
}
