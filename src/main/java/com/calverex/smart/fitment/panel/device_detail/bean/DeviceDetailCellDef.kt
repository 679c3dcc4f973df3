/*
 * Defines the string keys that identify each kind of cell on the device detail page. It also
 * declares a source-retained StringDef annotation that limits annotated String values to exactly
 * these keys.
 */
package com.calverex.smart.fitment.panel.device_detail.bean

import androidx.annotation.StringDef
import kotlin.annotation.AnnotationRetention

/**
 * With SOURCE retention the annotation is dropped at compile time, so it only drives lint and IDE
 * checks; a wrong string still compiles and runs.
 */
@Retention(AnnotationRetention.SOURCE)
@StringDef(
    DeviceDetailCellDef.GROUP_EDIT_DEVICES,
    DeviceDetailCellDef.DEVICE_INFO,
    DeviceDetailCellDef.HEADER,
    DeviceDetailCellDef.SCENE_AND_AUTOMATION,
    DeviceDetailCellDef.SUB_DEVICE_MIGRATE,
    DeviceDetailCellDef.IOT_CARD_RECHARGE,
    DeviceDetailCellDef.DEVICE_EVALUATION,
    DeviceDetailCellDef.CONNECT_CLOUD_ACTIVATION,
    DeviceDetailCellDef.NET_SETTING,
    DeviceDetailCellDef.CHECK_FIRMWARE_UPDATE,
    DeviceDetailCellDef.FITMENT_NONENET_MAC_ADDRESS,
    DeviceDetailCellDef.FITMENT_NONENET_FOOTER,
    DeviceDetailCellDef.FITMENT_NONENET_CHECK_FIRMWARE_UPDATE,
    DeviceDetailCellDef.FITMENT_HASNET_FOOTER
)
annotation class DeviceDetailCellDef {

    /**
     * A new key must also be added to the StringDef list above, or annotated values using it will
     * be flagged.
     */
    companion object {
        const val HEADER = "header"
        const val GROUP_EDIT_DEVICES = "group_edit_devices"
        const val DEVICE_INFO = "device_info"
        const val SCENE_AND_AUTOMATION = "scene_and_automation"
        const val SUB_DEVICE_MIGRATE = "sub_device_migrate"
        const val IOT_CARD_RECHARGE = "iot_card_recharge"
        const val DEVICE_EVALUATION = "device_evaluation"
        const val CONNECT_CLOUD_ACTIVATION = "connect_cloud_activation"
        const val NET_SETTING = "net_setting"
        const val CHECK_FIRMWARE_UPDATE = "check_firmware_update"
        const val FITMENT_NONENET_MAC_ADDRESS = "fitment_nonenet_mac_address"

        const val FITMENT_NONENET_FOOTER = "fitment_nonenet_footer"
        const val FITMENT_NONENET_CHECK_FIRMWARE_UPDATE = "fitment_nonenet_check_firmware_update"
        const val FITMENT_HASNET_FOOTER = "fitment_hasnet_footer"
    }
}
