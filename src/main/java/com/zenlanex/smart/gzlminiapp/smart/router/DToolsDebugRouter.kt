/*
 * Passes routing requests for this module to the onDToolsDebug handler of the listener from
 * GZLWrapper, arguments unchanged.
 */
package com.zenlanex.smart.gzlminiapp.smart.router

import android.content.Context
import android.os.Bundle
import com.zenlanex.smart.gzlminiapp.smart_api.GZLWrapper
import com.calverex.smart.api.module.ModuleApp
import com.calverex.smart.thingmodule_annotation.ThingRouter

@ThingRouter
class DToolsDebugRouter : ModuleApp() {
    override fun route(context: Context?, target: String?, bundle: Bundle?, requestCode: Int) {
        // When the listener is null, the request is ignored and nothing reports the miss.
        GZLWrapper.getRouterListener()?.onDToolsDebug(context, target, bundle, requestCode)
    }
}
