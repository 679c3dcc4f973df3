/*
 * Runs BatchMonitorDeviceChangeFlow1 inside a channelFlow on an unconfined coroutine, so each
 * emitted list of results is collected at once. Device reports are then fed in through DeviceHost.
 * result builds a dpIssue action for a device with the data points it should reach. Statuses are
 * read from the last emitted list, and the finished flag and the job show when the watch is done.
 */
package com.calverex.smart.scene

import android.os.Looper
import com.calverex.smart.scene.execute.BatchMonitorDeviceChangeFlow1
import com.calverex.smart.scene.execute.model.ActionExecuteResult
import com.calverex.smart.scene.execute.model.ActionExecuteStatus.EXECUTE_ACTION_RESULT_OFFLINE
import com.calverex.smart.scene.execute.model.ActionExecuteStatus.EXECUTE_ACTION_RESULT_REMOVE
import com.calverex.smart.scene.execute.model.ActionExecuteStatus.EXECUTE_ACTION_RESULT_SUCCESS
import com.calverex.smart.scene.execute.model.ActionExecuteStatus.EXECUTE_ACTION_RESULT_WAITING
import com.calverex.smart.scene.execute.model.ExecuteScene
import com.calverex.smart.scene.model.action.SceneAction
import com.calverex.standin.DeviceHost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.atomic.AtomicBoolean

@RunWith(RobolectricTestRunner::class)
class BatchDeviceWatchTest {

    /**
     * dps is what the device must report for the action to succeed: below, a report of data point
     * 2 keeps dev-switch-1 waiting, and data point 1 ends it.
     */
    private fun result(id: String, devId: String, dps: Map<String, Any?>) =
        ActionExecuteResult(id, SceneAction(actionExecutor = "dpIssue", entityId = devId, executorProperty = dps))

    @Test
    fun eachDeviceActionEndsByWhatItsDeviceDoes() {
        val results = listOf(
            result("s", "dev-switch-1", mapOf("1" to true)),
            result("l", "dev-lamp-2", mapOf("1" to true)),
            result("g", "dev-gone", mapOf("1" to true))
        )
        val pending = results.toMutableList()
        val finished = AtomicBoolean(false)
        val sent = mutableListOf<List<ActionExecuteResult>>()
        // Unconfined runs the flow on this thread until its first suspension, so the first
        // emission is already in sent on the next line.
        val watch = CoroutineScope(Dispatchers.Unconfined).launch {
            channelFlow {
                BatchMonitorDeviceChangeFlow1(results, 1, pending, ExecuteScene("scene-1"), finished,
                    setOf("s", "l", "g"), results.associateBy { it.identityId })(this)
            }.collect { sent.add(it) }
        }

        // At the start, dev-switch-1 waits for its data point, dev-lamp-2 ends offline and
        // dev-gone ends removed.
        assertEquals(listOf(EXECUTE_ACTION_RESULT_WAITING, EXECUTE_ACTION_RESULT_OFFLINE,
            EXECUTE_ACTION_RESULT_REMOVE), sent.last().map { it.status })
        assertFalse(finished.get())

        // A report of a data point the action does not set leaves it waiting.
        DeviceHost.get().report("dev-switch-1", "{\"2\":true}")
        // Device reports are delivered on the main looper.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(EXECUTE_ACTION_RESULT_WAITING, sent.last()[0].status)

        DeviceHost.get().report("dev-switch-1", "{\"1\":true}")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(EXECUTE_ACTION_RESULT_SUCCESS, EXECUTE_ACTION_RESULT_OFFLINE,
            EXECUTE_ACTION_RESULT_REMOVE), sent.last().map { it.status })
        // Once the last waiting action succeeds, finished is set and the flow completes, ending
        // the launched job.
        assertTrue(finished.get())
        assertTrue(watch.isCompleted)
    }

    @Test
    fun anIrActionOnAnOfflineDeviceEndsOffline() {
        // An irIssueVii action on dev-lamp-2, which the previous test shows offline, ends offline
        // too.
        val ir = ActionExecuteResult("ir", SceneAction(actionExecutor = "irIssueVii", entityId = "dev-lamp-2",
            executorProperty = mapOf("1" to true)))
        val pending = mutableListOf(ir)
        CoroutineScope(Dispatchers.Unconfined).launch {
            channelFlow {
                BatchMonitorDeviceChangeFlow1(listOf(ir), 1, pending, ExecuteScene("scene-1"), AtomicBoolean(false),
                    setOf("ir"), mapOf("ir" to ir))(this)
            }.collect { }
        }
        // The status is read from pending, so the flow updates the same result objects it was
        // given.
        assertEquals(listOf(EXECUTE_ACTION_RESULT_OFFLINE), pending.map { it.status })
    }
}
