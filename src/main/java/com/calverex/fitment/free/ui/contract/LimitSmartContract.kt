/*
 * Pairs a view that lists scenes and shows messages with a presenter base that must also handle
 * scene events through onEventMainThread.
 */
package com.calverex.fitment.free.ui.contract

import com.calverex.fitment.free.ui.bean.NetRoomSceneBean
import com.calverex.fitment.free.ui.model.ValideSceneEvent
import com.calverex.fitment.free.ui.model.ValideSceneModel
import com.calverex.smart.android.mvp.presenter.BasePresenter

interface LimitSmartContract {

    interface ILimitSmartView{
        fun showSceneList(sceneBeanList: List<NetRoomSceneBean?>?)

        fun showMessage(message: String?)
    }

    abstract class ILimitSmartPresenter: BasePresenter(), ValideSceneEvent {
        /**
         * This stays abstract, so each presenter decides how an event updates the view; the event
         * may be null.
         */
        abstract override fun onEventMainThread(bean: ValideSceneModel?)
    }

}
