/*
 * Backs the room tag page with one RoomSettingBusiness. loadRoomTags fills the view with the tag
 * list, addRoomTag creates a tag and then reloads that list, and updateRoomTag moves the room to
 * another tag. Only updateRoomTag writes the shared RoomSettingViewModel: it sets roomTagId to the
 * new tag on success or back to the old one on failure, and only its success closes the page. A
 * failure shows the response's error text, or an empty string when there is none.
 */
package com.calverex.smart.family.room.presenter

import androidx.fragment.app.Fragment
import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.family.bean.RoomGroupBean
import com.calverex.smart.family.room.business.RoomSettingBusiness
import com.calverex.smart.family.room.iview.IRoomSettingRoomTagFragment
import com.calverex.smart.family.room.viewmodel.RoomSettingViewModel

/**
 * Loads the room tags, adds a tag and sets the room's tag; a set tag goes to the view model and
 * closes the page.
 */
class RoomsettingRoomtagPresenter(
    private val fragment: Fragment,
    private val view: IRoomSettingRoomTagFragment,
    private val viewModel: RoomSettingViewModel
) {
    private val business = RoomSettingBusiness()

    /**
     * A null result becomes an empty list. No loading dialog is shown, so addRoomTag can call this
     * after hiding its own.
     */
    fun loadRoomTags() {
        business.getRoomTags(object : Business.ResultListener<ArrayList<RoomGroupBean>> {
            override fun onFailure(bizResponse: BusinessResponse?, bizResult: ArrayList<RoomGroupBean>?, apiName: String?) {
                view.showError(bizResponse?.errorMsg ?: "")
            }

            override fun onSuccess(bizResponse: BusinessResponse?, bizResult: ArrayList<RoomGroupBean>?, apiName: String?) {
                view.showRoomTags(bizResult ?: ArrayList())
            }
        })
    }

    /**
     * Adds a tag named name and reloads the tags; the room keeps its tag (roomTagId) until the
     * user confirms another.
     */
    fun addRoomTag(roomId: Long, roomTagId: Long, name: String) {
        view.showLoadingDialog()
        business.addRoomTag(roomId, name, object : Business.ResultListener<RoomGroupBean> {
            override fun onFailure(bizResponse: BusinessResponse?, bizResult: RoomGroupBean?, apiName: String?) {
                view.hideLoadingDialog()
                view.showError(bizResponse?.errorMsg ?: "")
            }

            // The returned tag is not used here; it appears through the fresh list that
            // loadRoomTags fetches.
            override fun onSuccess(bizResponse: BusinessResponse?, bizResult: RoomGroupBean?, apiName: String?) {
                view.hideLoadingDialog()
                loadRoomTags()
            }
        })
    }

    /**
     * Sets tag newTagId on the room (which had oldTagId).
     */
    fun updateRoomTag(roomId: Long, oldTagId: Long, newTagId: Long) {
        view.showLoadingDialog()
        business.updateRoomTag(roomId, newTagId, object : Business.ResultListener<Boolean> {
            override fun onFailure(bizResponse: BusinessResponse?, bizResult: Boolean?, apiName: String?) {
                view.hideLoadingDialog()
                // Writing oldTagId back makes observers of roomTagId see the room's current tag
                // again after a failed change.
                viewModel.roomTagId.value = oldTagId
                view.showError(bizResponse?.errorMsg ?: "")
            }

            override fun onSuccess(bizResponse: BusinessResponse?, bizResult: Boolean?, apiName: String?) {
                view.hideLoadingDialog()
                viewModel.roomTagId.value = newTagId
                view.goBack()
            }
        })
    }

    fun onDestroy() {
        business.onDestroy()
    }
}
