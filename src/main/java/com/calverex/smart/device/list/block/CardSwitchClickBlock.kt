/*
 * Passes a card's switch click to the dp controller when the payload is a HomeItemUIBean; a null
 * or other payload type is dropped without effect.
 */
package com.calverex.smart.device.list.block

import com.calverex.smart.device.list.api.bean.ui.HomeItemUIBean
import com.calverex.smart.device.list.api.ui.IDpController
import com.calverex.smart.homepage.api.BaseLogicBlockEx

class CardSwitchClickBlock protected constructor(): BaseLogicBlockEx(null, null) {
    private lateinit var dpController: IDpController
    override fun executeWithData(any: Any?) {
        if (any is HomeItemUIBean) {
            dpController.onSwitchClick(any)
        }
    }
}
