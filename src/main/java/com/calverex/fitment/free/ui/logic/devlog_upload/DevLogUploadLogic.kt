/*
 * Decides whether device log uploads happen and schedules them. A stored MMKV switch and the
 * request type decide whether anything happens. uploadDevLog passes the device id to a background
 * WorkManager job. checkPermissionThen asks for storage permission on older Android releases
 * before letting the caller continue. Both consult isUploadEnabled first, so with the switch off,
 * scheduling does nothing and the permission step passes straight through.
 */
package com.calverex.fitment.free.ui.logic.devlog_upload

import android.Manifest
import android.app.Activity
import android.content.Context
import android.os.Build
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.calverex.fitment.free.util.MMKVTool
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.api.MicroContext
import com.calverex.smart.permission.ui.ThingPermissionUI
import com.calverex.smart.permission.ui.callback.PermissionUIListener
import com.calverex.utilscore.thingpermission.ThingPermission

object DevLogUploadLogic {

    fun uploadDevLog(context: Context, type: String, devId: String) {
        if (!isUploadEnabled(type)) return

        // Earlier jobs with this tag are cancelled first, so the newest device id replaces any
        // queued or running upload.
        WorkManager.getInstance(context).cancelAllWorkByTag("devLogUploadWorker")

        val inputData = Data.Builder()
            .putString("devId", devId)
            .build()

        val workRequest = OneTimeWorkRequest.Builder(DevLogUploadWorker::class.java)
            .setInputData(inputData)
            .addTag("devLogUploadWorker")
            .build()

        // With KEEP, if unfinished work under this unique name still exists, this request is
        // dropped instead of replacing it.
        WorkManager.getInstance(context).enqueueUniqueWork("devLogUploadWorker", ExistingWorkPolicy.KEEP, workRequest)
    }

    fun isUploadEnabled(type: String): Boolean {
        // A missing key reads as 0, so the feature is off by default. Only a stored 1 together
        // with type "sceneType" returns true; a stored 2 or any other type gives false.
        val switchEnabled =
            MMKVTool.getMMKV(MicroContext.getApplication()).getInt("offGwUploadLogEnable", 0) == 1
        L.i("devLogUploadWorker", "offGwUploadLogEnable : $switchEnabled")
        return switchEnabled && type == "sceneType"
    }

    fun checkPermissionThen(context: Context, type: String, nextStepBlock: () -> Unit) {
        if (isUploadEnabled(type)) {
            if (isStoragePermissionMissing(context)) {
                // The variable is declared before it is built so the listener below can capture it
                // and call x() on it once a callback fires.
                var thingPermissionUI: ThingPermissionUI? = null
                // In this branch context must be an Activity, or the cast throws
                // ClassCastException.
                thingPermissionUI = ThingPermissionUI.Builder(context as Activity)
                    .r(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .w(object : PermissionUIListener {
                        override fun a(
                            permissions: List<String>,
                            isAllGranted: Boolean,
                        ) {
                            thingPermissionUI?.x()
                            nextStepBlock()
                        }

                        override fun b(permissions: List<String>) {
                            thingPermissionUI?.x()
                            nextStepBlock()
                        }

                        // Unlike a and b, this callback does not call nextStepBlock, so the caller
                        // only continues through a or b.
                        override fun c(
                            permissions: Array<String>,
                            grantResults: IntArray,
                        ) {
                        }
                    }).s()
                thingPermissionUI.J()
            } else {
                nextStepBlock()
            }
        } else {
            nextStepBlock()
        }
    }

    /**
     * On Android 13 (TIRAMISU) and later this is always false; below that it is true only while
     * WRITE_EXTERNAL_STORAGE is not held.
     */
    fun isStoragePermissionMissing(context: Context) =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && !ThingPermission.hasPermissions(
            context,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

}
