/*
 * Exercises FamilyDialogUtils and the dialog content managers under Robolectric. Each test builds
 * a dialog on an AppCompat-themed context from themed(), acts on it through click or a view click,
 * and checks both the listener calls it records and whether the dialog is still showing. The
 * Boolean listeners decide whether the dialog closes by their return value, and the number picker
 * test checks how bean values map to picker positions.
 */
package com.calverex.smart.uispecs.component.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.calverex.smart.uispecs.R;
import com.calverex.smart.uispecs.component.NumberPicker;
import com.calverex.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.calverex.smart.uispecs.component.dialog.ContentMultiTextManager;
import com.calverex.smart.uispecs.component.dialog.ContentNumberPickerManager;
import com.calverex.smart.uispecs.component.dialog.FamilyDialog;
import com.calverex.smart.uispecs.component.dialog.bean.ContentTypeEnum;
import com.calverex.smart.uispecs.component.dialog.bean.ContentTypeNumberPickerBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FamilyDialogUtilsTest {

    /**
     * Wraps a fresh activity in Theme.AppCompat.Light, since androidx AppCompat dialogs need an
     * AppCompat theme on their context.
     */
    private Context themed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        return new ContextThemeWrapper(activity, androidx.appcompat.R.style.Theme_AppCompat_Light);
    }

    /**
     * The dialog must be an androidx AlertDialog or the cast throws; after the click, the main
     * looper is idled so whatever the click posted runs before the caller checks isShowing.
     */
    private static void click(Dialog dialog, int which) {
        ((AlertDialog) dialog).getButton(which).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void confirmAndCancelReachTheListenerWhichDecidesWhetherTheDialogCloses() {
        List<String> calls = new ArrayList<>();
        // An array, so the anonymous listener can read a value the test changes between clicks.
        final boolean[] close = {false};
        BooleanConfirmAndCancelListener listener = new BooleanConfirmAndCancelListener() {
            @Override
            public boolean onConfirm(Object data) {
                calls.add("confirm");
                return close[0];
            }

            @Override
            public boolean onCancel(Object data) {
                calls.add("cancel");
                return true;
            }
        };
        Dialog dialog = FamilyDialogUtils.showBooleanConfirmAndCancelDialog(themed(), "title", "message", "ok", "no", listener);
        // On the first confirm onConfirm returns false and the dialog must stay up; the second
        // returns true and closes it.
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertTrue("a false return keeps the dialog open", dialog.isShowing());
        close[0] = true;
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertFalse(dialog.isShowing());

        // A fresh dialog for the cancel path, since the first one is closed; onCancel returns
        // true, so this one closes too.
        Dialog second = FamilyDialogUtils.showBooleanConfirmAndCancelDialog(themed(), "title", "message", "ok", "no", listener);
        click(second, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(second.isShowing());
        assertEquals(List.of("confirm", "confirm", "cancel"), calls);
    }

    @Test
    public void theConfirmAndCancelListenerGetsOnConfirmClickAndOnCancelClick() {
        List<String> calls = new ArrayList<>();
        FamilyDialogUtils.ConfirmAndCancelListener listener = new FamilyDialogUtils.ConfirmAndCancelListener() {
            @Override
            public void onConfirmClick() {
                calls.add("confirm");
            }

            @Override
            public void onCancelClick() {
                calls.add("cancel");
            }
        };
        click(FamilyDialogUtils.showConfirmAndCancelDialog(themed(), "title", "message", listener), DialogInterface.BUTTON_NEGATIVE);
        click(FamilyDialogUtils.showConfirmAndCancelDialog(themed(), "title", "message", "ok", "no", listener), DialogInterface.BUTTON_POSITIVE);
        assertEquals(List.of("cancel", "confirm"), calls);
    }

    @Test
    public void theNumberPickerOpensAtTheBeansValueByStepAndGivesItBackUnscaled() {
        ContentTypeNumberPickerBean bean = new ContentTypeNumberPickerBean();
        bean.setMin(10);
        bean.setMax(100);
        bean.setStep(5);
        bean.setCurrent(35);
        bean.setScale(1);
        // Worked numbers: positions count steps from min, so the last is (100 - 10) / 5 = 18 and
        // 35 opens at (35 - 10) / 5 = 5; getData turns position 5 back into 10 + 5 * 5 = 35,
        // unscaled with scale 1.
        ContentNumberPickerManager manager = new ContentNumberPickerManager(themed(), bean, ContentTypeEnum.TYPE_NUMBERPICKER, null);
        NumberPicker picker = manager.getContentView(null).findViewById(R.id.q0);
        assertEquals(18, picker.getMaxValue());
        assertEquals(5, picker.getValue());
        assertEquals(35, manager.getData());
    }

    @Test
    public void tappingATextItemConfirmsItsIndexAndClosesTheDialogOnlyWhenTheListenerAgrees() {
        List<Object> picked = new ArrayList<>();
        Context context = themed();
        // Two items and a listener that refuses the first confirm and accepts once picked holds
        // two entries.
        ContentMultiTextManager manager = new ContentMultiTextManager(context, new String[]{"a", "b"}, 0,
                new BooleanConfirmAndCancelListener() {
                    @Override
                    public boolean onConfirm(Object data) {
                        picked.add(data);
                        return picked.size() > 1;
                    }

                    @Override
                    public boolean onCancel(Object data) {
                        return true;
                    }
                });
        Dialog dialog = new Dialog(context);
        dialog.setContentView(manager.getContentView(dialog));
        dialog.show();
        RecyclerView list = dialog.findViewById(R.id.G0);
        for (int i = 0; i < 2; i++) {
            // RecyclerView creates item views only in a layout pass, so the list is measured and
            // laid out before each click to have child 1, the second item, in place.
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            assertTrue(dialog.isShowing());
            list.getChildAt(1).performClick();
        }
        assertFalse(dialog.isShowing());
        // Both clicks hit the item at index 1, and the index, not the text, is what onConfirm
        // receives.
        assertEquals(List.of(1, 1), picked);
    }

    @Test
    public void aDialogMadeNotCancelableStaysOpenOnBack() {
        // With the dialog made not cancelable, onBackPressed must leave it showing.
        Dialog dialog = FamilyDialog.Builder.create().setCancelable(Boolean.FALSE).build().show(themed());
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
    }
}
