package com.calverex.fitment.construction.util

/**
 * value is the numeric code for each state, running 1 to 6 without gaps.
 */
enum class DeviceEnum(val value: Int) {
    NO_MATCH_PID(1),    //未匹配PID
    UNBIND_GATEWAY(2),  //网关未绑定
    ABNORMAL_KEY_PRESS(3),  //按键值异常
    UN_CONFIG_NET(4),   //未配网
    DEVICE_OFFLINE(5), //设备离线
    UN_CONFIG_NO_RELATED(6);    //未配网未关联
}
