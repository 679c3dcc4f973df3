/*
 * Only DevLogUploadViewImpl calls these; the worker maps them to WorkManager results.
 */
package com.calverex.fitment.free.ui.logic.devlog_upload

/**
 * 设备日志上传结果监听
 */
interface DevLogUploadResultListener {

    fun onSuccess()

    fun onFailure()

}
