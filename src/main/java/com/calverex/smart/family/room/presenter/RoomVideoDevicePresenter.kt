/*
 * Drives the video device page through one RoomSettingBusiness. loadVideoDevices fetches the
 * devices for a room and hands them to the view. saveVideoDevices sends the chosen device ids
 * back. Results arrive through listener callbacks: a successful save writes the same ids into the
 * shared RoomSettingViewModel and closes the page, while a failure only shows the error text.
 * onDestroy passes teardown to the business object, so the page calls it at the end of its life.
 */
package com.calverex.smart.family.room.presenter

import androidx.fragment.app.Fragment
import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.family.room.bean.RoomVideoDevBean
import com.calverex.smart.family.room.business.RoomSettingBusiness
import com.calverex.smart.family.room.iview.IRoomSettingVideoDeviceFragment
import com.calverex.smart.family.room.viewmodel.RoomSettingViewModel

/**
 * Loads the video devices that can be bound to a room and saves the chosen ones; the saved ids go
 * to the view model and the page closes.
 */
class RoomVideoDevicePresenter(
    private val fragment: Fragment,
    private val view: IRoomSettingVideoDeviceFragment,
    private val viewModel: RoomSettingViewModel
) {
    private val business = RoomSettingBusiness()

    /**
     * Shows no loading dialog. A null result becomes an empty list, so showVideoDevices never gets
     * null.
     */
    fun loadVideoDevices(roomId: Long) {
        business.getVideoDevices(roomId, object : Business.ResultListener<ArrayList<RoomVideoDevBean>> {
            override fun onFailure(bizResponse: BusinessResponse?, bizResult: ArrayList<RoomVideoDevBean>?, apiName: String?) {
                view.showError(bizResponse?.errorMsg ?: "")
            }

            override fun onSuccess(bizResponse: BusinessResponse?, bizResult: ArrayList<RoomVideoDevBean>?, apiName: String?) {
                view.showVideoDevices(bizResult ?: ArrayList())
            }
        })
    }

    fun saveVideoDevices(roomId: Long, devices: List<RoomVideoDevBean>?) {
        // Null devices give an empty id list, which is still sent. For example, two devices with
        // ids "a1" and "b2" give ["a1", "b2"], and on success this same list is stored in the view
        // model.
        val devIds = devices.orEmpty().map { it.devId }
        view.showLoadingDialog()
        business.saveVideoDevices(roomId, devIds, object : Business.ResultListener<Boolean> {
            override fun onFailure(bizResponse: BusinessResponse?, bizResult: Boolean?, apiName: String?) {
                view.hideLoadingDialog()
                view.showError(bizResponse?.errorMsg ?: "")
            }

            override fun onSuccess(bizResponse: BusinessResponse?, bizResult: Boolean?, apiName: String?) {
                view.hideLoadingDialog()
                viewModel.videoDevIds.value = devIds
                view.goBack()
            }
        })
    }

    fun onDestroy() {
        business.onDestroy()
    }
}
