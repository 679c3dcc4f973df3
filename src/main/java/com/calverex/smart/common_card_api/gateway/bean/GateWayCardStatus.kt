/*
 * The two values GateWayCardBean's gateWayCardStatus takes; it defaults to HIDE.
 */
package com.calverex.smart.common_card_api.gateway.bean

enum class GateWayCardStatus {
    HIDE, SHOW
}
