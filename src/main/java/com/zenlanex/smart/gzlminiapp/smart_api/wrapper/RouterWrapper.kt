package com.zenlanex.smart.gzlminiapp.smart_api.wrapper

import android.content.Context
import android.os.Bundle
import com.zenlanex.smart.gzlminiapp.smart_api.MiniAppConfigInjector

/**
 * The mini-app routes (miniApp, addMiniApp, ...) are handled by the host's listener.
 */
interface RouterWrapper {

    /** The host's listener of the mini-app routes, or null when the host gives none. */
    fun getRouterListener(): RouterListener? = MiniAppConfigInjector.config()?.routerListener

    interface RouterListener {
        fun onMiniApp(context: Context?, target: String?, bundle: Bundle?, requestCode: Int)

        fun onAddMiniApp(context: Context?, target: String?, bundle: Bundle?, requestCode: Int)

        fun onAddIDEMiniApp(context: Context?, target: String?, bundle: Bundle?, requestCode: Int)

        fun onGZLAddIdeMiniApp(context: Context?, target: String?, bundle: Bundle?, requestCode: Int)

        fun onMiniWidget(context: Context?, target: String?, bundle: Bundle?, requestCode: Int)

        fun onDToolsDebug(context: Context?, target: String?, bundle: Bundle?, requestCode: Int)
    }
}
