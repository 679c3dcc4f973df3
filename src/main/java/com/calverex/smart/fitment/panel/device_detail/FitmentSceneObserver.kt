/*
 * Holds scene state in companion fields shared by every instance. initFromBundle marks the scene
 * active and copies the product id, category and mesh id from a Bundle, and onDestroy on any
 * observer instance clears all four. The static getters only read these fields, so they return
 * false or null before initFromBundle runs and after any observed owner is destroyed.
 */
package com.calverex.smart.fitment.panel.device_detail

import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class FitmentSceneObserver : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {}

    override fun onStart(owner: LifecycleOwner) {}

    override fun onResume(owner: LifecycleOwner) {}

    override fun onPause(owner: LifecycleOwner) {}

    override fun onStop(owner: LifecycleOwner) {}

    override fun onDestroy(owner: LifecycleOwner) {
        isSceneActive = false
        productId = null
        category = null
        meshId = null
    }

    companion object {
        var isSceneActive = false
        var productId: String? = null
        var category: String? = null
        var meshId: String? = null

        @JvmStatic
        fun isInFitmentScene(): Boolean = isSceneActive

        /** The device icon cache and the local icons are both keyed by the product id. */
        @JvmStatic
        fun getIconKey(): String? = productId

        @JvmStatic
        fun getProductNo(): String? = productId

        /**
         * A null bundle still marks the scene active, but the three ids stay null.
         */
        fun initFromBundle(bundle: Bundle?) {
            isSceneActive = true
            productId = bundle?.getString("extra_panel_productId")
            category = bundle?.getString("extra_panel_category")
            meshId = bundle?.getString("meshId")
        }
    }
}
