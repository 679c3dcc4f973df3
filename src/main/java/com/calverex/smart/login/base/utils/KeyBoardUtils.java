/*
 * Shows and hides the soft keyboard through the InputMethodManager of the given context. The
 * one-argument overloads take that context from the view or the activity. Hiding needs a window
 * token, so the Activity overload uses the focused view and falls back to the decor view.
 */
package com.calverex.smart.login.base.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Opens and closes the soft keyboard of the login screens.
 */
public class KeyBoardUtils {

    private KeyBoardUtils() {
    }

    private static InputMethodManager imm(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static void openKeyboard(View view, Context context) {
        view.requestFocus();
        imm(context).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void showKeyboard(View view) {
        openKeyboard(view, view.getContext());
    }

    public static void closeKeyboard(View view, Context context) {
        imm(context).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void hideKeyboard(View view) {
        closeKeyboard(view, view.getContext());
    }

    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        View view = focus != null ? focus : activity.getWindow().getDecorView();
        closeKeyboard(view, activity);
    }

    /** Whether the keyboard covers part of the window (its visible frame is short of the screen). */
    public static boolean isKeyboardShown(Activity activity) {
        View root = activity.getWindow().getDecorView();
        Rect frame = new Rect();
        root.getWindowVisibleDisplayFrame(frame);
        int screenHeight = root.getRootView().getHeight();
        // Counts the keyboard as shown when more than a quarter of the root height lies below the
        // visible frame. For example, with a 2000 px root, a frame bottom of 1400 leaves 600
        // hidden, which exceeds 500, so the result is true.
        return screenHeight - frame.bottom > screenHeight / 4;
    }
}
