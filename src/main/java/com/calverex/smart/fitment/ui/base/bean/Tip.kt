/*
 * Sealed set of tip states: Show, ShowError and ShowSuc each fix their TipType, set show to true
 * and carry only content, while Hide keeps every default of null type, null content and show
 * false.
 */
package com.calverex.smart.fitment.ui.base.bean

sealed class Tip(
    open var type: TipType? = null,
    open var content: String? = null,
    open var show: Boolean = false,
) {

    class Show(
        override var content: String? = null,
    ) : Tip(TipType.HINT, content, true)

    class ShowError(
        override var content: String? = null,
    ) : Tip(TipType.ERROR, content, true)

    class ShowSuc(
        override var content: String? = null,
    ) : Tip(TipType.SUCCESS, content, true)

    object Hide : Tip()
}
