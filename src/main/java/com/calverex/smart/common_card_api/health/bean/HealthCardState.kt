/*
 * The two values HealthCardBean's healthCardState takes; it defaults to NONE.
 */
package com.calverex.smart.common_card_api.health.bean

enum class HealthCardState {
    NONE, SHOW
}
