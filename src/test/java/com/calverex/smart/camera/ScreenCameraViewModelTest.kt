/*
 * Drives ScreenCameraViewModel through an incoming call. initData on a call that is not outgoing
 * sets the UI state to RINGING, and connectP2p against a camera that cannot be reached ends in
 * CONNECT_ERROR. A later BUSY update through onCallUpdate then moves the UI state to BUSY.
 * CloudServer's sent list is cleared first, so the request check sees only this model's calls.
 */
package com.calverex.smart.camera

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.calverex.smart.call.module.api.bean.ThingCall
import com.calverex.smart.call.module.api.bean.ThingTargetState
import com.calverex.smart.camera.panelimpl.screen.ScreenCameraViewModel
import com.calverex.smart.camera.panelimpl.screen.bean.ThingCallUIState
import com.calverex.smart.camera.panelimpl.screen.bean.VideoPlayerStatus
import com.calverex.standin.CloudServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScreenCameraViewModelTest {

    @Test
    fun anIncomingCallRingsAndTheCameraThatCannotBeReachedShowsAConnectError() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        CloudServer.get().clearSent()
        val model = ScreenCameraViewModel("dev-lock-6", activity.lifecycle)
        model.call = ThingCall(targetId = "dev-lock-6", outgoing = false)
        model.initData()
        assertEquals(ThingCallUIState.RINGING, model.callUiStateLive.value)

        model.connectP2p()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(VideoPlayerStatus.CONNECT_ERROR, model.getPlayerStatusLive().value)
        // distinct() folds repeated attempts, so the check only requires that camera.p2p.connect
        // was the one API called, however many times it was tried.
        assertEquals(listOf("camera.p2p.connect"), CloudServer.get().sent().map { it.apiName }.distinct())

        model.onCallUpdate(ThingCall(targetId = "dev-lock-6", targetState = ThingTargetState.BUSY))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ThingCallUIState.BUSY, model.callUiStateLive.value)
    }
}
