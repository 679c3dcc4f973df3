package com.calverex.smart.scene.lib.service.action

import android.annotation.SuppressLint
import com.calverex.smart.scene.api.IResultCallback
import com.calverex.smart.scene.api.service.IActionService
import com.calverex.smart.scene.lib.service.SceneBusiness

@SuppressLint("ThingCheckDestroy")
class ActionService private constructor() : IActionService {

    companion object {
        @JvmField
        val instance = ActionService()
        /**
         * The single instance shares this one SceneBusiness across every request.
         */
        private val sceneBusiness = SceneBusiness()
    }

    override fun onDestroy() {
    }

    /**
     * get supportSecurity
     */
    override fun getSupportSecurity(callback: IResultCallback<Boolean?>?) {
        // Each call gets its own listener, so overlapping requests report to their own callbacks.
        sceneBusiness.getSupportSecurity(SupportSecurityCallbackListener(callback))
    }
}
