/*
 * Builds the outlet page's address dialog, submit confirmation and more-menu popup in code,
 * without layout files. Both dialogs go through one private builder that stacks an optional title,
 * a content view and a cancel and confirm button row; each factory only wires those buttons to its
 * callback. Nothing here calls show, so the caller owns the returned Dialog or PopupWindow, shows
 * it and closes it when a callback says to.
 */
package com.calverex.fitment.outlet.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calverex.fitment.outlet.R;

/** The dialogs and the menu of the outlet device page. */
public final class FitmentOutletDialog {

    private FitmentOutletDialog() {
    }

    /** Edits a device's address; the dialog stays open after confirm (the caller closes it). */
    public static Dialog createAddressDialog(Context context, String title, String address, IDataChooseCallback callback) {
        EditText input = new EditText(context);
        input.setText(address);
        // The confirm action reads the field when it is clicked, so the callback gets the edited
        // text, not the address passed in.
        return dialog(context, title, input, callback::onCancel, () -> callback.onConfirm(input.getText().toString()));
    }

    /** Confirms submitting the devices that have an address; shows both counts. */
    public static Dialog createSubmitDialog(Context context, int submitCount, int noAddressCount, ISubDeviceCallback callback) {
        TextView message = new TextView(context);
        // For counts 5 and 2 the message is the resource string followed by " 5/2".
        message.setText(context.getString(R.string.outlet_submit_devices) + " " + submitCount + "/" + noAddressCount);
        // No title and no cancel action are passed, so the cancel button simply dismisses the
        // dialog; confirm only calls the callback.
        return dialog(context, null, message, null, callback::onConfirm);
    }

    /** The "more" menu: update (move) or remove the shop's devices. */
    public static PopupWindow createMorePopup(Context context, IActionMoreChooseCallback callback) {
        LinearLayout menu = new LinearLayout(context);
        menu.setOrientation(LinearLayout.VERTICAL);
        // Neither menu click dismisses the popup, so the callback side has to close it.
        menu.addView(button(context, R.string.P, v -> callback.onUpdateChosen()));
        menu.addView(button(context, R.string.f, v -> callback.onRemoveChosen()));
        // The final true makes the popup focusable, so it takes key input and is dismissed by a
        // touch outside it.
        PopupWindow popup = new PopupWindow(menu, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        return popup;
    }

    /**
     * When cancel is null the cancel button dismisses the dialog itself; when it is given, it runs
     * instead and nothing here dismisses. Confirm must be non-null and never dismisses, so closing
     * after confirm is up to the callback.
     */
    private static Dialog dialog(Context context, String title, View content, Runnable cancel, Runnable confirm) {
        Dialog dialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // A null title adds no title view, leaving the content view first.
        if (title != null) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            root.addView(titleView);
        }
        root.addView(content);
        LinearLayout buttons = new LinearLayout(context);
        buttons.addView(button(context, R.string.dialog_cancel, v -> {
            if (cancel != null) cancel.run();
            else dialog.dismiss();
        }));
        buttons.addView(button(context, R.string.dialog_confirm, v -> confirm.run()));
        root.addView(buttons);
        dialog.setContentView(root);
        return dialog;
    }

    /**
     * text is a string resource id, resolved by setText(int).
     */
    private static Button button(Context context, int text, View.OnClickListener listener) {
        Button button = new Button(context);
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }
}
