/*
 * The values MinDPCWidgetBean's state and widgetState() give; default HIDE.
 */
package com.calverex.smart.common_card_api.mini

enum class MinDPCWidgetState {
    HIDE, SHOW
}
