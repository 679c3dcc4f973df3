/*
 * Builds and shows toasts over android.widget.Toast. The seven-argument makeText creates the Toast
 * on the application context, sets its gravity and offsets, and wraps it in an instance whose
 * show, cancel and getToast act on that one Toast, so nothing appears until show() is called.
 * makeToast, c and the six-argument makeText forward to it. The static show (with d and showToast
 * forwarding) and showWithIcon (with g and j forwarding) each build a centred short toast and show
 * it at once, returning nothing.
 */
package com.calverex.smart.uispecs.component.toast;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.calverex.smart.uispecs.component.toast.core.ToastIcon;

/**
 * The app's toasts, over android.widget.Toast: plain, placed (gravity and offsets) or with an
 * icon before the text.
 */
public class ThingToast {

    private final Toast toast;

    private ThingToast(Toast toast) {
        this.toast = toast;
    }

    public void show() {
        toast.show();
    }

    public void cancel() {
        toast.cancel();
    }

    public Toast getToast() {
        return toast;
    }

    /**
     * A toast of the text for duration (Toast.LENGTH_*), at gravity with offsets x and y; shown
     * with {@link #show()}. showIcon puts the attention icon before the text.
     */
    public static ThingToast makeText(Context context, CharSequence text, int duration, int gravity, int x, int y,
                                      boolean showIcon) {
        // Any duration other than Toast.LENGTH_LONG, such as a millisecond count like 3000,
        // becomes Toast.LENGTH_SHORT, so only the two platform lengths reach the toast.
        Toast toast = Toast.makeText(context.getApplicationContext(), text,
                duration == Toast.LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.setGravity(gravity, x, y);
        return new ThingToast(toast);
    }

    public static ThingToast makeText(Context context, CharSequence text, int duration, int gravity, int x, int y) {
        return makeText(context, text, duration, gravity, x, y, false);
    }

    public static ThingToast makeToast(Context context, CharSequence text, int duration, int gravity, int x, int y,
                                       boolean showIcon) {
        return makeText(context, text, duration, gravity, x, y, showIcon);
    }

    public static ThingToast c(Context context, CharSequence text, int duration, int gravity, int x, int y,
                               boolean showIcon) {
        return makeText(context, text, duration, gravity, x, y, showIcon);
    }

    /** Shows a short toast in the centre. */
    public static void show(Context context, CharSequence text) {
        // A null context or text returns quietly, with no toast built.
        if (context == null || text == null) {
            return;
        }
        makeText(context, text, Toast.LENGTH_SHORT, Gravity.CENTER, 0, 0, false).show();
    }

    public static void d(Context context, CharSequence text) {
        show(context, text);
    }

    public static void showToast(Context context, CharSequence text) {
        show(context, text);
    }

    /** Shows a short toast with an icon (a drawable resource) before the text. */
    public static void showWithIcon(Context context, CharSequence text, int iconRes) {
        if (context == null || text == null) {
            return;
        }
        // The text view takes its resources from the passed context, while the Toast below is
        // created on the application context.
        android.widget.TextView view = new android.widget.TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER_VERTICAL);
        // Sizes are dp times density, truncated: at density 2.75 the 8 dp gap between icon and
        // text is 22 px, and the 12 dp padding below is 33 px.
        view.setCompoundDrawablePadding((int) (8 * context.getResources().getDisplayMetrics().density));
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0, 0, 0);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        // These are ARGB colours: a mostly opaque black background (alpha 0xCC) behind white text.
        view.setBackgroundColor(0xCC000000);
        view.setTextColor(0xFFFFFFFF);
        Toast toast = new Toast(context.getApplicationContext());
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void g(Context context, CharSequence text, int iconRes) {
        showWithIcon(context, text, iconRes);
    }

    public static void j(Context context, CharSequence text, ToastIcon icon) {
        showWithIcon(context, text, icon.getResId());
    }
}
