package com.calverex.fitment.free.ui.logic.devlog_upload

import com.calverex.fitment.free.util.MMKVTool
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DevLogUploadLogicTest {

    @Test
    fun deviceLogsGoUpOnlyForScenesAndOnlyWhileTheRemoteSwitchIsOne() {
        val store = MMKVTool.getMMKV(RuntimeEnvironment.getApplication())
        store.putInt("offGwUploadLogEnable", 0)
        assertEquals(false, DevLogUploadLogic.isUploadEnabled("sceneType"))

        store.putInt("offGwUploadLogEnable", 1)
        assertEquals(true, DevLogUploadLogic.isUploadEnabled("sceneType"))
        assertEquals(false, DevLogUploadLogic.isUploadEnabled("lightType"))
    }
}
