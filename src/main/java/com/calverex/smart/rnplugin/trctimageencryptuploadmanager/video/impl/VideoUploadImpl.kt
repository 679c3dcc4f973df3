/*
 * Uploads the video file itself. It requests a video storage sign for videoBean.videoFile, then
 * passes the file, the sign and the external "Video" directory to the inherited uploadFile. Its
 * hooks store the destination file, keys and URL on videoBean's top-level fields, and its request
 * body is wrapped for progress reporting. A failed sign request, or a success that carries no
 * sign, fills videoBean.error and ends in onUploadFailed.
 */
package com.calverex.smart.rnplugin.trctimageencryptuploadmanager.video.impl

import com.facebook.react.bridge.ReactApplicationContext
import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.rnplugin.trctimageencryptuploadmanager.bean.StorageSign
import com.calverex.smart.rnplugin.trctimageencryptuploadmanager.bean.VideoBean
import com.calverex.smart.rnplugin.trctimageencryptuploadmanager.progress.ProgressRequestBody
import com.calverex.smart.rnplugin.trctimageencryptuploadmanager.progress.ProgressRequestListenerImpl
import com.calverex.smart.rnplugin.trctimageencryptuploadmanager.utils.UploadHelper
import com.calverex.smart.rnplugin.trctimageencryptuploadmanager.video.UploadImpl
import com.calverex.smart.rnplugin.trctimageencryptuploadmanager.video.UploadVideoManager
import okhttp3.MediaType
import okhttp3.RequestBody
import java.io.File

class VideoUploadImpl(
    private val context: ReactApplicationContext,
    private val deviceId: String,
    private val videoBean: VideoBean,
    manager: UploadVideoManager
) : UploadImpl(context, deviceId, videoBean, manager) {

    /**
     * getExternalFilesDir can return null when external storage is unavailable; the value is used
     * unchecked by deleteVideoDir and uploadFile.
     */
    private val videoDir = context.getExternalFilesDir("Video")
    override fun createRequestBody(type: MediaType?, destFile: File): RequestBody {
        // The file body is wrapped in ProgressRequestBody with a listener built from the context
        // and this videoBean; the thumbnail upload sends its body unwrapped.
        val requestBody = RequestBody.create(type, destFile)
        return ProgressRequestBody(
            requestBody,
            ProgressRequestListenerImpl(context, videoBean)
        )
    }

    override fun setDestFile(destFile: File) {
        // Writes to the bean's top-level fields, while ImageUploadImpl writes the same kinds of
        // values under videoThumb, so the video and its cover can share one bean without
        // overwriting each other.
        videoBean.destFile = destFile
    }

    override fun saveUploadKeys(localKey: String, cloudKey: String, url: String) {
        videoBean.localKey = localKey
        videoBean.cloudKey = cloudKey
        videoBean.videoUrl = url
    }

    /**
     * 删除视频存储文件夹
     */
    fun deleteVideoDir() {
        // Removes the same "Video" directory that uploadVideo passes to uploadFile.
        UploadHelper.deleteDir(videoDir)
    }

    /**
     * 上传视频
     */
    fun uploadVideo() {
        // Returns quietly when there is no video file, with no error set and no failure callback.
        val videoFile = videoBean.videoFile ?: return
        uploadBusiness().requestVideoStorageSign(deviceId, videoFile.name,
            videoFile.extension,
            videoFile.length(),
            object : Business.ResultListener<StorageSign> {
                override fun onFailure(
                    bizResponse: BusinessResponse?,
                    bizResult: StorageSign?,
                    apiName: String?
                ) {
                    // A server response becomes the error through setError; otherwise a fixed
                    // message is set and the error code is left empty.
                    if (bizResponse != null) {
                        videoBean.setError(bizResponse)
                    } else {
                        videoBean.error.errorCode = ""
                        videoBean.error.errorMsg = "Interface - Obtaining the video storage path - failed"
                    }
                    onUploadFailed(videoBean)
                }

                override fun onSuccess(
                    bizResponse: BusinessResponse?,
                    bizResult: StorageSign?,
                    apiName: String?
                ) {
                    // Only a non-null sign lets the upload go on; a null one is treated like a
                    // failed request.
                    if (bizResult != null) {
                        uploadFile(videoDir, videoFile, bizResult)
                    } else {
                        videoBean.error.errorCode = ""
                        videoBean.error.errorMsg =
                            "Interface(thing.m.photo.file.path)-onSuccess-bizResult is null"
                        onUploadFailed(videoBean)
                    }
                }
            }
        )
    }
}
