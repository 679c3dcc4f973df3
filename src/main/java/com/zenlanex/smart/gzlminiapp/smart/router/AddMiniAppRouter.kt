/*
 * Forwards this module's routing requests to the onAddMiniApp handler of the listener GZLWrapper
 * returns, with every argument untouched.
 */
package com.zenlanex.smart.gzlminiapp.smart.router

import android.content.Context
import android.os.Bundle
import com.zenlanex.smart.gzlminiapp.smart_api.GZLWrapper
import com.calverex.smart.api.module.ModuleApp
import com.calverex.smart.thingmodule_annotation.ThingRouter

@ThingRouter
class AddMiniAppRouter : ModuleApp() {

    override fun route(context: Context?, target: String?, bundle: Bundle?, requestCode: Int) {
        // A null listener means nothing happens here; no fallback route is taken.
        GZLWrapper.getRouterListener()?.onAddMiniApp(context, target, bundle, requestCode)
    }
}
