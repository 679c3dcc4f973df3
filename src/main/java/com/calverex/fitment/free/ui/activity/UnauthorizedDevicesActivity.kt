/*
 * Lists the devices from deviceAccessControlData and lets the user remove them all in one step.
 * refresh observes that data, fills the adapter and switches between the content and empty
 * layouts; the confirm button sends every listed device to removeDevices. The per-device results
 * arrive on resultFlow, collected from initData, and a status dialog shows success or failure. A
 * delayed handler message then dismisses the dialog, and on success it also sets RESULT_OK and
 * finishes, which returns control to the caller that used start.
 */
package com.calverex.fitment.free.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding

import com.calverex.fitment.free.R
import com.calverex.fitment.free.databinding.FitmentActivityUnauthorizedDevicesBinding
import com.calverex.fitment.free.ui.adapter.UnauthorizedDevicesAdapter
import com.calverex.fitment.free.ui.model.UnauthorizedViewModel
import com.calverex.smart.fitment.ui.base.activity.FBaseActivity
import com.calverex.smart.uispecs.component.ProgressUtils
import com.calverex.smart.uispecs.component.toast.ThingToast
import com.calverex.stencil.utils.ActivityUtils

class UnauthorizedDevicesActivity : FBaseActivity<UnauthorizedViewModel, FitmentActivityUnauthorizedDevicesBinding>() {
    private val devAdapter by lazy {
        UnauthorizedDevicesAdapter()
    }
    override fun createViewBinding(): ViewBinding = FitmentActivityUnauthorizedDevicesBinding.inflate(layoutInflater)

    /**
     * Loads the list first, then collects authorisation results while the page is at least
     * started.
     */
    override fun initData() {
        super.initData()
        refresh()
        lifecycleScope.launchWhenStarted {
            viewModel.resultFlow.collect(::handleAuthorizationResult)
        }
    }

    override fun initView() {
        super.initView()
        hideTitleBarLine()
        setDisplayLeftFirstIcon {
            onBackPressed()
        }.setImageResource(R.drawable.hotel_close)
        getBinding().rvDevices.run {
            layoutManager = LinearLayoutManager(this@UnauthorizedDevicesActivity)
            adapter = devAdapter
        }
        // Shows the loading page, then removes every device currently in the adapter, not a chosen
        // subset.
        getBinding().btnConfirm.setOnClickListener {
            ProgressUtils.showFullPageLoadingRes(this, R.string.fitment_authorizing)
            viewModel.removeDevices(devAdapter.getData())
        }
    }

    /**
     * Each call registers an observer on deviceAccessControlData for this activity. The first
     * lambda shows the empty loading page. Success replaces the adapter contents and sets the
     * title, and failure shows the empty layout and a toast with the message.
     */
    private fun refresh() {
        lifecycleScope.launchWhenStarted {
            viewModel.deviceAccessControlData.observe(this@UnauthorizedDevicesActivity) {
                it.resolveResponse({
                    ProgressUtils.showFullPageLoadingEmpty(this@UnauthorizedDevicesActivity)
                }, success = { data ->
                    updateVisibility(!(data.isNullOrEmpty()))
                    ProgressUtils.dismissFullPageLoading()
                    data?.apply devices@{
                        // The title format takes the number of devices.
                        title = String.format(getString(R.string.fitment_device_authorisation_failed), this.size)
                        devAdapter.apply {
                            getData().clear()
                            getData().addAll(this@devices)
                            notifyDataSetChanged()
                        }
                    }

                }, fail = { code, msg ->
                    updateVisibility(false)
                    ProgressUtils.dismissFullPageLoading()
                    ThingToast.showToast(this@UnauthorizedDevicesActivity, msg)
                })
            }
        }
    }

    /**
     * Exactly one of the content and empty layouts is visible.
     */
    private fun updateVisibility(isShow: Boolean) {
        getBinding().layoutContent.visibility = if (isShow) View.VISIBLE else View.GONE
        getBinding().layoutEmpty.visibility = if (!isShow) View.VISIBLE else View.GONE
    }

    /**
     * A list with no false counts as success (message 1), and so does an empty list. Any false
     * gives message 2 and reloads the list. Either message is handled 1200 ms later to close the
     * status dialog.
     */
    private suspend fun handleAuthorizationResult(list: List<Boolean>) {
        ProgressUtils.dismissFullPageLoading()
        val message = Message.obtain()
        if (!list.contains(false)) {
            message.what = 1
            ProgressUtils.showStatusDialog(
                this@UnauthorizedDevicesActivity,
                getString(R.string.fitment_authorize_success)
            )
        } else {
            message.what = 2
            ProgressUtils.showStatusDialog(this@UnauthorizedDevicesActivity, getString(R.string.fitment_authorize_failed))
           refresh()
        }
        handler.sendMessageDelayed(message, 1200)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Applies transition 4 after the back navigation; start applies 3 when the page opens.
        ActivityUtils.setActivityTransition(this, 4)
    }

    override fun onDestroy() {
        // A pending message would have dismissed the status dialog, so it is dismissed here instead.
        if (handler.hasMessages(1) || handler.hasMessages(2)) {
            ProgressUtils.dismissStatusDialog()
        }
        // Dropping pending messages keeps handleMessage from calling setResult and finish after
        // the page is destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Runs on the main looper. Message 1 closes the dialog and finishes with RESULT_OK; message 2
     * only closes the dialog.
     */
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    ProgressUtils.dismissStatusDialog()
                    setResult(RESULT_OK)
                    finish()
                }

                2 -> {
                    ProgressUtils.dismissStatusDialog()
                }
            }
        }
    }

    companion object {
        /**
         * Opens the page for a result with the caller's bundle, so the caller receives RESULT_OK
         * after a fully successful authorisation.
         */
        fun start(context: Activity, bundle: Bundle, requestCode: Int) {
            val intent = Intent(context, UnauthorizedDevicesActivity::class.java)
            intent.putExtras(bundle)
            context.startActivityForResult(intent, requestCode)
            ActivityUtils.setActivityTransition(context, 3)
        }
    }
}
