package com.calverex.smart.uispecs.component;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProgressUtilsTest {

    @Test
    public void loadingDialogShowsUntilDismissedAndNoneOpensForAFinishingScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Dialog dialog = ProgressUtils.showLoadingDialog(activity, "loading");
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        dialog.dismiss();
        ProgressUtils.showStatusDialog(activity, "done");
        ProgressUtils.dismissStatusDialog();
        activity.finish();
        assertNull(ProgressUtils.z(activity));
    }
}
