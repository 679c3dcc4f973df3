/*
 * Routes this module's requests to the onMiniWidget handler of the listener GZLWrapper returns,
 * passing every argument through untouched.
 */
package com.zenlanex.smart.gzlminiapp.smart.router

import android.content.Context
import android.os.Bundle
import com.zenlanex.smart.gzlminiapp.smart_api.GZLWrapper
import com.calverex.smart.api.module.ModuleApp
import com.calverex.smart.thingmodule_annotation.ThingRouter

@ThingRouter
class MiniWidgetRouter : ModuleApp() {
    override fun route(context: Context?, target: String?, bundle: Bundle?, requestCode: Int) {
        // A null listener makes this a no-op, so the request is dropped.
        GZLWrapper.getRouterListener()?.onMiniWidget(context, target, bundle, requestCode)
    }
}
