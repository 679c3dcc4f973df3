/*
 * Forwards a dp click to the dp controller, passing the card's item bean and dp bean from a
 * SingleDp payload; any other payload is ignored.
 */
package com.calverex.smart.device.list.block

import com.calverex.smart.device.list.api.bean.SingleDp
import com.calverex.smart.device.list.api.ui.IDpController
import com.calverex.smart.homepage.api.BaseLogicBlockEx

class CardDpClickBlock protected constructor(): BaseLogicBlockEx(null, null) {
    private lateinit var dpController: IDpController
    override fun executeWithData(any: Any?) {
        if (any is SingleDp) {
            dpController.onDpClick(any.homeItemUIBean, any.dpUiBean)
        }
    }
}
