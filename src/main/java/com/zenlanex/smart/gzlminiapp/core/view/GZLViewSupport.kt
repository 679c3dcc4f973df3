package com.zenlanex.smart.gzlminiapp.core.view

import android.os.Bundle
import android.view.View

/** The loading view of a mini-app's first page. */
class GZLEntryLoadingManager private constructor() {
    /** No host turns the loading view on here. */
    fun isLoadingEnabled() = false

    /** Shows the loading view in place of the page until the page is shown. */
    fun bindLoadingView(loading: View, page: View, appId: String?, deviceId: String?) {
        loading.visibility = View.VISIBLE
        page.visibility = View.GONE
    }

    companion object {
        private val instance = GZLEntryLoadingManager()

        @JvmStatic
        fun getInstance() = instance
    }
}

/** The arguments of a page fragment. */
object NavigatorSpecImp {
    @JvmStatic
    fun buildPageBundle(appId: String?, deviceId: String?, pageId: String?, pagePath: String?) = Bundle().apply {
        putString("miniAppId", appId)
        putString("deviceId", deviceId)
        putString("pageId", pageId)
        putString("pagePath", pagePath)
    }
}
