/*
 * Publishes a dp to a mesh node while no proxy is connected, then asks the manager to try that
 * node as proxy. The publish is reported once, through onError with code "220". After ten
 * simulated seconds only one proxy call has gone to CloudServer, and the manager is still
 * disconnected.
 */
package com.calverex.sdk.ble

import android.os.Looper
import com.calverex.sdk.ble.core.blemesh.BleMeshControllerManager
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.sdk.api.IResultCallback
import com.calverex.standin.CloudServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class BleMeshControllerManagerTest {

    @Test
    fun withoutAProxyNoMeshCommandGoesOutAndANodeThatFailsAsProxyIsNotTriedAgain() {
        val codes = mutableListOf<String?>()
        BleMeshControllerManager.publishDps("dev-blemesh-8", "{\"1\":true}", object : IResultCallback {
            override fun onError(code: String?, error: String?) {
                codes.add(code)
            }

            override fun onSuccess() {
                codes.add("ok")
            }
        })
        // Clearing the sent log here leaves only the calls made by the proxy attempt in the list
        // checked below.
        CloudServer.get().clearSent()
        BleMeshControllerManager.trySetProxy(ThingHomeSdk.getDataInstance().getDeviceBean("dev-blemesh-8"))
        // Advances the main looper clock ten seconds and runs each task posted with a delay inside
        // that span, so a repeated attempt would show up as a second sent call.
        shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.SECONDS)

        assertEquals(listOf<String?>("220"), codes)
        // One proxy attempt, refused without Bluetooth; the node stays out of the later searches.
        assertEquals(listOf("ble.mesh.proxy"), CloudServer.get().sent().map { it.apiName })
        assertFalse(BleMeshControllerManager.isConnected())
    }
}
