package com.calverex.smart.theme.util

import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.calverex.smart.utils.ActivityStackUtil
import com.calverex.stencil.app.Wgine

/**
 * App-level actions.
 */
object AppUtil {

    /**
     * Restarts the app after delayMs: the open screens close and the launcher screen opens again;
     * clearStack also finishes every screen before.
     */
    @JvmStatic
    fun restartApp(clearStack: Boolean, delayMs: Long) {
        val context = Wgine.getAppContext() ?: return
        Handler(Looper.getMainLooper()).postDelayed({
            if (clearStack) {
                ActivityStackUtil.clearActivityStack()
            }
            val intent: Intent? = context.packageManager.getLaunchIntentForPackage(context.packageName)
            if (intent != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                context.startActivity(intent)
            }
        }, delayMs)
    }
}
