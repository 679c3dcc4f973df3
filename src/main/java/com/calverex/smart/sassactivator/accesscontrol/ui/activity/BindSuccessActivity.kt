/*
 * Shows the outcome of an activation. initView makes the presenter, then registers the page with
 * DeviceManager as the result listener; onDevicesResult hands the bound and failed lists to the
 * presenter, which answers through showDeviceList with one row per device. The done button either
 * closes the page or first asks the presenter to move devices to rooms. onDestroy unregisters the
 * listener and releases the presenter's bind data before the base class destroys the presenter.
 */
package com.calverex.smart.sassactivator.accesscontrol.ui.activity

import android.app.Activity
import android.content.Intent
import android.widget.LinearLayout
import android.widget.TextView
import com.calverex.smart.activator.core.kit.bean.ThingDeviceActiveLimitBean
import com.calverex.smart.activator.ui.kit.bean.DevConfigFacadeBean
import com.calverex.smart.sassactivator.accesscontrol.DeviceManager
import com.calverex.smart.sassactivator.accesscontrol.R
import com.calverex.smart.sassactivator.accesscontrol.api.IDeviceResultListener
import com.calverex.smart.sassactivator.accesscontrol.data.RoomBaseBean
import com.calverex.smart.sassactivator.accesscontrol.ui.activity.base.HBaseActivity
import com.calverex.smart.sassactivator.accesscontrol.ui.contract.BindSuccessContract
import com.calverex.smart.sassactivator.accesscontrol.ui.contract.presenter.BindSuccessPresenter
import com.calverex.smart.sdk.bean.DeviceBean

/**
 * 绑定结果页: the devices of the last activation (DeviceManager's results), bound ones by name,
 * failed ones with their reason.
 */
class BindSuccessActivity : HBaseActivity<BindSuccessPresenter>(), BindSuccessContract.View,
    IDeviceResultListener {

    companion object {
        @JvmStatic
        fun start(context: Activity, direction: Int, finishLastActivity: Boolean) {
            context.startActivity(Intent(context, BindSuccessActivity::class.java).putExtra("direction", direction))
            // With finishLastActivity true the calling activity closes right after the start, so
            // going back from this page does not return to it.
            if (finishLastActivity) {
                context.finish()
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.sass_activity_bind_success

    override fun initView() {
        mPresenter = BindSuccessPresenter(this, this)
        findViewById<TextView>(R.id.sass_bind_done).setOnClickListener {
            // With an empty device-room map the page closes at once; otherwise only
            // updateDeviceToRoom runs here and the page stays open.
            if (mPresenter.isDeviceRoomMapEmpty()) finishBind() else mPresenter.updateDeviceToRoom()
        }
        // onDevicesResult forwards to mPresenter, so the presenter has to exist before this page
        // is registered as the listener.
        DeviceManager.setDeviceResultListener(this)
    }

    override fun onDevicesResult(deviceList: List<DeviceBean>, failureList: List<ThingDeviceActiveLimitBean>) {
        mPresenter.showBindResult(deviceList, failureList)
    }

    override fun showDeviceList(rooms: List<RoomBaseBean>, beans: ArrayList<DevConfigFacadeBean>) {
        val list = findViewById<LinearLayout>(R.id.sass_bind_device_list)
        list.removeAllViews()
        for (bean in beans) {
            val row = TextView(this)
            // A failed device shows its name followed by its failure status; a bound one, whose
            // failStatus is null, shows only its name.
            row.text = if (bean.failStatus == null) bean.name else bean.name + " " + bean.failStatus
            list.addView(row)
        }
    }

    override fun updateRoomList(rooms: List<RoomBaseBean>) {
    }

    override fun setLoading(loading: Boolean) {
        if (loading) showLoading() else hideLoading()
    }

    override fun finishBind() {
        finish()
    }

    override fun onDestroy() {
        // The listener is cleared before the bind data is released, so no later result reaches a
        // presenter whose data is gone.
        DeviceManager.setDeviceResultListener(null)
        mPresenter?.releaseBindData()
        super.onDestroy()
    }
}
