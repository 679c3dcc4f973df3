package com.calverex.smart.common_card_api

/**
 * Receives the raw data of a home card (a card bean) as it arrives.
 */
interface IDataCallback {

    fun onEvent(data: Any)
}
