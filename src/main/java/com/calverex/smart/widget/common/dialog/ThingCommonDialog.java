/*
 * Wraps an AlertDialog behind the IThingCommonDialog interface and builds it through a fluent
 * Builder. The Builder's setters only record values. show() is the single place that turns them
 * into an AlertDialog, wires the buttons and displays it. Button clicks reach the listeners with
 * the wrapper rather than the raw AlertDialog, so listeners can dismiss it through the interface.
 */
package com.calverex.smart.widget.common.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.calverex.smart.widget.common.dialog.api.IThingCommonDialog;

/**
 * The common dialog (AlertDialog): a title, a message or a custom view and up to two buttons whose
 * clicks reach their listeners.
 */
public class ThingCommonDialog implements IThingCommonDialog {

    private final AlertDialog dialog;

    private ThingCommonDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void dismiss() {
        // Delegates straight to the AlertDialog; button listeners reach this through the
        // IThingCommonDialog they receive.
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public static class Builder {
        private final Context context;
        private CharSequence title;
        private CharSequence message;
        private View customView;
        /**
         * Both default to true, but show() lets outside touches cancel only when cancelable is
         * also true.
         */
        private boolean cancelable = true;
        private boolean cancelOnTouchOutside = true;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private IThingCommonDialog.OnClickListener positiveListener;
        private IThingCommonDialog.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder title(CharSequence title) {
            return setTitle(title);
        }

        public Builder Q(CharSequence title) {
            return setTitle(title);
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder F(CharSequence message) {
            return setMessage(message);
        }

        public Builder customView(View view) {
            this.customView = view;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            return setCancelable(cancelable);
        }

        public Builder B(boolean cancelable) {
            return setCancelable(cancelable);
        }

        public Builder cancelOnTouchOutside(boolean cancel) {
            this.cancelOnTouchOutside = cancel;
            return this;
        }

        public Builder setConfirmButton(CharSequence text, IThingCommonDialog.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder positiveButton(CharSequence text, IThingCommonDialog.OnClickListener listener) {
            return setConfirmButton(text, listener);
        }

        public Builder I(CharSequence text, IThingCommonDialog.OnClickListener listener) {
            return setConfirmButton(text, listener);
        }

        /** A confirm button that only closes the dialog. */
        public Builder H(CharSequence text) {
            return setConfirmButton(text, null);
        }

        public Builder setCancelButton(CharSequence text, IThingCommonDialog.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public Builder negativeButton(CharSequence text, IThingCommonDialog.OnClickListener listener) {
            return setCancelButton(text, listener);
        }

        public Builder N(CharSequence text, IThingCommonDialog.OnClickListener listener) {
            return setCancelButton(text, listener);
        }

        /** Builds and shows the dialog (null when the screen is finishing). */
        public ThingCommonDialog show() {
            // Only an Activity context can be checked for finishing; any other context goes on to
            // build the dialog.
            if (context instanceof Activity && ((Activity) context).isFinishing()) {
                return null;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(context).setCancelable(cancelable);
            // Title and message are set only when given, so an unset one is simply not passed to
            // the AlertDialog builder.
            if (title != null) {
                builder.setTitle(title);
            }
            if (message != null) {
                builder.setMessage(message);
            }
            if (customView != null) {
                // A view can have only one parent, so the custom view is detached from any earlier
                // parent first; this lets the same view be passed to show() again.
                if (customView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) customView.getParent()).removeView(customView);
                }
                builder.setView(customView);
            }
            // A one-slot array lets the click lambdas, made before the wrapper exists, read it
            // later; it is filled before dialog.show(), so any click finds it set.
            final ThingCommonDialog[] holder = new ThingCommonDialog[1];
            // Without text no positive button is added, so a listener set with null text is never
            // called.
            if (positiveText != null) {
                builder.setPositiveButton(positiveText, (d, which) -> {
                    // A null listener still gets its button; AlertDialog closes itself after a
                    // button click either way.
                    if (positiveListener != null) {
                        positiveListener.a(holder[0], which);
                    }
                });
            }
            if (negativeText != null) {
                builder.setNegativeButton(negativeText, (d, which) -> {
                    if (negativeListener != null) {
                        negativeListener.a(holder[0], which);
                    }
                });
            }
            AlertDialog dialog = builder.create();
            // With cancelable false, outside touches never cancel whatever cancelOnTouchOutside
            // says: false and true gives false, true and true gives true.
            dialog.setCanceledOnTouchOutside(cancelable && cancelOnTouchOutside);
            holder[0] = new ThingCommonDialog(dialog);
            dialog.show();
            // Returned only after dialog.show(), so callers get a dialog already on screen.
            return holder[0];
        }

        public ThingCommonDialog R() {
            return show();
        }
    }
}
