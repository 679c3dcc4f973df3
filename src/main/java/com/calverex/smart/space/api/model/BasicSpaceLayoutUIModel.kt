/*
 * Open base layout model carrying optional card data and a position index that defaults to 0.
 */
package com.calverex.smart.space.api.model

import com.calverex.smart.space.api.bean.CardData
import com.calverex.smart.space.api.bean.ExtData

open class BasicSpaceLayoutUIModel<D: ExtData>(
    private var cardData: CardData? = null,
    private var index: Int = 0,
): ISpaceLayoutUIModel<D> {
}
