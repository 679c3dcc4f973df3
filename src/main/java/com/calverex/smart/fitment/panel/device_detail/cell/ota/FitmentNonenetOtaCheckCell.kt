/*
 * Builds a device-detail row that opens the update screen for the current device when tapped.
 * onCreate must run first: it takes the activity's shared DeviceDetailViewModel, attaches a
 * FitmentNonenetOtaCheckLifecycle observer to the activity's lifecycle and registers the cell with
 * archerHelper. checkAvailable decides from the view model whether the row is offered at all.
 * onBindView fills the row and wires the click that launches FitmentDeviceUpdateActivity with the
 * device id.
 */
package com.calverex.smart.fitment.panel.device_detail.cell.ota

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.archer.anno.ArcherCell
import com.calverex.smart.archer.api.AbsBaseArcherCell
import com.calverex.smart.archer.api.bean.IThingBaseData
import com.calverex.smart.device_detail.databinding.DetailItemRightSubtitleBinding
import com.calverex.smart.device_detail.viewmodel.DeviceDetailViewModel
import com.calverex.smart.fitment.device_detail.R
import com.calverex.smart.fitment.panel.device_detail.FitmentSceneObserver
import com.calverex.smart.fitment.panel.device_detail.activity.FitmentDeviceUpdateActivity

@ArcherCell
class FitmentNonenetOtaCheckCell : AbsBaseArcherCell() {

    private val tag = "FitmentNonenetOtaCheckCell"

    /**
     * Set in onCreate from the activity-scoped ViewModelProvider. Reading it earlier throws, so
     * checkAvailable and clicks rely on onCreate having run.
     */
    lateinit var viewModel: DeviceDetailViewModel

    /**
     * Kept from onCreate for starting the update screen; null before that.
     */
    private var context: Context? = null

    lateinit var dataBinding: DetailItemRightSubtitleBinding

    lateinit var fitmentNonenetOtaCheckLifecycle: FitmentNonenetOtaCheckLifecycle

    override fun createView(parent: ViewGroup): View? {
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.detail_item_right_subtitle, parent, false)
    }

    override fun onBindView(view: View): IThingBaseData? {
        val ctx = view.context
        dataBinding = DetailItemRightSubtitleBinding.bind(view)
        dataBinding.tvTitle.setText(ctx.getString(R.string.ota_check_title))
        // shouldHideTitle returns true, so the subtitle text is empty.
        dataBinding.tvSubtitle.setText(if (shouldHideTitle()) "" else ctx.getString(R.string.ota_check_subtitle))
        dataBinding.rightView.setVisibility(if (isSubtitleVisible()) View.VISIBLE else View.GONE)
        // With isSubtitleVisible false, rightView is gone and the empty tvSubtitle stays visible,
        // so only the title shows.
        dataBinding.tvSubtitle.setVisibility(if (!isSubtitleVisible()) View.VISIBLE else View.GONE)
        dataBinding.root.setOnClickListener { onCellClick(it) }
        return null
    }

    override fun onCreate(context: Context?) {
        // Throws if the host is null or not an AppCompatActivity.
        val parentActivity = context as AppCompatActivity
        viewModel = ViewModelProvider(parentActivity).get(DeviceDetailViewModel::class.java)
        L.e(tag, "onCreate" + viewModel)
        // Throws if the view model has no device id yet.
        fitmentNonenetOtaCheckLifecycle = FitmentNonenetOtaCheckLifecycle(parentActivity, viewModel.getDeviceId()!!)
        parentActivity.lifecycle.addObserver(fitmentNonenetOtaCheckLifecycle)
        this.context = context
        archerHelper().register(this)
    }

    override fun onResume() {}
    override fun onPause() {}
    override fun onStop() {}
    override fun onDestroy() {
        // Undoes the register call made in onCreate.
        archerHelper().unregister(this)
    }
    override fun onSaveInstanceState(outState: Bundle) {}
    override fun onRestoreState(savedInstanceState: Bundle) {}
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String?>,
        grantResults: IntArray
    ) {
    }

    private fun isSubtitleVisible(): Boolean = false

    private fun shouldHideTitle(): Boolean = true

    /**
     * The row is offered only inside the fitment scene for a device that is loaded and not shared;
     * for example, a shared device in the scene gives false.
     */
    override suspend fun checkAvailable(): Boolean {
        if (!FitmentSceneObserver.isInFitmentScene()) return false
        val deviceBean = viewModel.getDeviceBean() ?: return false
        return !deviceBean.isShare
    }

    private fun onCellClick(view: View) {
        openDeviceUpdate()
    }

    private fun openDeviceUpdate() {
        val intent = Intent(context, FitmentDeviceUpdateActivity::class.java)
        intent.putExtra("deviceId", viewModel.getDeviceId())
        // Does nothing if onCreate never stored a context.
        context?.startActivity(intent)
    }
}
