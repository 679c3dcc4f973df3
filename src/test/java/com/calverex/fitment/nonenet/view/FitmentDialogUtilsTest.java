/*
 * Builds seek bar dialogs with FitmentDialogUtils.createSeekBarDialog and clicks their buttons,
 * found by label text. Confirming must report the bar's value, cancelling must reach the listener,
 * and both must close the dialog. Every listener call goes into one shared list, so the final
 * comparison checks both what was called and in what order, across the two dialogs.
 */
package com.calverex.fitment.nonenet.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FitmentDialogUtilsTest {

    /**
     * Depth-first search of the view tree for the first TextView whose text equals the string; it
     * returns null when none matches, so a missing button makes the later click throw a
     * NullPointerException.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Dialog seekBarDialog(Activity activity, List<String> calls) {
        // The confirmed value of 30 expected later is the seventh argument here, passed unchanged
        // because the bar is never moved.
        return FitmentDialogUtils.createSeekBarDialog(activity, "title", "tip", 100, 0, 10, 30, 0, 0, "ok", "no",
                true, new FitmentDialogUtils.SeekBarCACFListener() {
                    @Override
                    public void onOptionSelected(int selected) {
                        calls.add("selected " + selected);
                    }

                    @Override
                    public void onOptionCleared(int rendered) {
                        calls.add("cleared " + rendered);
                    }

                    @Override
                    public void onValueConfirmed(int selected) {
                        calls.add("confirmed " + selected);
                    }

                    @Override
                    public void onCancel() {
                        calls.add("cancel");
                    }
                });
    }

    @Test
    public void seekBarDialogConfirmsTheBarValueAndCancelReachesTheListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> calls = new ArrayList<>();

        Dialog dialog = seekBarDialog(activity, calls);
        assertNotNull(dialog);
        // Clicking the button labelled ok must both call onValueConfirmed and dismiss the dialog.
        find(dialog.getWindow().getDecorView(), "ok").performClick();
        assertFalse(dialog.isShowing());

        // A second dialog is needed because the first is already dismissed; calls keeps
        // accumulating across both.
        Dialog second = seekBarDialog(activity, calls);
        find(second.getWindow().getDecorView(), "no").performClick();
        assertFalse(second.isShowing());
        // Exactly two entries are expected, so neither onOptionSelected nor onOptionCleared may
        // fire from these clicks.
        assertEquals(List.of("confirmed 30", "cancel"), calls);
    }
}
