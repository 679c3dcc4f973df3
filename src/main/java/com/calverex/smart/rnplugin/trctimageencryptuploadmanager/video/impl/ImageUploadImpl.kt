/*
 * Uploads a video's cover image. It asks the backend for an image storage sign for the thumbnail
 * file, then hands the file, the sign and the app's external "Image" directory to the inherited
 * uploadFile. Its override hooks write the destination file, keys and URL under
 * videoBean.videoThumb, not onto the video itself. A failure at the sign step fills
 * videoBean.error and ends in onUploadFailed.
 */
package com.calverex.smart.rnplugin.trctimageencryptuploadmanager.video.impl

import com.facebook.react.bridge.ReactApplicationContext
import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.rnplugin.trctimageencryptuploadmanager.bean.StorageSign
import com.calverex.smart.rnplugin.trctimageencryptuploadmanager.bean.VideoBean
import com.calverex.smart.rnplugin.trctimageencryptuploadmanager.utils.UploadHelper
import com.calverex.smart.rnplugin.trctimageencryptuploadmanager.video.UploadImpl
import com.calverex.smart.rnplugin.trctimageencryptuploadmanager.video.UploadVideoManager
import okhttp3.MediaType
import okhttp3.RequestBody
import java.io.File

class ImageUploadImpl(
    context: ReactApplicationContext,
    private val deviceId: String,
    private val videoBean: VideoBean,
    manager: UploadVideoManager,
) : UploadImpl(context, deviceId, videoBean, manager) {

    /**
     * getExternalFilesDir can return null when external storage is unavailable, and this value is
     * passed on unchecked to deleteDir and uploadFile.
     */
    private val imageDir = context.getExternalFilesDir("Image")

    override fun createRequestBody(type: MediaType?, destFile: File): RequestBody {
        // The body is plain, with no progress tracking, unlike the video upload, which wraps its
        // body in ProgressRequestBody.
        return RequestBody.create(type, destFile)
    }

    override fun setDestFile(destFile: File) {
        videoBean.videoThumb.destFile = destFile
    }

    override fun saveUploadKeys(localKey: String, cloudKey: String, url: String) {
        videoBean.videoThumb.localKey = localKey
        videoBean.videoThumb.cloudKey = cloudKey
        videoBean.videoThumb.imageUrl = url
    }

    /**
     * 删除图片存储文件夹
     */
    fun deleteImageDir() {
        UploadHelper.deleteDir(imageDir)
    }

    /**
     * 上传视频封面
     */
    fun uploadThumb() {
        // With no thumbnail file there is nothing to upload, so the method returns without setting
        // an error or calling onUploadFailed.
        val file = videoBean.videoThumb.videoThumbFile ?: return
        // Sends the file name, its extension without the dot and its size in bytes; for cover.jpg
        // of 2048 bytes that is "cover.jpg", "jpg", 2048.
        uploadBusiness().requestImageStorageSign(deviceId, file.name,
            file.extension,
            file.length(),
            object : Business.ResultListener<StorageSign> {
                override fun onFailure(
                    bizResponse: BusinessResponse?,
                    bizResult: StorageSign?,
                    apiName: String?
                ) {
                    // A server response is turned into the error by setError; with no response, a
                    // fixed message names the failed storage-path request and the error code is
                    // left empty.
                    if (bizResponse != null) {
                        videoBean.setError(bizResponse)
                    } else {
                        videoBean.error.errorCode = ""
                        videoBean.error.errorMsg =
                            "interface (thing.m.photo.file.path)-onFailure"
                    }
                    onUploadFailed(videoBean)
                }

                override fun onSuccess(
                    bizResponse: BusinessResponse?,
                    bizResult: StorageSign?,
                    apiName: String?
                ) {
                    // A success that carries no sign cannot be uploaded, so it is reported as a
                    // failure in the same way as onFailure.
                    if (bizResult != null) {
                        uploadFile(imageDir, file, bizResult)
                    } else {
                        videoBean.error.errorCode = ""
                        videoBean.error.errorMsg =
                            "interface (thing.m.photo.file.path)-onSuccess-bizResult is null"
                        onUploadFailed(videoBean)
                    }
                }
            }
        )
    }
}
