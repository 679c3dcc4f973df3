/*
 * Checks that mini-app route keys reach their routers through UrlRouter. One test registers a
 * MiniAppConfig with a recording RouterListener and expects each key's callback. The other, on the
 * program's registry, follows a miniApp URL into a GZLActivity and checks the page title it shows,
 * with MiniAppHost.reset run after each test.
 */
package com.zenlanex.smart.gzlminiapp

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.calverex.standin.CloudServer
import com.zenlanex.smart.gzlminiapp.core.app.GZLMiniAppManager
import com.zenlanex.smart.gzlminiapp.core.view.GZLActivity
import com.calverex.smart.api.router.UrlRouter
import com.zenlanex.smart.gzlminiapp.smart_api.MiniAppConfig
import com.zenlanex.smart.gzlminiapp.smart_api.wrapper.RouterWrapper
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class MiniAppRoutesTest {

    @After
    fun resetHost() = MiniAppHost.reset()


    /**
     * Filled by listener with one line per callback: name, route key, the bundle's appId and
     * request code.
     */
    private val calls = mutableListOf<String>()

    private val listener = object : RouterWrapper.RouterListener {
        private fun record(name: String, target: String?, bundle: Bundle?, requestCode: Int) {
            calls.add("$name $target ${bundle?.getString("appId")} $requestCode")
        }
        override fun onMiniApp(context: Context?, target: String?, bundle: Bundle?, requestCode: Int) = record("miniApp", target, bundle, requestCode)
        override fun onAddMiniApp(context: Context?, target: String?, bundle: Bundle?, requestCode: Int) = record("addMiniApp", target, bundle, requestCode)
        override fun onAddIDEMiniApp(context: Context?, target: String?, bundle: Bundle?, requestCode: Int) = record("addIDE", target, bundle, requestCode)
        override fun onGZLAddIdeMiniApp(context: Context?, target: String?, bundle: Bundle?, requestCode: Int) = record("gzlAddIde", target, bundle, requestCode)
        override fun onMiniWidget(context: Context?, target: String?, bundle: Bundle?, requestCode: Int) = record("widget", target, bundle, requestCode)
        override fun onDToolsDebug(context: Context?, target: String?, bundle: Bundle?, requestCode: Int) = record("debug", target, bundle, requestCode)
    }

    @Test
    fun miniAppRoutesReachTheHostsRouterListener() {
        MiniAppHost.useRegistry(MiniAppConfig(routerListener = listener))
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        val extras = Bundle().apply { putString("appId", "tyabc") }
        // Each key is sent with the same extras and request code 3.
        for (key in listOf("miniApp", "addMiniApp", "addIDEMiniApp", "ideRemote2", "miniWidget", "miniWidgetSheet", "miniapp_debug_entrance")) {
            UrlRouter.execute(UrlRouter.makeBuilder(from, key, extras, 3))
        }
        // Checked without idling the looper, so each callback must run inside UrlRouter.execute,
        // in key order; both widget keys reach onMiniWidget, as they share MiniWidgetRouter, and
        // ideRemote2 reaches onGZLAddIdeMiniApp.
        assertEquals(
            listOf(
                "miniApp miniApp tyabc 3", "addMiniApp addMiniApp tyabc 3", "addIDE addIDEMiniApp tyabc 3",
                "gzlAddIde ideRemote2 tyabc 3", "widget miniWidget tyabc 3", "widget miniWidgetSheet tyabc 3",
                "debug miniapp_debug_entrance tyabc 3"
            ),
            calls
        )
    }

    @Test
    fun aMiniAppRouteOpensTheMiniAppsPageTitledInItsTexts() {
        // Opens its own session, as this class has no @Before; it is closed at the end of the
        // test.
        CloudServer.get().openSession("standin-sid-1")
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        val extras = Bundle().apply { putString("url", "godzilla://tyfitmentguide/pages/step") }
        UrlRouter.execute(UrlRouter.makeBuilder(from, "miniApp", extras, 0))
        // The Intent the route started is taken from the source activity's shadow and used to
        // build and set up the GZLActivity.
        val page = Robolectric.buildActivity(GZLActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        // Runs the page's launch work before the title view is read.
        ShadowLooper.idleMainLooper()
        assertEquals("Check the room plan", page.findViewById<TextView>(R.id.gzl_page_title).text.toString())
        GZLMiniAppManager.getInstance().removeMiniApp("tyfitmentguide")
        CloudServer.get().closeSession()
    }
}
