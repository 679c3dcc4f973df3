package com.calverex.smart.device_detail.cell

/**
 * The detail page's footer row (remove the device); shown unless a subclass says otherwise.
 */
open class FooterArcherCell {

    open suspend fun isFooterVisible(): Boolean = true
}
