package com.calverex.smart.fitment.panel.device_detail.cell.ota

import com.calverex.fitment.expand.device.detail.api.callback.OnGetLatestVersionListener
import com.calverex.smart.fitment.device_detail.R
import com.calverex.smart.uispecs.component.toast.ThingToast
import com.calverex.smart.widget.loading.api.IThingLoadingToastController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart

/**
 * Runs one gateway update check and routes its result back to the caller. It collects the flow
 * from the view model's checkUpdate for the lifecycle's device. The loading toast shows when
 * collection starts and closes on each emission. The first element of each triple picks the
 * outcome: 1 with a non-null version hands it to onVersionLoaded, 2 tells the listener, and 3
 * shows a failure toast with the third element appended. Any other code is ignored.
 */
internal class CheckGwUpdateBlock constructor(
    private val lifecycle: FitmentNonenetGwOtaCheckLifecycle,
    private val controller: IThingLoadingToastController,
    private val listener: OnGetLatestVersionListener,
) {
    suspend operator fun invoke(scope: CoroutineScope) {

        lifecycle.fitmentNonenetOtaCheckVM.checkUpdate(lifecycle.devId)
            .onStart {
                controller.show(lifecycle.activity)
            }
            .collect {
                controller.dismiss()

                when (it.first) {

                    1 -> {
                        // A code of 1 with a null version does nothing after the loading toast
                        // closes.
                        if (it.second != null) {
                            lifecycle.onVersionLoaded(it.second!!)
                        }
                    }
                    2 -> {
                        listener.onLatestVersionResult()
                    }

                    3 -> {
                        ThingToast.show(
                            lifecycle.activity,
                            lifecycle.activity.getString(R.string.fitment_check_update_failed) + it.third
                        )
                    }
                }
            }
    }
}
