/*
 * Runs one encrypted upload: a StorageSign of the kind UploadBusiness fetches is passed to
 * uploadFile, which encrypts the file with a random 16-byte key, records the encrypted file
 * through setDestFile and PUTs it with the body from createRequestBody. Success stores the hex
 * key, cloud key and address through saveUploadKeys before telling the manager. Each failure fills
 * videoBean.error first and then reports through onUploadFailed.
 */
package com.calverex.smart.rnplugin.trctimageencryptuploadmanager.video

import com.calverex.smart.android.base.ApiParams
import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.ThingSmartNetWork
import com.calverex.smart.rnplugin.trctimageencryptuploadmanager.bean.StorageSign
import com.calverex.smart.rnplugin.trctimageencryptuploadmanager.bean.VideoBean
import com.calverex.smart.rnplugin.trctimageencryptuploadmanager.utils.UploadHelper
import com.facebook.react.bridge.ReactApplicationContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import java.io.File
import java.io.IOException
import java.security.SecureRandom

/**
 * One encrypted upload of a device's media: asks the cloud where the file goes
 * (thing.m.photo.file.path), encrypts the file with a fresh local key and PUTs it to the signed
 * address; the subclass says what body is sent and where the keys are kept.
 */
abstract class UploadImpl(
    context: ReactApplicationContext,
    private val deviceId: String,
    private val videoBean: VideoBean,
    private val manager: UploadVideoManager
) {
    /**
     * Requests the signed address of one file; the image and video calls differ only in the
     * bizType sent, and the listener gets the answer parsed as a StorageSign.
     */
    class UploadBusiness : Business() {
        fun requestImageStorageSign(devId: String, fileName: String, extension: String, size: Long, listener: ResultListener<StorageSign>) {
            requestStorageSign("image", devId, fileName, extension, size, listener)
        }

        fun requestVideoStorageSign(devId: String, fileName: String, extension: String, size: Long, listener: ResultListener<StorageSign>) {
            requestStorageSign("video", devId, fileName, extension, size, listener)
        }

        private fun requestStorageSign(bizType: String, devId: String, fileName: String, extension: String, size: Long, listener: ResultListener<StorageSign>) {
            val params = ApiParams("thing.m.photo.file.path", "1.0")
            params.putPostData("bizType", bizType)
            params.putPostData("devId", devId)
            params.putPostData("fileName", fileName)
            params.putPostData("fileType", extension)
            params.putPostData("fileSize", size)
            asyncRequest(params, StorageSign::class.java, listener)
        }
    }

    private val business = UploadBusiness()

    abstract fun createRequestBody(type: MediaType?, destFile: File): RequestBody

    abstract fun setDestFile(destFile: File)

    abstract fun saveUploadKeys(localKey: String, cloudKey: String, url: String)

    fun uploadBusiness(): UploadBusiness = business

    fun onUploadFailed(videoBean: VideoBean) {
        manager.onUploadFailed(videoBean)
    }

    /** Encrypts file into dir (or beside it) and sends it to the sign's address. */
    fun uploadFile(dir: File?, file: File, sign: StorageSign) {
        val url = sign.url
        // A sign without an address fails at once, before a key is made or a file encrypted, and
        // its error code stays empty.
        if (url.isNullOrEmpty()) {
            videoBean.error.errorCode = ""
            videoBean.error.errorMsg = "storage sign without url"
            onUploadFailed(videoBean)
            return
        }
        val key = ByteArray(16).also { SecureRandom().nextBytes(it) }
        // Two lowercase hex digits per byte, so the 16-byte key becomes a 32-character string; a
        // byte of value 10 gives 0a.
        val localKey = key.joinToString("") { "%02x".format(it) }
        // The encrypted copy is named after the source plus .enc and goes to dir, or beside the
        // source when dir is null: clip.mp4 becomes clip.mp4.enc.
        val destFile = File(dir ?: file.parentFile, file.name + ".enc")
        UploadHelper.encrypt(file, destFile, key)
        setDestFile(destFile)
        val request = Request.Builder()
            .url(url)
            .put(createRequestBody("application/octet-stream".toMediaTypeOrNull(), destFile))
            .build()
        // enqueue returns at once, and OkHttp delivers the outcome later on one of its own
        // threads, so the manager's callbacks run off the caller's thread.
        ThingSmartNetWork.getOkHttpClient().newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                videoBean.error.errorCode = ""
                videoBean.error.errorMsg = e.message ?: "upload $deviceId failed"
                onUploadFailed(videoBean)
            }

            override fun onResponse(call: Call, response: Response) {
                // use closes the response on both branches, which releases its connection.
                response.use {
                    if (it.isSuccessful) {
                        // A missing cloud key is saved as an empty string.
                        saveUploadKeys(localKey, sign.cloudKey ?: "", url)
                        manager.onUploadSuccess(videoBean)
                    } else {
                        videoBean.error.errorCode = it.code.toString()
                        videoBean.error.errorMsg = it.message
                        onUploadFailed(videoBean)
                    }
                }
            }
        })
    }
}
