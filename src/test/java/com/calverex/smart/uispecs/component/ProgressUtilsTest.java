/*
 * Drives ProgressUtils and ProgressView on Robolectric activities, each test building its own
 * activity. The first test opens a loading dialog and a status dialog on a live activity, then
 * expects no loading dialog once the activity is finishing. The second runs a ProgressView through
 * two timed animations and a back key while dismissal is disabled.
 */
package com.calverex.smart.uispecs.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.KeyEvent;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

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
        // finish() only marks the activity as finishing; Robolectric does not destroy it, so the
        // call below meets a finishing screen that still exists.
        activity.finish();
        assertNull(ProgressUtils.showLoadingDialog(activity));
    }

    @Test
    public void theProgressDialogReportsAnAnimationToFullAndIgnoresBackWhileNotDismissible() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        ProgressView progress = new ProgressView(activity);
        // A one-element array, since a Java lambda can capture only effectively final locals but
        // may change an array's contents.
        int[] finished = {0};
        progress.setOnAnimationFinishListener(() -> finished[0]++);
        progress.disableDismiss();
        progress.show();
        progress.setProgressWithDuration(50, 10);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        progress.setProgressWithDuration(100, 10);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(1, finished[0]);
        progress.dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(progress.isShowing());
    }
}
