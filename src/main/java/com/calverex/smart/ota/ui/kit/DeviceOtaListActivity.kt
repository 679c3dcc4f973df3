/*
 * The page builds its view in code: a ScrollView holding a vertical LinearLayout with one TextView
 * row per device. onCreate creates the presenter with the relationId extra and asks it to refresh;
 * the presenter then answers through the IDevListView methods below. Tapping a row calls
 * presenter.selectDevice. When a batch is offered, no dialog appears: every listed device goes
 * straight to batchUpgrade. Each status update redraws the whole list.
 */
package com.calverex.smart.ota.ui.kit

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.calverex.smart.ota.ui.kit.bean.DevOtaStatusUIBean
import com.calverex.smart.ota.ui.kit.bean.UpgradeDevUIBean
import com.calverex.smart.ota.ui.kit.contract.UpgradeDevListContract
import com.calverex.smart.ota.ui.kit.presenter.DevsListUpgradePresenter
import com.calverex.stencil.base.activity.BaseActivity

/**
 * The batch upgrade page (route "device_upgrades_list", extra relationId: the home) that
 * DevsListUpgradePresenter drives: a row per device with firmware on offer; tapping one selects
 * it (its like devices are offered for a batch upgrade, else it alone is upgraded).
 */
class DeviceOtaListActivity : BaseActivity(), UpgradeDevListContract.IDevListView {

    /**
     * Each redraw clears this container before adding rows.
     */
    private lateinit var rows: LinearLayout
    private lateinit var presenter: DevsListUpgradePresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rows = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        setContentView(ScrollView(this).apply { addView(rows) })
        // A missing relationId extra becomes an empty string rather than null.
        presenter = DevsListUpgradePresenter(this, intent.getStringExtra("relationId") ?: "", this)
        presenter.refreshDevices()
    }

    override fun onDestroy() {
        // The presenter is destroyed before the activity finishes its own teardown.
        presenter.destroy()
        super.onDestroy()
    }

    /**
     * This page has no pull-to-refresh, so it always reports not refreshing and finishRefresh does
     * nothing.
     */
    override fun isRefreshing() = false
    override fun finishRefresh() {}
    /**
     * An empty result and a failed load both just clear the rows, leaving a blank page.
     */
    override fun showEmptyView() = rows.removeAllViews()
    override fun showLoadFailedView() = rows.removeAllViews()
    override fun showDeviceList(list: List<UpgradeDevUIBean>) {
        rows.removeAllViews()
        list.forEach { dev ->
            rows.addView(TextView(this).apply {
                // For example, "Lamp 1.0.0 > 1.2.0 (2)". The status is printed as its raw number,
                // where 2 means upgrading in OtaDataWrapper.
                text = "${dev.devName} ${dev.currentVersion} > ${dev.version} (${dev.otaStatus})"
                setPadding(32, 32, 32, 32)
                setOnClickListener { presenter.selectDevice(dev.devId) }
            })
        }
    }
    /**
     * No confirmation is shown: the ids of every offered device are sent to batchUpgrade at once.
     */
    override fun showBatchUpgradeDialog(list: List<UpgradeDevUIBean>) =
        presenter.batchUpgrade(list.map { it.devId }.toMutableList())
    /**
     * The status bean is ignored; the page redraws from the full list that comes with it.
     */
    override fun updateUpgradeStatus(statusBean: DevOtaStatusUIBean, list: List<UpgradeDevUIBean>) = showDeviceList(list)
    /**
     * Failures, unsupported tips and batch confirmations change nothing on this page.
     */
    override fun onUpgradeFailed(statusBean: DevOtaStatusUIBean) {}
    override fun showUnsupportedUpgradeTip(name: String, count: Int) {}
    override fun onBatchUpgradeConfirmed() {}
    override fun finishPage() = finish()
}
