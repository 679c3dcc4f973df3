/*
 * When the observed activity is destroyed, builds a new activator configuration from the one it
 * was given and from the activity's class. It passes that configuration to
 * FitmentActivatorCurtainsManager.startActivator, and for one specific activity class it then also
 * calls onInterceptorStart.
 */
package com.calverex.fitment.activator.curtains.api.life

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.calverex.fitment.activator.curtains.api.FitmentActivatorCurtainsManager
import com.calverex.fitment.activator.curtains.api.bean.FitmentActivatorConfig
import com.calverex.fitment.activator.curtains.api.bean.ShareGatewayTaskBean

/**
 * @package com.calverex.fitment.activator.curtains.api.life
 * @description: 配网结束，自动重置配网信息
 */
class ConfigLifecycleObserver(
    private val fitmentConfig: FitmentActivatorConfig?, context: Activity
) : LifecycleObserver {
    private val activity = context

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public fun resetConfig() {
        // Inverts the given flag: a null config or false gives true, and true gives false.
        FitmentActivatorConfig.Builder().isNeedEdit(!(fitmentConfig?.isNeedEdit ?: false))
            .shareGateway(
                ShareGatewayTaskBean(
                    false,
                )
            )
            .jurisdictionMode(activity.javaClass.name != "com.calverex.fitment.free.ui.activity.ProjectDetailActivity")
            .build().also {
                FitmentActivatorCurtainsManager.startActivator(null, it)
            }.also {
                // Uses the same class-name check as jurisdictionMode, so this runs exactly when
                // jurisdictionMode was set to false.
                if (activity.javaClass.name == "com.calverex.fitment.free.ui.activity.ProjectDetailActivity")
                    FitmentActivatorCurtainsManager.onInterceptorStart()
            }
    }
}
