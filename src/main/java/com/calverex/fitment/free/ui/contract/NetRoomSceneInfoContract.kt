/*
 * Defines the view that a scene info screen drives. It covers error and warning display, status
 * updates, scene refresh and save, closing the screen and the loading state, and adds a presenter
 * base that also receives scene events.
 */
package com.calverex.fitment.free.ui.contract

import com.calverex.fitment.free.ui.model.ValideSceneEvent
import com.calverex.fitment.free.ui.model.ValideSceneModel
import com.calverex.fitment.sdk.bean.ThingFitmentStatusBean
import com.calverex.smart.android.mvp.presenter.BasePresenter

interface NetRoomSceneInfoContract {

    interface INetRoomSmartInfoView{
        fun showErrorMessage(errorMsg: String?, isShow: Boolean)

        fun showErrorToast(errorMsg: String?)

        fun showWarning(errorMessage: String?)

        fun updateStatus(vtRuleIds: String, statusBean: ThingFitmentStatusBean)

        fun refreshScene()

        fun onSceneSaved()

        fun finishActivity()

        fun showLoading()

        fun hideLoading()
    }

    abstract class INetRoomSceneInfoPresenter: BasePresenter(),ValideSceneEvent {
        /**
         * Presenters must implement this event handler, and the model it receives may be null.
         */
        abstract override fun onEventMainThread(bean: ValideSceneModel?);
    }

}
