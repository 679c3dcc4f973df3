/*
 * Mutable holder for a selected province, city and region, all optional.
 */
package com.calverex.fitment.free.ui.widget.area.view

data class AreaResult(
     var province: String? = null,
     var city: String? = null,
     var region: String? = null,
)
