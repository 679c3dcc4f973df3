/*
 * Checks that ThirdControlManager lists, for a logged-in user, the third-party controls a device
 * offers, and builds each control's link with the client, home and language parameters. After each
 * test the CloudServer session is closed, so the next test starts signed out.
 */
package com.calverex.device.tiny

import android.os.Looper
import com.calverex.device.tiny.business.manager.ThirdControlManager
import com.calverex.device.tiny.business.plug.api.bean.ThirdControlBean
import com.calverex.device.tiny.business.plug.api.callback.ITinyBusinessResultCallback
import com.calverex.smart.android.user.bean.User
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.standin.CloudServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ThirdControlManagerTest {

    @After
    fun signOut() = CloudServer.get().closeSession()

    @Test
    fun aDeviceOffersTheThirdPartyControlsWhoseAttributeBitItHas() {
        ThingHomeSdk.getUserInstance().loginSuccess(User().apply { uid = "standin-uid-1"; sid = "standin-sid-1" })
        var controls: List<ThirdControlBean>? = null
        // onSuccess stores the list and onError does nothing. A failure therefore leaves controls
        // null, and the test then fails at the first !! below.
        ThirdControlManager().getThirdControlList("dev-switch-1", object : ITinyBusinessResultCallback<List<ThirdControlBean>> {
            override fun onSuccess(result: List<ThirdControlBean>) {
                controls = result
            }

            override fun onError(code: String?, message: String?) {
            }
        })
        // The result is delivered on the main looper, so queued work is run before controls is
        // read.
        shadowOf(Looper.getMainLooper()).idle()

        // Id 13 is never offered, bit 5 is not set on the device (attribute 8 = bit 3).
        assertEquals(listOf(1), controls!!.map { it.id })
        // Only control 1 is left, and its link starts with its address followed by clientId as the
        // first query parameter.
        assertTrue(controls!![0].url!!.startsWith("https://example.com/skill/a?clientId="))
        // homeId is 0 in the link, and lang follows it.
        assertTrue(controls!![0].url!!.contains("&homeId=0&lang="))
    }
}
