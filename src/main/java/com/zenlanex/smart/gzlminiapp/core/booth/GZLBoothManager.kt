package com.zenlanex.smart.gzlminiapp.core.booth

import android.app.Activity
import android.view.ViewGroup
import com.zenlanex.smart.gzlminiapp.core.app.MiniApp
import com.zenlanex.smart.gzlminiapp.smart_api.GZLWrapper

/** The marketing booth of an embedded mini-app page, shown when the host's config turns it on. */
object GZLBoothManager {
    @JvmStatic
    fun showBooth(activity: Activity?, container: ViewGroup?, miniApp: MiniApp?) {
        if (activity == null || container == null || miniApp == null) return
        if (!GZLWrapper.getConfigFlag("oem:config", "is_need_mini_booth", false)) return
        com.zenlanex.smart.gzlminiapp.core.api.utils.GZLLog.info("GZLBoothManager", "booth of ${miniApp.miniAppId}")
    }
}
