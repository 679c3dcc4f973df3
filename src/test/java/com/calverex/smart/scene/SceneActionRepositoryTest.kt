/*
 * Exercises DefaultActionRepository over SceneServiceImpl and CloudServer, with a session opened
 * before each test and closed after. It also checks DelayFlow1 and the edit pedestal's condition
 * comparisons. call starts a suspend call on an unconfined coroutine, drains the main looper where
 * the cloud answers, and returns the completed value. getCompleted throws if the answer has not
 * arrived by then.
 */
package com.calverex.smart.scene

import android.os.Looper
import com.calverex.smart.scene.execute.DelayFlow1
import com.calverex.smart.scene.execute.model.ActionExecuteResult
import com.calverex.smart.scene.execute.model.ActionExecuteStatus
import com.calverex.smart.scene.lib.service.SceneServiceImpl
import com.calverex.smart.scene.model.action.SceneAction
import com.calverex.smart.scene.model.condition.SceneCondition
import com.calverex.smart.scene.repository.repository.DefaultActionRepository
import com.calverex.smart.scene.repository.repository.DefaultEditScenePedestalRepository
import com.calverex.standin.CloudServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@OptIn(ExperimentalCoroutinesApi::class)
class SceneActionRepositoryTest {

    private val repository = DefaultActionRepository(SceneServiceImpl())

    @Before
    fun signIn() {
        CloudServer.get().openSession("standin-sid-1")
    }

    @After
    fun signOut() {
        CloudServer.get().closeSession()
    }

    /** Runs a repository call; the cloud answers on the main looper. */
    private fun <T> call(block: suspend () -> T): T {
        // Unconfined runs block on this thread until it suspends; the rest resumes when idle()
        // delivers the cloud's answer.
        val answer = CoroutineScope(Dispatchers.Unconfined).async { block() }
        shadowOf(Looper.getMainLooper()).idle()
        // getCompleted is the experimental API that the class-level opt-in covers.
        return answer.getCompleted()
    }

    @Test
    fun addableServicesArePairedWithTheHomesSecuritySupport() {
        // Before getSupportSecurity, each service pairs with false. After it returns true, the
        // same list pairs with true, so the repository keeps the support it fetched.
        assertEquals(listOf("sms" to false, "voice" to false),
            call { repository.getAddServiceList(homeId = "1001") }.map { it.first.code to it.second })
        assertTrue(call { repository.getSupportSecurity() })
        assertEquals(listOf("sms" to true, "voice" to true),
            call { repository.getAddServiceList(homeId = "1001") }.map { it.first.code to it.second })
        // The last request carries the homeId passed in.
        assertEquals("1001", CloudServer.get().sent().last().postData["homeId"])
    }

    @Test
    fun extendItemsBecomeEnabledClientCommonActions() {
        val actions = call { repository.getExtendList("clientCommon") }
        // Each extend item becomes one action whose extendItem code is kept.
        assertEquals(listOf("notify_push", "notify_call"), actions.map { it.extendItem?.code })
        assertTrue(actions.all { it.type == "clientCommon" && it.enable && !it.disable })
    }

    @Test
    fun callAndSmsServicesOfTheCurrentHomeAndTheirErrors() {
        // getMobileLeftTimes can return null, hence the safe call.
        assertEquals(3, call { repository.getMobileLeftTimes() }?.leftTimes)
        // getSMSLeftTimes reports failure as a Result carrying the cloud's message instead of
        // throwing.
        val sms = call { repository.getSMSLeftTimes() }
        assertTrue(sms.isFailure)
        assertEquals("no SMS package bought for this home", sms.exceptionOrNull()?.message)

        // With the session closed, getSupportSecurity throws. The exception is read from the
        // Deferred so that it does not escape into the test.
        CloudServer.get().closeSession()
        val failed = CoroutineScope(Dispatchers.Unconfined).async { repository.getSupportSecurity() }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(failed.getCompletionExceptionOrNull() is Exception)
    }

    @Test
    fun aDelayMarksTheActionsAfterItAndKeepsTheirTargets() = runBlocking {
        val action = SceneAction(actionExecutor = "dpIssue", entityId = "dev-switch-1")
        // A delay of 0 minutes and 5 seconds.
        val delay = ActionExecuteResult("b", SceneAction(actionExecutor = "delay"),
            params = mapOf("minutes" to "0", "seconds" to "5"))
        val after = ActionExecuteResult("c", action).apply { targetIdentityId = "t-c" }
        val results = mutableListOf(ActionExecuteResult("a", action), delay, after)

        // first() collects only the first emitted list and then cancels the flow.
        val sent = flow { DelayFlow1(delay, results, 1)(this) }.first()

        // In that list, a (before the delay) and b (the delay itself) are waiting, and c, after
        // the delay, is marked DELAY and finished.
        assertEquals(listOf(ActionExecuteStatus.EXECUTE_ACTION_RESULT_WAITING,
            ActionExecuteStatus.EXECUTE_ACTION_RESULT_WAITING,
            ActionExecuteStatus.EXECUTE_ACTION_RESULT_DELAY), sent.map { it.status })
        assertTrue(sent[2].isFinish)
        assertFalse(sent[1].isFinish)
        // The action after the delay keeps its targetIdentityId.
        assertEquals("t-c", results[2].targetIdentityId)
    }

    @Test
    fun theEditPedestalTellsConditionsOnTheSameEntityFromThoseWithTheSameExpression() {
        val pedestal = DefaultEditScenePedestalRepository()
        // The fourth argument is entitySubIds, "1"; the last is the expression the checks compare.
        val on = SceneCondition("c1", 1, "dev-switch-1", "1", listOf("\$dp1", "==", true))
        val off = on.copy(id = "c2", expr = listOf("\$dp1", "==", false))
        // Same entity and sub id but a different expression: the entity check passes and the
        // expression check fails.
        assertTrue(pedestal.sameConditionEntityCheck(on, off))
        assertFalse(pedestal.sameConditionExprCheck(on, off))
        // Changing only entitySubIds from "1" to "2" makes the entity check fail.
        assertFalse(pedestal.sameConditionEntityCheck(on, off.copy(entitySubIds = "2")))
    }
}
