/*
 * Declares the first-step view, which adds to the shared minimal callbacks the clearing of the
 * position list and the display of one area's positions.
 */
package com.calverex.fitment.construction.ui.contract

import com.calverex.fitment.sdk.bean.ThingFitmentPositionBean

/**
 * 第一步
 *
 */
interface MinimalFirstContract {
    interface IMinimalFirstView : IMinimalViewContract {
        /**
         * 清空设备列表
         *
         */
        fun clearPositions()

        /**
         * 展示当前区域的设备列表
         *
         * @param areaNam
         * @param positionList
         */
        fun showAreaPositions(
            areaNam: String?,
            positionList: List<ThingFitmentPositionBean>?
        )
    }
}
