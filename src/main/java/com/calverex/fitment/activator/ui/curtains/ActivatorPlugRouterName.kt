/*
 * Maps each plugin route to its router string. Code refers to a route by its enum constant and
 * reads router when it needs the string form.
 */
package com.calverex.fitment.activator.ui.curtains

/**
 * 插件化RouterName
 */
enum class ActivatorPlugRouterName(val router:String) {
    DEVICELIST("device-list"),
    AUTOSCAN("auto-scan"),
    CONNECT_CLOUD_ACTIVE("conect_cloud_active"),
    SEARCH_RESULT("search-result"),
    DEVICE_DISCOVER("device-discover"),
    DEVICE_GUIDE("device-guide"),
    INPUT_WIFI("activator-input-wifi"),
    HOME_ENTRANCE("activator-home-entrance"),
    PANEL_SEARCH("activator-panel-search"),
    SCAN_QRCODE("activator-scan-qrcode");
}
