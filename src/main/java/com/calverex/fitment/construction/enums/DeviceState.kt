/*
 * Lists three device configuration states, each with a fixed integer type code from 1 to 3.
 */
package com.calverex.fitment.construction.enums

enum class DeviceState(val type: Int) {


    /**
     *未配置类型
     */
    NOT_CONFIG_TYPE(0x01),


    /**
     * 配置但是设备异常
     */
    DEVICE_EXCEPTION_TYPE(0x02),


    /**
     * 已配置 配网完成
     */
    NET_DEPLOYED_TYPE(0x03);

}
