package com.calverex.smart.camera.utils

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.calverex.smart.api.MicroContext

/** The camera and microphone permissions of the camera pages. */
object PermissionUtils {
    private fun granted(context: Context, permission: String) =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    @JvmStatic
    fun hasCameraPermission(context: Context) = granted(context, "android.permission.CAMERA")

    @JvmStatic
    fun hasRecordAudioPermission() = granted(MicroContext.getApplication(), "android.permission.RECORD_AUDIO")

    /** Asks from an activity; from any other context nothing is asked. */
    @JvmStatic
    fun requestPermission(context: Context, permission: String, requestCode: Int) {
        (context as? Activity)?.let { ActivityCompat.requestPermissions(it, arrayOf(permission), requestCode) }
    }
}
