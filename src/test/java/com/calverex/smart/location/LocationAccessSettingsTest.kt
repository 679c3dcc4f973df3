/*
 * Robolectric tests for the location access settings page. One test checks that the
 * location_access_settings route starts this page and passes the dev_id extra through. The others
 * open the page directly and click its two checkbox rows. Choosing the second row should store
 * "true" under a key built from the dev_id, move the check mark, and make back return RESULT_OK
 * with the change action, even after a pause and resume. Clicking the row that is already checked
 * should make back cancel. The three row tests read the checkboxes through rows().
 */
package com.calverex.smart.location

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.calverex.smart.android.base.utils.PreferencesUtil
import com.calverex.smart.api.router.UrlRouter
import com.calverex.smart.framework.config.ModuleRegistry
import com.calverex.smart.location.ui.LocationAccessSettingsActivity
import com.calverex.smart.location.ui.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocationAccessSettingsTest {

    /**
     * RecyclerView only attaches row views while it lays out, so the list is measured and laid out
     * into a 1080 by 1920 frame before its children are read. Each child is cast to CheckBox, so a
     * row of any other view type throws ClassCastException.
     */
    private fun rows(activity: Activity): List<CheckBox> {
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) as CheckBox }
    }

    @Test
    fun theRouteOpensThePageOfTheDeviceItNames() {
        ModuleRegistry.use(null) // the program's own registry, ModuleConfigClazzCache
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        UrlRouter.execute(UrlRouter.makeBuilder(from, "location_access_settings", Bundle().apply { putString("dev_id", "dev-switch-1") }))
        val opened = shadowOf(from).nextStartedActivity
        assertEquals(LocationAccessSettingsActivity::class.java.name, opened.component?.className)
        assertEquals("dev-switch-1", opened.getStringExtra("dev_id"))
    }

    @Test
    fun choosingAModeStoresItForTheDeviceAndReportsTheChangeOnBack() {
        val intent = Intent().putExtra("dev_id", "dev-lamp-2")
        val controller = Robolectric.buildActivity(LocationAccessSettingsActivity::class.java, intent).setup()
        val activity = controller.get()
        assertEquals(listOf(true, false), rows(activity).map { it.isChecked })

        rows(activity)[1].performClick()
        // Idling the main looper runs the work the click posted, so the preference write and the
        // rebinding of the rows are finished before the asserts.
        shadowOf(android.os.Looper.getMainLooper()).idle()

        // The key is a fixed prefix followed by the dev_id extra, here dev-lamp-2, so the stored
        // mode belongs to one device.
        assertEquals("true", PreferencesUtil.getString("location-dimensionKey-dev-lamp-2"))
        assertEquals(listOf(false, true), rows(activity).map { it.isChecked })
        activity.onBackPressed()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("LOCATION_ACCESS_SETTINGS_CHANGED", shadowOf(activity).resultIntent.action)
    }

    @Test
    fun aChangeIsStillReportedOnBackAfterThePagePausedAndResumed() {
        val controller = Robolectric.buildActivity(LocationAccessSettingsActivity::class.java,
            Intent().putExtra("dev_id", "dev-lamp-4")).setup()
        val activity = controller.get()
        rows(activity)[1].performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The page goes through onPause and onResume here, and back must still report RESULT_OK,
        // so the changed flag has to outlive that cycle.
        controller.pause().resume()
        activity.onBackPressed()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun backWithoutAChangeCancels() {
        val activity = Robolectric.buildActivity(LocationAccessSettingsActivity::class.java,
            Intent().putExtra("dev_id", "dev-sub-3")).setup().get()
        // The first row is already checked, so this click is no change, and back is expected to
        // return RESULT_CANCELED.
        rows(activity)[0].performClick()
        activity.onBackPressed()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }
}
