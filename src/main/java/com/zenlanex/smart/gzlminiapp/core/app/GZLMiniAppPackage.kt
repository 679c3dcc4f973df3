package com.zenlanex.smart.gzlminiapp.core.app

import com.calverex.smart.api.MicroContext
import com.zenlanex.smart.gzlminiapp.core.bean.MiniAppInfo
import com.zenlanex.smart.gzlminiapp.core.api.callback.IGZLResultCallback
import com.zenlanex.smart.gzlminiapp.core.check.GZLCheckResult
import java.io.File

/**
 * The installed packages of the mini-apps: files/miniapp/package/<app id>/<version code>/.
 */
class GZLMiniAppPackage {

    /** Loads the installed package's service script into the mini-app's JS environment. */
    fun launch(app: MiniApp, callback: IGZLResultCallback<GZLCheckResult<Any?>?>?) {
        val path = app.miniAppInfo?.let { getLatestAppPath(it) }
        if (path == null) {
            callback?.onResult(GZLCheckResult(false, "package of ${app.miniAppId} not installed"))
            return
        }
        app.loadScript(File(path, "app-service.js").path, null, null)
        callback?.onResult(GZLCheckResult(true))
    }

    companion object {
        @JvmStatic
        fun packageDir(appId: String, versionCode: String?): File =
            File(MicroContext.getAppContext().filesDir, "miniapp/package/$appId/${versionCode ?: "0"}")

        /** The directory of the app's installed package of its info's version, else null. */
        @JvmStatic
        fun getLatestAppPath(info: MiniAppInfo): String? {
            val dir = packageDir(info.miniProgramId ?: return null, info.versionCode)
            return if (dir.isDirectory) dir.path else null
        }
    }
}
