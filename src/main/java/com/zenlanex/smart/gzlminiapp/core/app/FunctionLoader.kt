package com.zenlanex.smart.gzlminiapp.core.app

import com.zenlanex.smart.gzlminiapp.core.api.utils.GZLLog
import java.io.File

/** Loads a function app's installed package (its service script) into the mini-app's JS environment. */
class FunctionLoader {
    fun load(app: MiniApp, entryCode: String) {
        val info = app.findFunctionApp(entryCode)?.miniFunctionInfo ?: return
        val path = GZLMiniAppPackage.getLatestAppPath(info)
        if (path == null) {
            GZLLog.error("FunctionLoader", "package of $entryCode not installed")
            return
        }
        app.loadScript(File(path, "app-service.js").path, entryCode, null)
    }
}
