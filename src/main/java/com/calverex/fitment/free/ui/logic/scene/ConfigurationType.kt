/*
 * Source-only marker annotation for fields and parameters; it carries no values.
 */
package com.calverex.fitment.free.ui.logic.scene

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER)
annotation class ConfigurationType {
    companion object {
    }
}
