/*
 * Source-only marker for fields and parameters that hold upgrade status values.
 */
package com.calverex.smart.fitment.panel.device_detail.cell.ota

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER)
internal annotation class UpgradeStatus {
    companion object
}
