/*
 * Runs the mini-app launch path against a CloudServer session opened before and closed after each
 * test. launch and the function-app test build a TaskContainer on a LooperTaskScheduler, so tasks
 * run only when the main looper is idled, and turn the callback into a string. check runs the main
 * entrance check on an app from GZLMiniAppManager and removes the app afterwards. Other tests
 * cover the resource manager's cache policies, pre-download against Robolectric's clock, and both
 * embedded page fragments.
 */
package com.zenlanex.smart.gzlminiapp

import com.alibaba.fastjson.JSON
import com.zenlanex.smart.gzlminiapp.arch.LooperTaskScheduler
import com.zenlanex.smart.gzlminiapp.arch.task.Task
import com.zenlanex.smart.gzlminiapp.arch.task.TaskContainer
import com.zenlanex.smart.gzlminiapp.core.app.GZLMiniAppManager
import com.zenlanex.smart.gzlminiapp.core.app.GZLMiniAppPackage
import com.zenlanex.smart.gzlminiapp.core.bean.MiniAppInfo
import com.zenlanex.smart.gzlminiapp.core.predownload.MiniAppPreDownloader
import com.zenlanex.smart.gzlminiapp.smart_api.MiniAppConfig
import com.zenlanex.smart.gzlminiapp.core.app.MiniApp
import com.zenlanex.smart.gzlminiapp.core.check.BaseEntranceCheck
import com.zenlanex.smart.gzlminiapp.core.check.GZLMainEntranceCheck
import com.zenlanex.smart.gzlminiapp.core.resource.I18nResource
import com.zenlanex.smart.gzlminiapp.core.view.GZLExternalFragment
import com.zenlanex.smart.gzlminiapp.core.view.GZLThirdPartyFragment
import com.zenlanex.smart.gzlminiapp.core.resource.MiniAppLaunchParams
import com.zenlanex.smart.gzlminiapp.core.resource.task.FunctionAppResourcesTask
import com.zenlanex.smart.gzlminiapp.core.resource.task.MiniAppI18nTask
import com.zenlanex.smart.gzlminiapp.core.bean.GZLMiniAppConfig
import com.zenlanex.smart.gzlminiapp.core.resource.task.MiniAppInfoTask
import com.zenlanex.smart.gzlminiapp.core.resource.manage.Callback
import com.zenlanex.smart.gzlminiapp.core.resource.manage.MiniAppInfoArtifact
import com.zenlanex.smart.gzlminiapp.core.resource.manage.MiniAppInfoKey
import com.zenlanex.smart.gzlminiapp.core.resource.manage.MiniAppResourceManager
import com.zenlanex.smart.gzlminiapp.core.resource.manage.ResourcePolicy
import com.calverex.standin.CloudServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import androidx.fragment.app.FragmentActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSystemClock
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MiniAppLaunchTasksTest {

    @Before
    fun signIn() {
        CloudServer.get().openSession("standin-sid-1")
    }

    @After
    fun signOut() {
        CloudServer.get().closeSession()
    }

    /** The launch's info and texts tasks for the mini-app, as the launch check wires them. */
    private fun launch(appId: String): String {
        // Stays empty if none of the three callbacks runs during the idle below.
        var outcome = ""
        val params = MiniAppLaunchParams(miniAppId = appId)
        val container = TaskContainer(LooperTaskScheduler())
        container.setup {
            val info = createTask { MiniAppInfoTask(this) }.apply {
                launchParams.set(params)
                miniAppId.set(appId)
            }
            createTask { MiniAppI18nTask(this) }.apply {
                launchParams.set(params)
                isPreview.set(false)
                language.set("en")
                // Binding to the info task's output makes the texts task wait for the info task
                // and take its result.
                miniAppInfo.bind(info.output)
            }
        }
        container.execute(object : TaskContainer.ExecutionCallback {
            override fun onTasksFailed(allTasks: List<Task<*>>, failedTasks: List<Task<*>>) {
                // Only failed tasks' messages are joined, with the default ", " separator; a task
                // with no error shows "null".
                outcome = "failed: " + failedTasks.joinToString { it.error?.message.toString() }
            }

            override fun onTasksSucceeded(tasks: List<Task<*>>) {
                // single throws unless exactly one texts task is present; the outcome is the
                // English title from the texts' JSON, then whether the file at texts.path holds
                // the same text, e.g. "Fit-out guide true".
                val texts: I18nResource = (tasks.single { it is MiniAppI18nTask } as MiniAppI18nTask).output.value
                outcome = JSON.parseObject(texts.data).getJSONObject("en").getString("title") + " " +
                    File(requireNotNull(texts.path)).readText().equals(texts.data)
            }

            override fun onAborted() {
                outcome = "aborted"
            }
        })
        // Runs the scheduled tasks and their callback before outcome is read.
        ShadowLooper.idleMainLooper()
        return outcome
    }

    @Test
    fun theLaunchGetsTheMiniAppsInfoThenItsTextsFromTheCloud() {
        assertEquals("Fit-out guide true", launch("tyfitmentguide"))
    }

    @Test
    fun anUnknownMiniAppFailsAtItsInfoWithTheCloudsError() {
        // Only the info task's error appears, so the texts task bound to its output is not listed
        // among the failed ones.
        assertEquals("failed: thing.m.miniprogram.info.get: MINIAPP_NOT_EXIST mini-app not found", launch("tynosuchapp"))
    }

    @Test
    fun resourcePoliciesDecideBetweenTheCacheAndTheCloud() {
        MiniAppResourceManager.clearCache()
        // Starting from an empty cache and zero recorded requests makes fetch's counts totals for
        // this test alone.
        CloudServer.get().clearSent()
        val key = MiniAppInfoKey("tyfitmentguide", null, null, null, null, null, null)
        val names = mutableListOf<String?>()
        val callback = object : Callback<MiniAppInfoArtifact> {
            override fun onSuccess(result: MiniAppInfoArtifact) {
                names.add(result.miniAppInfo.miniProgramName)
            }

            override fun onError(error: Throwable) {
                names.add(error.message)
            }

            override fun onCanceled() {
                names.add("canceled")
            }
        }
        fun fetch(policy: ResourcePolicy): Int {
            MiniAppResourceManager.fetchMiniAppInfo(key, callback, policy)
            ShadowLooper.idleMainLooper()
            // The count is cumulative over all fetches, not per call.
            return CloudServer.get().sent().count { it.apiName == "thing.m.miniprogram.info.get" }
        }
        // Trace: the first CACHE_FIRST finds no cache and sends 1 request; the second is served
        // from cache and stays at 1; CACHE_FIRST_AND_REQUEST sends one more (2) and FORCE_REQUEST
        // another (3), while four fetches give four names, one callback each.
        assertEquals(1, fetch(ResourcePolicy.CACHE_FIRST))
        assertEquals(1, fetch(ResourcePolicy.CACHE_FIRST))
        assertEquals(2, fetch(ResourcePolicy.CACHE_FIRST_AND_REQUEST))
        assertEquals(3, fetch(ResourcePolicy.FORCE_REQUEST))
        assertEquals(List(4) { "Fit-out guide" }, names)
    }

    /** The launch check of a mini-app that the manager makes, as its page's fragment runs it. */
    private fun check(appId: String, path: String, then: (MiniApp) -> Unit = {}): String {
        val app = GZLMiniAppManager.getInstance().obtainMiniApp(appId)
        app.launchExtras.putString("path", path)
        var result = "no result"
        // A null result prints "null null"; "no result" is left if the callback never runs.
        GZLMainEntranceCheck().check(BaseEntranceCheck.CheckBuilder.create(app)) { result = "${it?.isSuccess} ${it?.message}" }
        ShadowLooper.idleMainLooper()
        // then runs while the manager still holds the app; it is removed afterwards so the shared
        // singleton ends the test without it.
        then(app)
        GZLMiniAppManager.getInstance().removeMiniApp(appId)
        return result
    }

    @Test
    fun theLaunchCheckInstallsThePackageAndConfiguresTheMiniAppFromIt() {
        val result = check("tyfitmentguide", "pages/gone?x=1") { app ->
            assertEquals("Fit-out guide", app.miniAppName)
            assertEquals("landscape", app.miniAppConfig.pages["pages/step"]?.pageOrientation)
            // a page the config does not declare falls back to its entry page, keeping the query
            assertEquals("pages/index?x=1", app.pagePath)
        }
        assertEquals("true null", result)
    }

    @Test
    fun aFunctionAppWithEmptyTextsStillEndsTheFunctionAppsTask() {
        // The canned replies the CloudServer data holds for the texts API; an entry for this app
        // and language "de" with an empty result is put at its head.
        val texts = CloudServer.get().data().getJSONObject("apis").getJSONArray("thing.m.miniprogram.i18n.get")
        val empty = JSON.parseObject("{\"when\":{\"appId\":\"tyfitmentguide\",\"lang\":\"de\"},\"result\":\"\"}")
        texts.add(0, empty)
        var outcome = "no result"
        val container = TaskContainer(LooperTaskScheduler())
        container.setup {
            // Only the function-app task runs, fed directly with an empty MiniAppInfo, one
            // functional page "guide" for the same app, an empty page path and "de".
            createTask { FunctionAppResourcesTask(this) }.apply {
                launchParams.set(MiniAppLaunchParams(miniAppId = "tyfitmentguide"))
                miniAppInfo.set(MiniAppInfo())
                miniAppConfig.set(GZLMiniAppConfig().apply {
                    functionalPages = mapOf("guide" to GZLMiniAppConfig.FunctionalPage().apply { appId = "tyfitmentguide" })
                })
                pagePath.set("")
                language.set("de")
            }
        }
        container.execute(object : TaskContainer.ExecutionCallback {
            override fun onTasksFailed(allTasks: List<Task<*>>, failedTasks: List<Task<*>>) { outcome = "failed" }
            override fun onTasksSucceeded(tasks: List<Task<*>>) {
                val artifact = (tasks.single() as FunctionAppResourcesTask).output.value.artifacts["guide"]
                // Success needs the "guide" artifact to carry package info despite the empty
                // texts.
                outcome = "succeeded " + (artifact?.packageInfo != null)
            }
            override fun onAborted() { outcome = "aborted" }
        })
        try {
            ShadowLooper.idleMainLooper()
        } finally {
            texts.remove(empty)
        }
        assertEquals("succeeded true", outcome)
    }

    @Test
    fun anUnloadedMiniAppIsNoLongerFoundUnderItsTabAlias() {
        val manager = GZLMiniAppManager.getInstance()
        // The app is also filed under the alias TAB_MINI; removing it by id alone must drop that
        // entry too.
        manager.putMiniApp("tyfitmentguide", "TAB_MINI", manager.obtainMiniApp("tyfitmentguide"))
        manager.removeMiniApp("tyfitmentguide")
        assertNull(manager.getMiniApp("tyfitmentguide", "TAB_MINI"))
    }

    @Test
    fun theLaunchCheckOfAnUnknownMiniAppFailsWithTheCloudsError() {
        assertEquals("false thing.m.miniprogram.info.get: MINIAPP_NOT_EXIST mini-app not found", check("tynosuchapp", ""))
    }

    @Test
    fun preDownloadInstallsARequestedMiniAppsPackageAheadOfItsLaunch() {
        assertNotNull(preDownloadedPath(Duration.ofSeconds(20)))
    }

    @Test
    fun preDownloadOfAHostThatIsNotDebuggableStartsOnlyAfterItsDelay() {
        assertNull(preDownloadedPath(Duration.ZERO))
    }

    /** Asks for the guide mini-app's pre-download, moves the clock on by [wait] and gives its package path, if installed within 5 s. */
    private fun preDownloadedPath(wait: Duration): String? {
        // Starts from the program's registry, then installs one with preDownloadGray 100, which
        // GZLMiniAppGrayRule reads as on.
        MiniAppHost.reset()
        MiniAppHost.useRegistry(MiniAppConfig(envConfig = mapOf("miniApp:AndroidGrayStrategy" to mapOf("preDownloadGray" to "100"))))
        // Used only to look up the installed package path by id and version.
        val info = MiniAppInfo().apply { miniProgramId = "tyfitmentguide"; versionCode = "1.2.0" }
        MiniAppPreDownloader().addRequests(listOf(MiniAppPreDownloader.PreDownloadRequest.PreDownloadMiniAppId("tyfitmentguide", null, null)))
        // Moves Robolectric's clock on; with Duration.ZERO the pre-download's delay has not
        // passed, so no path is expected.
        ShadowSystemClock.advanceBy(wait)
        val deadline = System.currentTimeMillis() + 5000
        // Polls, idling the main looper and sleeping 10 ms each round, until a package path
        // appears or 5000 ms by System.currentTimeMillis have gone.
        while (GZLMiniAppPackage.getLatestAppPath(info) == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        val path = GZLMiniAppPackage.getLatestAppPath(info)
        // Resets again so this registry and config do not carry into other tests.
        MiniAppHost.reset()
        return path
    }

    @Test
    fun anEmbeddedMiniAppPageOfAUrlLaunchesAndShowsItsPageTitle() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = GZLThirdPartyFragment().apply {
            arguments = android.os.Bundle().apply { putString("url", "thingSmart://miniApp?miniAppId=tyfitmentguide&path=pages/step") }
        }
        // commitNow attaches the fragment at once, so its launch starts before the looper is
        // idled.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        ShadowLooper.idleMainLooper()
        assertEquals("Check the room plan", page.getNavigationBar().title.toString())
        GZLMiniAppManager.getInstance().removeMiniApp("tyfitmentguide", null)
    }

    @Test
    fun anEmbeddedMiniAppPageOfAnEntryCodeLaunchesAndShowsItsPageTitle() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val extra = android.os.Bundle().apply { putString("miniAppId", "tyfitmentguide"); putString("path", "pages/step") }
        // The first argument, the entry code, is also the alias the app is removed under at the
        // end.
        val page = GZLExternalFragment.newInstance("entry-guide", false, extra)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        ShadowLooper.idleMainLooper()
        assertEquals("Check the room plan", page.navigationBar.title.toString())
        GZLMiniAppManager.getInstance().removeMiniApp("tyfitmentguide", "entry-guide")
    }
}
