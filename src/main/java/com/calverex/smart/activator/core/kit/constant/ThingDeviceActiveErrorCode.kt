package com.calverex.smart.activator.core.kit.constant

/**
 * The activator kit's own error codes.
 */
enum class ThingDeviceActiveErrorCode(val errorCode: String) {
    INVALID_PARAMETER("1001"),
    GET_TOKEN_FAILURE("1002"),
    REPLACE_PID_INVALID("1003"),
    WIFI_PASSWORD_ERROR("1004")
}
