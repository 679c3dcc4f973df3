/*
 * Routes the "local_panel_more" target to the "panelAction" route after filling the caller's
 * bundle with panel details. The device ID in the bundle is looked up through FitmentManager to
 * add the panel name and, when a product config exists, its category and product ID.
 * FitmentSceneObserver is initialised from the finished bundle before UrlRouter runs, so it sees
 * the same values the panel receives.
 */
package com.calverex.smart.fitment.panel

import android.content.Context
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.calverex.fitment.sdk.nonenet.manager.FitmentManager
import com.calverex.smart.api.module.ModuleApp
import com.calverex.smart.api.router.UrlRouter
import com.calverex.smart.fitment.panel.device_detail.FitmentSceneObserver
import com.calverex.smart.modular.annotation.ThingRequireRoute
import com.calverex.smart.thingmodule_annotation.ThingRouter

@ThingRequireRoute
@ThingRouter
class FitmentPanelModuleApp : ModuleApp() {

    /**
     * Returns "" when no device matches, but may return null if the found device has no name.
     */
    fun getPanelName(devId: String?): String? {
        val deviceBean = FitmentManager.getInstance().getDeviceBeanByRealDevId(devId) ?: return ""
        return deviceBean.name
    }

    /**
     * The incoming bundle is modified in place and then forwarded.
     */
    override fun route(context: Context?, target: String?, bundle: Bundle?, requestCode: Int) {
        val activity = context as? AppCompatActivity
        // Other targets, non-AppCompatActivity contexts or a missing bundle fall through without
        // any routing.
        if (target == "local_panel_more" && activity != null && bundle != null) {
            bundle.putString("action", "gotoPanelMore")
            val devId = bundle.getString("devId")
            // Without devId the bundle is still routed, carrying only the added action.
            if (devId != null) {
                val fitmentBean = FitmentManager.getInstance().getFDeviceBeanByRealDevId(devId)
                bundle.apply {
                    putInt("extra_panel_more_panel", 99)
                    putString("extra_panel_dev_id", devId)
                    putString("extra_panel_name", getPanelName(devId))
                    if (fitmentBean != null) {
                        // Category and product ID are added only when both the fitment bean and
                        // its product config exist.
                        fitmentBean.productConfigBean?.apply {
                            putString("extra_panel_category", category)
                            putString("extra_panel_productId", id)
                        }
                    }
                    // A fixed group ID of -1 with extra_is_group false marks this as a
                    // single-device panel.
                    putLong("extra_panel_group_id", -1L)
                    putBoolean("extra_is_group", false)
                }
            }
            // Runs after all extras are set, so the observer reads the complete bundle.
            FitmentSceneObserver.initFromBundle(bundle)
            UrlRouter.execute(
                UrlRouter.makeBuilder(
                    activity,
                    "panelAction",
                    bundle
                )
            )
        }
    }

    companion object
}
