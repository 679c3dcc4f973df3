/*
 * Pairs the page's view callbacks with the presenter's commands. The presenter pushes results to
 * the view through IDevListView, and the view forwards taps and lifecycle events through
 * IPresenter.
 */
package com.calverex.smart.ota.ui.kit.contract

import android.content.Intent
import com.calverex.smart.ota.ui.kit.bean.DevOtaStatusUIBean
import com.calverex.smart.ota.ui.kit.bean.UpgradeDevUIBean

/**
 * The batch firmware upgrade page of a home's devices.
 */
interface UpgradeDevListContract {

    /**
     * Calls the presenter makes on the page.
     */
    interface IDevListView {
        fun isRefreshing(): Boolean
        fun finishRefresh()
        fun showEmptyView()
        fun showLoadFailedView()
        /**
         * Each call carries the complete list, which replaces what is shown.
         */
        fun showDeviceList(list: List<UpgradeDevUIBean>)
        fun showBatchUpgradeDialog(list: List<UpgradeDevUIBean>)
        /**
         * One device's status arrives together with the whole current list, so the page can redraw
         * everything.
         */
        fun updateUpgradeStatus(statusBean: DevOtaStatusUIBean, list: List<UpgradeDevUIBean>)
        fun onUpgradeFailed(statusBean: DevOtaStatusUIBean)
        /**
         * Carries a name and a count for a tip about devices that cannot be upgraded.
         */
        fun showUnsupportedUpgradeTip(name: String, count: Int)
        fun onBatchUpgradeConfirmed()
        fun finishPage()
    }

    /**
     * Commands the page sends to the presenter.
     */
    interface IPresenter {
        /**
         * May be null.
         */
        fun batchUpgrade(deviceIdList: MutableList<String>?)
        fun refreshDevices()
        fun exit(isFromDetail: Boolean)
        fun getUpgradableCount(): Int
        /**
         * Called when the page is torn down.
         */
        fun destroy()
        /**
         * Selects a device by id; the shown page calls this when a row is tapped.
         */
        fun selectDevice(devId: String)
        fun reportOtaStatus(statusBean: DevOtaStatusUIBean)
        fun startUpgrade(devId: String)
        fun startUpgradeCurrentDevice()
        fun startFirmwareUpdate(devId: String)
        fun setUpgradeMode(mode: Int)
        fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    }
}
