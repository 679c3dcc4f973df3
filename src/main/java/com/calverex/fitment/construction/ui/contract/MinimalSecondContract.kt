/*
 * Declares the second-step device-selection view, which adds to the shared minimal callbacks one
 * call that shows positions along with refresh and binding flags.
 */
package com.calverex.fitment.construction.ui.contract

import com.calverex.fitment.sdk.bean.ThingFitmentPositionBean

/**
 * 第2步, 设备选择
 *
 */
interface MinimalSecondContract {
    interface IMinimalSecondView : IMinimalViewContract {
        /**
         * 设备显示
         *
         * @param positionList
         * @param isRefresh
         * @param hasBindPosition
         */
        fun showPositions(
            positionList: List<ThingFitmentPositionBean>?,
            isRefresh: Boolean,
            hasBindPosition: Boolean
        )
    }
}
