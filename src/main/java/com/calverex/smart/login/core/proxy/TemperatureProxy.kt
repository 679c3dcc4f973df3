package com.calverex.smart.login.core.proxy

import com.calverex.smart.android.user.bean.User
import com.calverex.smart.utils.TemperatureUtils

internal object TemperatureProxy {

    /**
     * This method will changes the temperature unit to what is stored in the User entity.
     */
    fun applyTemperatureUnit(user: User?) {
        // Only codes 1 (℃) and 2 (℉) change the unit; a null user or any other code leaves it
        // unchanged.
        when {
            user == null -> {
                // don't change
            }
            user.tempUnit == 1 -> TemperatureUtils.setTempUnit("℃")
            user.tempUnit == 2 -> TemperatureUtils.setTempUnit("℉")
        }
    }
}
