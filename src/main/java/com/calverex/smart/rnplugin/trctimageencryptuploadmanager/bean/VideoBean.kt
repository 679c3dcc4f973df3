package com.calverex.smart.rnplugin.trctimageencryptuploadmanager.bean

import com.calverex.smart.android.network.http.BusinessResponse
import java.io.File

/**
 * One video to upload encrypted, with its cover image (videoThumb): the source files, the
 * encrypted files sent, the keys and address the upload gives, and the error of a failed one.
 */
class VideoBean {
    var videoFile: File? = null
    var destFile: File? = null
    var localKey: String? = null
    var cloudKey: String? = null
    var videoUrl: String? = null
    val videoThumb = VideoThumb()
    val error = UploadError()

    fun setError(response: BusinessResponse) {
        error.errorCode = response.errorCode ?: ""
        error.errorMsg = response.errorMsg ?: ""
    }

    class VideoThumb {
        var videoThumbFile: File? = null
        var destFile: File? = null
        var localKey: String? = null
        var cloudKey: String? = null
        var imageUrl: String? = null
    }

    class UploadError {
        var errorCode: String = ""
        var errorMsg: String = ""
    }
}
