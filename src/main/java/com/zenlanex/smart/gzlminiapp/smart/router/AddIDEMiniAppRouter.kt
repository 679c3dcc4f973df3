/*
 * Hands routing requests for this module to the router listener from GZLWrapper, passing context,
 * target, bundle and request code unchanged.
 */
package com.zenlanex.smart.gzlminiapp.smart.router

import android.content.Context
import android.os.Bundle
import com.zenlanex.smart.gzlminiapp.smart_api.GZLWrapper
import com.calverex.smart.api.module.ModuleApp
import com.calverex.smart.thingmodule_annotation.ThingRouter

@ThingRouter
class AddIDEMiniAppRouter : ModuleApp() {
    override fun route(context: Context?, target: String?, bundle: Bundle?, requestCode: Int) {
        // If no listener is returned, the call is skipped and the request is dropped without
        // error.
        GZLWrapper.getRouterListener()?.onAddIDEMiniApp(context, target, bundle, requestCode)
    }
}
