package com.calverex.smart.panel.common.api.addon

/** Where a panel add-on view is attached. */
sealed class AddOnEnv {
    /** A mini-app page: its key (app and device id) and whether it is a device panel. */
    class MiniApp(val key: String, val isDevicePanel: Boolean) : AddOnEnv()
}
