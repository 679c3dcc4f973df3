/*
 * Lifecycle observer that turns renaming off while its owner is created or resumed and back on at
 * destroy, through one static flag.
 */
package com.calverex.smart.fitment.panel.device_edit

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class DeviceRenameEnableObserver : DefaultLifecycleObserver {

    companion object {
        /**
         * Shared by all instances, so destroying one owner re-enables renaming even if another
         * owner is still alive.
         */
        private var renameEnabled = true

        @JvmStatic
        fun isRenameEnabled(): Boolean {
            return renameEnabled
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        renameEnabled = false
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        renameEnabled = false
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        renameEnabled = true
    }
}
