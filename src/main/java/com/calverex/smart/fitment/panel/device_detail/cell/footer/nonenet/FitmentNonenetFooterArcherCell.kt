/*
 * Footer cell, shown only in a fitment scene, that removes a group or unbinds a device. A click
 * branches on deviceGroupType: groups go straight to viewModel.removeGroup, while devices pass a
 * single-choice dialog and then a confirm dialog before doUnbind. doUnbind collects the first code
 * from the activity-scoped FitmentNonenetFooterVM and reacts to it. A retry dialog can call
 * doUnbind again. onCreate must run before any click, since it assigns the lateinit view model.
 */
package com.calverex.smart.fitment.panel.device_detail.cell.footer.nonenet

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.archer.anno.ArcherCell
import com.calverex.smart.device_detail.cell.DeviceAndGroupEnum
import com.calverex.smart.fitment.device_detail.R
import com.calverex.smart.fitment.panel.device_detail.FitmentSceneObserver
import com.calverex.smart.fitment.panel.device_detail.cell.footer.AbsFitmentFooterArcherCell
import com.calverex.smart.uispecs.component.toast.ThingToast
import com.calverex.smart.uispecs.component.util.FamilyDialogUtils
import com.calverex.smart.utils.DialogUtil
import com.calverex.smart.widget.loading.ThingLoadingToastController
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.take

@ArcherCell
class FitmentNonenetFooterArcherCell : AbsFitmentFooterArcherCell() {

    /**
     * Activity-scoped view model, assigned in onCreate; reading it earlier throws.
     */
    private lateinit var fitmentNonenetFooterVM: FitmentNonenetFooterVM

    override suspend fun shouldShow(): Boolean {
        if (!FitmentSceneObserver.isInFitmentScene()) {
            return false
        }
        return true
    }

    override fun onCreate(context: Context?) {
        super.onCreate(context)
        // Requires an AppCompatActivity context; the provider returns the same view model instance
        // for that activity on later calls.
        fitmentNonenetFooterVM =  ViewModelProvider(context as AppCompatActivity).get(FitmentNonenetFooterVM::class.java)
    }


    override fun onClick() {
         L.e(tag, "on remove start")
         // Group or device types not listed fall to the empty branch, so the click does nothing
         // for them.
         when (deviceGroupType) {
             DeviceAndGroupEnum.GROUP_OWNER,
             DeviceAndGroupEnum.GROUP_SHARED -> {
                 context?.let { viewModel.removeGroup(it) }
             }
             DeviceAndGroupEnum.DEVICE_OWNER,
             DeviceAndGroupEnum.DEVICE_SHARED -> {
                 // Devices need two confirmations, the choice dialog and then the confirm dialog,
                 // before any unbind starts.
                 if (context != null) {
                     showChooseDialog()
                 }
             }
             else -> {
             }
         }
     }

    private fun showChooseDialog() {
        FamilyDialogUtils.showSingleChooseDialog(context, "", "",
            arrayOf(
                context!!.getString(R.string.B)
            ),
            context!!.getString(R.string.a),
            object : FamilyDialogUtils.SingleChooseListener {
                // The chosen id is ignored; any choice leads on to confirmation.
                override fun onChoose(id: Int) {
                    showConfirmDialog()
                }

                override fun onCancel() {
                }
            })
    }

    private fun showConfirmDialog() {
        FamilyDialogUtils.showConfirmAndCancelDialog(
            context as Activity,
            context?.resources?.getString(R.string.A),
            context?.resources?.getString(R.string.d),
            object : FamilyDialogUtils.ConfirmAndCancelListener {
                override fun onConfirmClick() {
                    doUnbind()
                }

                override fun onCancelClick() {}
            }
        )
    }


    private fun doUnbind() {
        // Returns silently unless the context is an AppCompatActivity, since the coroutine scope
        // comes from that activity.
        val activity = context as? AppCompatActivity ?: return

        val loading = ThingLoadingToastController.newBuilder()
        activity.lifecycleScope.launchWhenCreated {
            // A null device id ends the coroutine before the loading toast is shown.
            val devId = viewModel.getDevId() ?: return@launchWhenCreated

            // onStart shows the loading toast when collection begins; take(1) stops collecting
            // after the first emitted code.
            fitmentNonenetFooterVM.unBindDevice(devId)
                .onStart { loading.show(activity) }
                .take(1)
                .collect {
                    // The first result dismisses the loading toast. 0 posts the removed event for
                    // observers, 1 only toasts, 3 offers a retry; other codes only dismiss.
                    loading.dismiss()
                    when (it) {
                        0 -> {
                            ThingToast.show(activity, activity.getString(R.string.e))
                            viewModel.getDeviceRemovedEvent().postValue(true)

                        }

                        1 -> {
                            ThingToast.show(activity, activity.getString(R.string.k))
                        }

                        3 -> {
                            showUnbindFailDialog()
                        }
                    }

                }
        }

    }

    private fun showUnbindFailDialog() {
        if (context == null) {
            return
        }
        // Skips the dialog when the activity is finishing; a context that is not an Activity still
        // gets it.
        if (context is Activity) {
            val activity = context as Activity
            if (activity.isFinishing) {
                return
            }
        }
        L.i(tag, "LocalPanelMorePresenter showUnBindFailDialog")
        // Only the positive button retries, calling doUnbind again with a new collection and
        // loading toast.
        DialogUtil.showConfirmDialog(context, context?.getString(R.string.j)) { dialog, which ->
            if (which == DialogInterface.BUTTON_POSITIVE) {
                doUnbind()
            }
        }
    }


}
