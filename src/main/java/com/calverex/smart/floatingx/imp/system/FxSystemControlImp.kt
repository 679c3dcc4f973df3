/*
 * Forwards each control call to one platform provider built with this control; show reaches the
 * provider's show only when showContainer agrees, and cancel resets the provider.
 */
package com.calverex.smart.floatingx.imp.system

import com.calverex.smart.floatingx.assist.helper.FxAppHelper
import com.calverex.smart.floatingx.listener.control.IFxControl

/**
 * Control of an app-wide (system) floating window, through its platform provider.
 */
class FxSystemControlImp(helper: FxAppHelper) : IFxControl {

    internal val platformProvider = FxSystemPlatformProvider(helper, this)

    override fun show() {
        // False means the container may not show now, so nothing is shown.
        if (platformProvider.showContainer()) {
            platformProvider.show()
        }
    }

    override fun cancel() {
        platformProvider.reset()
    }

    override fun isShow(): Boolean = platformProvider.isShowing()
}
