package com.calverex.smart.ota.ui.kit.model

import com.calverex.smart.ota.ui.kit.bean.DevOtaStatusUIBean
import com.calverex.smart.ota.ui.kit.bean.UpgradeDevUIBean

/**
 * Data of the batch upgrade page. Answers go to the handler given to the model as messages whose
 * obj is a Result: 16 device list (17 failed), 18 an OTA status with the list, 19 every device
 * upgraded, 21 batch check (22 failed), 23 batch upgrade confirmed (24 failed).
 */
interface IUpgradeDevListModel {

    fun requestUpgradeDevices()

    fun checkBatchUpgrade(devId: String)

    fun getBatchUpgradeDevices(): List<UpgradeDevUIBean>

    fun batchUpgrade(deviceIdList: List<String>)

    fun getUpgradeChecker(devId: String): UpgradeChecker?

    fun startUpgrade(devId: String)

    fun confirmUpgrade(devId: String, confirm: Boolean)

    fun reportOtaStatus(statusBean: DevOtaStatusUIBean)

    fun updateOtaStatus(statusBean: DevOtaStatusUIBean)

    fun destroy()
}
