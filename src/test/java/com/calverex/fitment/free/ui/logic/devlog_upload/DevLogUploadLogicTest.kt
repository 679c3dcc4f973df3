/*
 * Two tests of device log upload. One sets the integer switch offGwUploadLogEnable in the app's
 * MMKV store and checks that isUploadEnabled answers true only when the switch is 1 and the type
 * is "sceneType". The other writes a log file for a device marked locally online, gives
 * CloudServer an answer for the upload API, and runs DevLogUploadViewImpl. It then fetches the
 * address the upload posted and compares what it gets with the file's text.
 */
package com.calverex.fitment.free.ui.logic.devlog_upload

import android.Manifest
import android.content.Intent
import android.os.Looper
import com.alibaba.fastjson.JSON
import com.calverex.fitment.free.util.MMKVTool
import com.calverex.netdiagnosis.util.FileManagerUtils
import com.calverex.smart.android.network.ThingSmartNetWork
import com.calverex.standin.CloudServer
import com.calverex.standin.DeviceHost
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DevLogUploadLogicTest {

    @Test
    fun deviceLogsGoUpOnlyForScenesAndOnlyWhileTheRemoteSwitchIsOne() {
        val store = MMKVTool.getMMKV(RuntimeEnvironment.getApplication())
        store.putInt("offGwUploadLogEnable", 0)
        assertEquals(false, DevLogUploadLogic.isUploadEnabled("sceneType"))

        store.putInt("offGwUploadLogEnable", 1)
        assertEquals(true, DevLogUploadLogic.isUploadEnabled("sceneType"))
        // With the switch at 1, any type other than "sceneType" still gets false.
        assertEquals(false, DevLogUploadLogic.isUploadEnabled("lightType"))
    }

    @Test
    fun aLogFileReceivedOverTheLanGoesUpWithTheUploadThatReportsSuccess() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        DeviceHost.get().getDeviceBean("dev-switch-0").setLocalOnline(true)
        File(FileManagerUtils.e("dev-switch-0")).writeText("dp 1 on\ndp 1 off\n")
        // The upload API is given a result of true, the case the test expects to end in onSuccess.
        CloudServer.get().data().getJSONObject("apis").put("thing.m.device.log.upload", JSON.parseObject("{\"result\": true}"))
        CloudServer.get().openSession("standin-sid-1")
        try {
            var succeeded = false
            DevLogUploadViewImpl(app, Intent().putExtra("devId", "dev-switch-0")).startUpload(object : DevLogUploadResultListener {
                override fun onSuccess() { succeeded = true }
                override fun onFailure() {}
            })
            // Waits at most 50 rounds of idling the main looper plus a 20 ms sleep, about one
            // second, and stops idling once succeeded is set.
            repeat(50) { if (!succeeded) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }

            val upload = CloudServer.get().sent().last { it.apiName == "thing.m.device.log.upload" }
            val logInfo = upload.postData["logInfo"] as String?
            assertNotNull("the upload names where the log lies", logInfo)
            // Every "|" is removed from logInfo before it is used as a URL, and the body fetched
            // with the SDK's OkHttp client must equal the written file.
            val stored = Request.Builder().url(logInfo!!.replace("|", "")).build()
            assertEquals("dp 1 on\ndp 1 off\n", ThingSmartNetWork.getOkHttpClient().newCall(stored).execute().body!!.string())
            assertTrue(succeeded)
        } finally {
            // Runs even when an assertion fails, closing the session and calling reload on
            // CloudServer and DeviceHost after the added API answer and online flag.
            CloudServer.get().closeSession()
            CloudServer.get().reload()
            DeviceHost.get().reload()
        }
    }
}
