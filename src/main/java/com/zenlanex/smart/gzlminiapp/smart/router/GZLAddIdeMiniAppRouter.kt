/*
 * Relays this module's routing requests to the onGZLAddIdeMiniApp handler of the listener
 * GZLWrapper returns, passing all arguments through.
 */
package com.zenlanex.smart.gzlminiapp.smart.router

import android.content.Context
import android.os.Bundle
import com.zenlanex.smart.gzlminiapp.smart_api.GZLWrapper
import com.calverex.smart.api.module.ModuleApp
import com.calverex.smart.thingmodule_annotation.ThingRouter

@ThingRouter
class GZLAddIdeMiniAppRouter : ModuleApp() {
    override fun route(context: Context?, target: String?, bundle: Bundle?, requestCode: Int) {
        // A missing listener causes the request to be skipped silently.
        GZLWrapper.getRouterListener()?.onGZLAddIdeMiniApp(context, target, bundle, requestCode)
    }
}
