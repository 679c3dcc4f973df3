/*
 * Sends routing requests for this module to the onMiniApp handler of the listener from GZLWrapper,
 * with arguments unchanged.
 */
package com.zenlanex.smart.gzlminiapp.smart.router

import android.content.Context
import android.os.Bundle
import com.zenlanex.smart.gzlminiapp.smart_api.GZLWrapper
import com.calverex.smart.api.module.ModuleApp
import com.calverex.smart.thingmodule_annotation.ThingRouter

@ThingRouter
class MiniAppRouter : ModuleApp() {
    override fun route(context: Context?, target: String?, bundle: Bundle?, requestCode: Int) {
        // If no listener is returned, nothing is called and the request is lost.
        GZLWrapper.getRouterListener()?.onMiniApp(context, target, bundle, requestCode)
    }
}
