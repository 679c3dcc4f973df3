package com.calverex.smart.common_card_api

/**
 * Receives the items a card shows and whether the card is visible.
 */
interface IDataListCallback<T> {

    fun onResult(data: List<T>, visible: Boolean)
}
