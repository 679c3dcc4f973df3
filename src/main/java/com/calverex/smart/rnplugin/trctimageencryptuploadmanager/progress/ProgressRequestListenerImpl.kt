/*
 * Turns the byte counts from ProgressRequestBody into a percentage event for the panel's JS,
 * tagged with the video file's name.
 */
package com.calverex.smart.rnplugin.trctimageencryptuploadmanager.progress

import com.calverex.smart.rnplugin.trctimageencryptuploadmanager.bean.VideoBean
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.modules.core.DeviceEventManagerModule

/** Sends a video upload's progress (percent) to the panel's JS as "uploadProgress". */
class ProgressRequestListenerImpl(
    private val context: ReactApplicationContext,
    private val videoBean: VideoBean
) {
    fun onRequestProgress(bytesWritten: Long, contentLength: Long) {
        // An unknown length (-1) or a zero length sends nothing, which also keeps the division
        // below from dividing by zero.
        if (contentLength <= 0 || !context.hasActiveReactInstance()) return
        val map = JavaOnlyMap()
        map.putString("file", videoBean.videoFile?.name)
        // Integer percent, for example 512 of 2048 bytes gives 51200 / 2048 = 25.
        map.putInt("progress", (bytesWritten * 100 / contentLength).toInt())
        context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java).emit("uploadProgress", map)
    }
}
