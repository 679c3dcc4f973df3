/*
 * Tests that FxSystemControlImp shows its system-level floating window only when the overlay
 * permission is granted and an allowed activity is in front. The helper gets a TextView as content
 * and Blocked as its only blocked activity. The control follows which activity is resumed and
 * hides the window when a blocked one comes to the front. Each test sets the overlay permission
 * through ShadowSettings first; without the permission, show opens the overlay-permission settings
 * page instead of a window.
 */
package com.calverex.smart.floatingx

import android.app.Activity
import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.calverex.smart.floatingx.assist.helper.FxAppHelper
import com.calverex.smart.floatingx.imp.system.FxSystemControlImp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
class FxSystemWindowTest {

    /**
     * Empty activity whose only role is to be listed as blocked.
     */
    class Blocked : Activity()

    private fun control() = FxSystemControlImp(
        FxAppHelper(
            ApplicationProvider.getApplicationContext(), "fx",
            contentView = { TextView(it).apply { text = "fx" } },
            blockedActivities = setOf(Blocked::class.java)
        )
    )

    @Test
    fun theWindowShowsOverAllowedActivitiesOnceTheOverlayIsPermitted() {
        ShadowSettings.setCanDrawOverlays(true)
        val control = control()
        // An allowed activity is resumed before show is called, so it is the one in front.
        Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        control.show()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(control.isShow())

        // Resuming Blocked alone must hide the window; the test makes no call on the control
        // between the two checks.
        Robolectric.buildActivity(Blocked::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(control.isShow())
        control.cancel()
        assertFalse(control.isShow())
    }

    @Test
    fun withoutTheOverlayPermissionTheSettingsPageIsOpened() {
        ShadowSettings.setCanDrawOverlays(false)
        val control = control()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        control.show()
        assertFalse(control.isShow())
        // The settings page is started for a result from the resumed activity, using the
        // overlay-permission action.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(activity).nextStartedActivityForResult.intent.action)
    }
}
