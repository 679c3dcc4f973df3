package com.calverex.smart.camera.ipccamerasdk.bean

/** A camera's configuration, of which the video sizes it takes from the phone. */
class CameraInfoBean {
    var ipcVideoParams: List<MediaParams>? = null

    class MediaParams {
        var width: Int = 0
        var height: Int = 0
    }
}
