/*
 * Handles the result of logging out. On success it shows a toast using the application context
 * taken from MicroContext. On error it does nothing. Its internal constructor means it can only be
 * created inside this module.
 */
package com.calverex.smart.login.base.activity

import com.calverex.smart.android.user.api.ILogoutCallback
import com.calverex.smart.api.MicroContext
import com.calverex.smart.login.R
import com.calverex.smart.uispecs.component.toast.ThingToast

class LogoffOtherUserLogoutCallback internal constructor() : ILogoutCallback {
    // Logout errors are ignored
    override fun onError(errorCode: String, errorMsg: String) {
    }

    override fun onSuccess() {
        ThingToast.showToast(MicroContext.getApplication(), MicroContext.getApplication().getString(R.string.logout_success))
    }
}
