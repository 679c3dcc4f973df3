/*
 * The two values NormalCardBean's state takes; it defaults to HIDE.
 */
package com.calverex.smart.common_card_api.normal.bean

enum class NormalCardState {
    HIDE, SHOW
}
