/*
 * Wraps each normal card event in a one-item banner list and marks it visible unless its state is
 * HIDE. It ignores other event types.
 */
package com.calverex.smart.common_card_api.banner

import com.calverex.smart.common_card_api.IBannerData
import com.calverex.smart.common_card_api.IDataCallback
import com.calverex.smart.common_card_api.IDataListCallback
import com.calverex.smart.common_card_api.normal.bean.NormalCardBean
import com.calverex.smart.common_card_api.normal.bean.NormalCardState

class BannerAdapterViewModel16 : IDataCallback{
    /**
     * Assign this before the first event arrives, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var callback: IDataListCallback<IBannerData>
    override fun onEvent(data: Any) {
        if (data is NormalCardBean) {
            callback.onResult(arrayListOf(data), data.state != NormalCardState.HIDE)
        }
    }

}
