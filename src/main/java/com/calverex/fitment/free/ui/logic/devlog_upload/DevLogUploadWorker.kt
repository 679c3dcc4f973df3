/*
 * Runs one device log upload as WorkManager background work. The device id from the input data is
 * wrapped in an Intent, because that is how DevLogUploadViewImpl receives it, and the view is
 * built once in init. doWork then suspends until the view's listener reports the outcome, and maps
 * onSuccess and onFailure to Result.success and Result.failure.
 */
package com.calverex.fitment.free.ui.logic.devlog_upload

import android.content.Context
import android.content.Intent
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.calverex.smart.android.common.utils.L
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class DevLogUploadWorker(private val context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    private val devId = params.inputData.getString("devId")

    private val uploadView: DevLogUploadViewImpl

    init {
        val intent = Intent().apply {
            putExtra("devId", devId)
        }
        uploadView = DevLogUploadViewImpl(context, intent)
    }

    override suspend fun doWork(): Result {
        L.i("devLogUploadWorker", "DevLogUploadWorker-doWork-$devId")
        // suspendCoroutine turns the callback into a suspending call: doWork returns only when one
        // of the listener methods resumes the continuation.
        return suspendCoroutine { continuation ->
            uploadView.startUpload(object : DevLogUploadResultListener {

                override fun onSuccess() {
                    L.i("devLogUploadWorker", "DevLogUploadWorker-doWork-$devId - onSuccess")
                    continuation.resume(Result.success())
                }

                override fun onFailure() {
                    L.i("devLogUploadWorker", "DevLogUploadWorker-doWork-$devId - onFailure")
                    continuation.resume(Result.failure())
                }

            })
        }
    }
}
