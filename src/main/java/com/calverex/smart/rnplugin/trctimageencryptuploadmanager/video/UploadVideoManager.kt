package com.calverex.smart.rnplugin.trctimageencryptuploadmanager.video

import com.calverex.smart.rnplugin.trctimageencryptuploadmanager.bean.VideoBean

/** Told how each upload of a video (or its cover) ends. */
interface UploadVideoManager {
    fun onUploadSuccess(videoBean: VideoBean)

    fun onUploadFailed(videoBean: VideoBean)
}
