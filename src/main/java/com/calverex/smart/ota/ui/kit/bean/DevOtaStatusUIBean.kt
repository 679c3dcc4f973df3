package com.calverex.smart.ota.ui.kit.bean

/**
 * An OTA status report of one device: status (see OtaDataWrapper), progress and the error code of
 * a failure.
 */
data class DevOtaStatusUIBean(
    val status: Int,
    val devId: String,
    val devName: String?,
    val progress: Int,
    val errorCode: String?,
    val errorMsg: String?
)
