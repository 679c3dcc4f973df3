/*
 * The two values EnergyCardBean's energyState takes; it defaults to NONE.
 */
package com.calverex.smart.common_card_api.energy.bean

enum class EnergyState {
    NONE, SHOW
}
