package com.calverex.smart.activator.search.result.plug.api.enums

/**
 * Where a found device is in its activation: to add, chosen (process), being activated
 * (processing), loading, done (complete), to retry (also the Wi-Fi retry), failed, or asking the
 * user (warning).
 */
enum class ThingDeviceStateEnum {
    DEVICE_ADD_STATE,
    DEVICE_PROCESS_STATE,
    DEVICE_PROCESSING_STATE,
    DEVICE_LOADING_STATE,
    DEVICE_COMPLETE_STATE,
    DEVICE_RETRY_STATE,
    DEVICE_WIFI_RETRY_STATE,
    DEVICE_FAIL_STATE,
    WARNING_STATE
}
