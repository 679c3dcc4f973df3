/*
 * Builds AlertDialogs for tips, confirm/cancel prompts, custom views, text input and single
 * choices. Every public method except showSingleChooseDialog ends in the private show. show
 * returns null when the context can't host a dialog. Otherwise it adds only the non-empty title
 * and message and the requested buttons, shows the dialog, then replaces each button's click
 * handling with a Click whose boolean result decides dismissal. The confirmOf and cancelOf
 * adapters turn listeners into Clicks: ConfirmListener clicks always close, while
 * BooleanConfirmAndCancelListener clicks close on true or a null listener.
 */
package com.calverex.smart.uispecs.component.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.calverex.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;

import java.util.Map;

/**
 * The app's dialogs, built on AlertDialog: tips, confirm/cancel, custom views, inputs and single
 * choices. Each button reaches its listener; a listener returning a boolean decides whether the
 * dialog closes (true) or stays (false).
 */
public class FamilyDialogUtils {

    /** A confirm button. */
    public interface ConfirmListener {
        /**
         * After this returns the dialog always closes, because confirmOf ignores any outcome.
         */
        void onConfirmClick();
    }

    /** Confirm and cancel buttons; onCancelClick() is the cancel. */
    public interface ConfirmAndCancelListener extends ConfirmListener {
        /**
         * This is called only when the listener passed is this subtype, and the dialog closes
         * after it returns.
         */
        default void onCancelClick() {
        }
    }

    /** A dialog that returns a value on confirm. */
    public interface MultiConfirmListener {
        void onConfirm(Object data);

        /** The dialog was cancelled; true lets it close. */
        default boolean onCancel(Object data) {
            return true;
        }
    }

    /** Content that reports per-item results (cleared, done d, selected, all h) and count-downs. */
    public interface ConfirmReturnListener extends com.calverex.smart.uispecs.component.dialog.IDialogListener {
        void onOptionCleared(int position, Object data);

        void d(int position, Object data);

        void onOptionSelected(int position, Object data);

        void h(Map<Integer, Object> data);

        default void onCountDownStarted(int position, Object seconds) {
        }

        default void onCountDownStopped(int position, int seconds) {
        }
    }

    /** An input dialog's confirm: true closes it. */
    public interface InputDialogListener {
        /**
         * This receives the field's text at click time. Returning false leaves the dialog open
         * with the text as typed.
         */
        boolean onConfirm(String input);
    }

    /** A save dialog's confirm: true closes it. */
    public interface SaveListener {
        /**
         * showSaveDialog adapts this into an InputDialogListener, so its result closes or keeps
         * the dialog in the same way.
         */
        boolean onSave(String input);
    }

    /** A single-choice dialog. */
    public interface SingleChooseListener {
        /**
         * This receives the tapped item's zero-based index in the items array. The builder's list
         * handling closes the dialog after the tap.
         */
        void onChoose(int id);

        /**
         * This is called only from the negative button, not when back or an outside touch
         * dismisses the dialog.
         */
        void onCancel();
    }

    /**
     * The action behind one button: true dismisses the dialog, false keeps it showing.
     */
    interface Click {
        boolean run();
    }

    /**
     * A null context fails, as does an Activity that is finishing or destroyed. Any other non-null
     * context passes. On failure every builder returns null without creating anything.
     */
    private static boolean canShow(Context context) {
        return context != null && !(context instanceof Activity && (((Activity) context).isFinishing()
                || ((Activity) context).isDestroyed()));
    }

    /**
     * A null onConfirm means no positive button. A null onCancel or an empty cancel text means no
     * negative button. The result is the shown dialog, or null when canShow fails.
     */
    private static AlertDialog show(Context context, String title, String message, View view, String confirm,
                                    String cancel, boolean cancelable, Click onConfirm, Click onCancel) {
        if (!canShow(context)) {
            return null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setCancelable(cancelable);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (!TextUtils.isEmpty(message)) {
            builder.setMessage(message);
        }
        if (view != null) {
            // A view still attached to a parent would make the dialog's layout throw when it adds
            // the view. It is detached first, so the same view can be passed again after an
            // earlier dialog.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            builder.setView(view);
        }
        if (onConfirm != null) {
            // An empty or null confirm text falls back to the platform's OK string, so a requested
            // confirm button always has a label.
            builder.setPositiveButton(TextUtils.isEmpty(confirm) ? context.getString(android.R.string.ok) : confirm, null);
        }
        // Cancel has no fallback: an empty cancel text drops the negative button. This is why
        // callers pass cancelText(context) when they want a default.
        if (onCancel != null && !TextUtils.isEmpty(cancel)) {
            builder.setNegativeButton(cancel, null);
        }
        final AlertDialog dialog = builder.create();
        dialog.show();
        // The buttons exist once shown; their own listeners decide whether the dialog closes.
        if (onConfirm != null) {
            // Setting the button's own OnClickListener replaces AlertDialog's click-then-dismiss
            // handling, so the dialog closes only when run() returns true.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
                if (onConfirm.run()) {
                    dialog.dismiss();
                }
            });
        }
        // The condition matches the one that added the button, so getButton does not return null
        // here.
        if (onCancel != null && !TextUtils.isEmpty(cancel)) {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(v -> {
                if (onCancel.run()) {
                    dialog.dismiss();
                }
            });
        }
        return dialog;
    }

    private static Click confirmOf(BooleanConfirmAndCancelListener l) {
        // A null listener counts as true and closes the dialog; otherwise onConfirm(null) decides.
        return () -> l == null || l.onConfirm(null);
    }

    private static Click cancelOf(BooleanConfirmAndCancelListener l) {
        return () -> l == null || l.onCancel(null);
    }

    /**
     * The ConfirmListener has no say in closing: its callback runs if it is present, and the click
     * closes the dialog.
     */
    private static Click confirmOf(ConfirmListener l) {
        return () -> {
            if (l != null) {
                l.onConfirmClick();
            }
            return true;
        };
    }

    private static Click cancelOf(ConfirmListener l) {
        return () -> {
            // A plain ConfirmListener has no cancel callback, so only the ConfirmAndCancelListener
            // subtype hears the cancel click.
            if (l instanceof ConfirmAndCancelListener) {
                ((ConfirmAndCancelListener) l).onCancelClick();
            }
            return true;
        };
    }

    private static String cancelText(Context context) {
        // This is the platform's localised Cancel string, or null for a null context. A null here
        // means show adds no cancel button.
        return context == null ? null : context.getString(android.R.string.cancel);
    }

    // ---- tips: one OK button ----

    /** A tip with title and message and an OK button. */
    public static Dialog showTipDialog(Context context, String title, String message) {
        // The () -> true action gives a single OK button that only closes the dialog, and the null
        // cancel action leaves out a negative button.
        return show(context, title, message, null, null, null, true, () -> true, null);
    }

    public static Dialog showDialog(Context context, String title, String message) {
        return showTipDialog(context, title, message);
    }

    public static Dialog showMessageDialog(Context context, String title, String message) {
        return showTipDialog(context, title, message);
    }

    public static Dialog showAlertDialog(Context context, String title, String message) {
        return showTipDialog(context, title, message);
    }

    public static Dialog showAlertDialog(Context context, String title, String message, ConfirmListener listener) {
        // Confirm runs the listener and then closes. No cancel button is added.
        return show(context, title, message, null, null, null, true, confirmOf(listener), null);
    }

    /** A tip with a confirm button of the given text. */
    public static Dialog showTipDialog(Activity activity, String title, String message, String confirm, ConfirmListener listener) {
        return show(activity, title, message, null, confirm, null, true, confirmOf(listener), null);
    }

    public static Dialog showConfirmDialog(Context context, String title, String message, ConfirmListener listener) {
        // cancelText adds a default Cancel button. The listener hears cancel only if it is also a
        // ConfirmAndCancelListener.
        return show(context, title, message, null, null, cancelText(context), true, confirmOf(listener), cancelOf(listener));
    }

    // ---- confirm and cancel ----

    /** Confirm and cancel with default button texts. */
    public static Dialog showConfirmAndCancelDialog(Context context, String title, String message, ConfirmAndCancelListener listener) {
        return show(context, title, message, null, null, cancelText(context), true, confirmOf(listener), cancelOf(listener));
    }

    public static Dialog showConfirmDialog(Context context, String title, String message, ConfirmAndCancelListener listener) {
        return showConfirmAndCancelDialog(context, title, message, listener);
    }

    /** Confirm of the given text and a default cancel. */
    public static Dialog showTitledConfirmDialog(Context context, String title, String message, String confirm, ConfirmAndCancelListener listener) {
        return show(context, title, message, null, confirm, cancelText(context), true, confirmOf(listener), cancelOf(listener));
    }

    /** Confirm and cancel of the given texts. */
    public static Dialog showConfirmAndCancelDialog(Context context, String title, String message, String confirm, String cancel,
                           ConfirmAndCancelListener listener) {
        return show(context, title, message, null, confirm, cancel, true, confirmOf(listener), cancelOf(listener));
    }

    /** Title, a custom view, cancel and confirm texts. */
    public static Dialog showConfirmAndCancelDialog(Context context, String title, String message, View view,
                                                    String cancel, String confirm, ConfirmAndCancelListener listener) {
        // In the parameters cancel comes before confirm, and here they are passed to show in the
        // opposite order.
        return show(context, title, message, view, confirm, cancel, true, confirmOf(listener), cancelOf(listener));
    }

    /** Confirm and cancel of the given texts; the listener decides whether the dialog closes. */
    public static Dialog showBooleanConfirmAndCancelDialog(Context context, String title, String message, String confirm, String cancel,
                           BooleanConfirmAndCancelListener listener) {
        return show(context, title, message, null, confirm, cancel, true, confirmOf(listener), cancelOf(listener));
    }

    public static Dialog showBooleanConfirmDialog(Context context, String title, String message, String confirm,
                                                  String cancel, BooleanConfirmAndCancelListener listener) {
        return showBooleanConfirmAndCancelDialog(context, title, message, confirm, cancel, listener);
    }

    public static Dialog showConfirmAndCancelDialog(Context context, String title, String message, String confirm,
                                                    String cancel, BooleanConfirmAndCancelListener listener) {
        return showBooleanConfirmAndCancelDialog(context, title, message, confirm, cancel, listener);
    }

    public static Dialog showConfirmDialog(Context context, String title, String message, String confirm,
                                           String cancel, BooleanConfirmAndCancelListener listener) {
        return showBooleanConfirmAndCancelDialog(context, title, message, confirm, cancel, listener);
    }

    /** As {@link #showBooleanConfirmAndCancelDialog}, with cancelable telling whether back/outside closes the dialog. */
    public static Dialog showBooleanConfirmAndCancelDialog(Context context, String title, String message, String confirm, String cancel,
                           boolean cancelable, BooleanConfirmAndCancelListener listener) {
        // cancelable goes to setCancelable, so false stops both the back key and outside touches
        // from closing the dialog.
        return show(context, title, message, null, confirm, cancel, cancelable, confirmOf(listener), cancelOf(listener));
    }

    public static Dialog showConfirmAndCancelDialog(Context context, String title, String message, String confirm,
                                                    String cancel, boolean cancelable,
                                                    BooleanConfirmAndCancelListener listener) {
        return showBooleanConfirmAndCancelDialog(context, title, message, confirm, cancel, cancelable, listener);
    }

    /** As {@link #showBooleanConfirmAndCancelDialog} with cancelable; outsideCancelable also lets a touch outside close it. */
    public static Dialog showConfirmAndCancelDialog(Context context, String title, String message, String confirm,
                                                    String cancel, boolean cancelable, boolean outsideCancelable,
                                                    BooleanConfirmAndCancelListener listener) {
        // The dialog is already shown when this returns; a null result (context unable to show) is
        // passed through unchanged.
        Dialog dialog = showBooleanConfirmAndCancelDialog(context, title, message, confirm, cancel, cancelable, listener);
        if (dialog != null) {
            // Setting this on the shown dialog overrides the outside-touch behaviour it was built
            // with.
            dialog.setCanceledOnTouchOutside(outsideCancelable);
        }
        return dialog;
    }

    // ---- custom views ----

    /** A dialog holding only the view. */
    public static Dialog showCustomDialog(Context context, View view) {
        // Both actions are null, so there are no buttons, and only back or an outside touch closes
        // the dialog.
        return show(context, null, null, view, null, null, true, null, null);
    }

    /** Title, message, a view, confirm and cancel. */
    public static Dialog showCustomDialog(Context context, String title, String message, String confirm, String cancel,
                           boolean cancelable, View view, BooleanConfirmAndCancelListener listener) {
        return show(context, title, message, view, confirm, cancel, cancelable, confirmOf(listener), cancelOf(listener));
    }

    /** Title, message, a view, cancel and confirm texts. */
    public static Dialog showCustomDialog(Context context, String title, String message, View view, String cancel, String confirm,
                           BooleanConfirmAndCancelListener listener) {
        // cancel comes before confirm here too, matching the ConfirmAndCancelListener overload
        // with a view.
        return show(context, title, message, view, confirm, cancel, true, confirmOf(listener), cancelOf(listener));
    }

    // ---- inputs and choices ----

    private static Dialog input(Context context, String title, String hint, String text, String confirm, String cancel,
                                InputDialogListener listener) {
        // This is checked here as well, so no EditText is created for a context that can't show a
        // dialog.
        if (!canShow(context)) {
            return null;
        }
        final EditText edit = new EditText(context);
        // The input type is TYPE_CLASS_TEXT with no variation flags, and the field is single-line,
        // so entry is plain visible text on one line.
        edit.setInputType(InputType.TYPE_CLASS_TEXT);
        edit.setSingleLine(true);
        if (!TextUtils.isEmpty(hint)) {
            edit.setHint(hint);
        }
        if (!TextUtils.isEmpty(text)) {
            edit.setText(text);
            // The cursor goes after the preset text, so typing appends: a text of length 5 gets
            // selection 5.
            edit.setSelection(text.length());
        }
        // An empty cancel falls back to the platform Cancel, so input dialogs have both buttons.
        // Cancel just closes. Confirm reads the field when clicked and closes unless the listener
        // returns false.
        return show(context, title, null, edit, confirm, TextUtils.isEmpty(cancel) ? cancelText(context) : cancel, true,
                () -> listener == null || listener.onConfirm(edit.getText().toString()), () -> true);
    }

    /** An input dialog: title, hint, the text to start with, confirm and cancel texts. */
    public static Dialog showInputDialog(Context context, String title, String hint, String text, String confirm, String cancel,
                           InputDialogListener listener) {
        return input(context, title, hint, text, confirm, cancel, listener);
    }

    /** A save (rename) dialog: title, hint, confirm text, the text to start with. */
    public static Dialog showSaveDialog(Context context, String title, String hint, String confirm, String text,
                           SaveListener listener) {
        // The method reference adapts SaveListener to InputDialogListener, and a null listener
        // stays null, so confirm just closes. text and confirm come in the opposite order to
        // showInputDialog.
        return input(context, title, hint, text, confirm, null, listener == null ? null : listener::onSave);
    }

    /** A single choice among items, with a cancel button. */
    public static Dialog showSingleChooseDialog(Context context, String title, String message, String[] items,
                                                String cancel, SingleChooseListener listener) {
        if (!canShow(context)) {
            return null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        // The builder's own item handling is used, so a tap closes the dialog whatever the
        // listener does.
        builder.setItems(items, (d, which) -> {
            if (listener != null) {
                listener.onChoose(which);
            }
        });
        // Unlike the other dialogs, this negative button keeps the builder's handling, so it
        // always closes after the listener runs.
        builder.setNegativeButton(TextUtils.isEmpty(cancel) ? cancelText(context) : cancel, (d, which) -> {
            if (listener != null) {
                listener.onCancel();
            }
        });
        return builder.show();
    }
}
