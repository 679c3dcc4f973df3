package com.calverex.smart.floatingx.util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Asks for the overlay permission from the top activity: a headless fragment opens the system's
 * overlay settings and reports whether the permission is held when it comes back.
 */
class _FxPermissionActivity : Fragment() {

    private var resultCallback: ((granted: Boolean) -> Unit)? = null

    /** Opens the overlay settings of this app; the callback hears the outcome. */
    fun startRequest(tag: String, callback: ((granted: Boolean) -> Unit)?) {
        resultCallback = callback
        val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + requireContext().packageName))
        @Suppress("DEPRECATION")
        startActivityForResult(intent, REQUEST_CODE)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE) {
            val granted = Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(requireContext())
            resultCallback?.invoke(granted)
        }
    }

    companion object {
        private const val FRAGMENT_TAG = "fx_permission"
        private const val REQUEST_CODE = 0x4658

        /** The request fragment in the activity (added when absent); null for an activity without fragments. */
        @JvmStatic
        fun attach(activity: Activity): _FxPermissionActivity? {
            val manager = (activity as? FragmentActivity)?.supportFragmentManager ?: return null
            (manager.findFragmentByTag(FRAGMENT_TAG) as? _FxPermissionActivity)?.let { return it }
            val fragment = _FxPermissionActivity()
            manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNow()
            return fragment
        }

        /** Removes the request fragment from the activity. */
        @JvmStatic
        fun detach(activity: Activity, logger: FxLogger) {
            val manager = (activity as? FragmentActivity)?.supportFragmentManager ?: return
            val fragment = manager.findFragmentByTag(FRAGMENT_TAG) ?: return
            manager.beginTransaction().remove(fragment).commitAllowingStateLoss()
            logger.debug("permission request page closed")
        }
    }
}
