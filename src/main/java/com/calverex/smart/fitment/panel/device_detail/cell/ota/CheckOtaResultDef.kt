/*
 * Source-retained marker annotation whose companion object is empty.
 */
package com.calverex.smart.fitment.panel.device_detail.cell.ota

@Retention(AnnotationRetention.SOURCE)
annotation class CheckOtaResultDef {
    companion object
}
