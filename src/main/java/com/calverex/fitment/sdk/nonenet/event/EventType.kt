/*
 * Source-only marker annotation for fields and parameters, such as the logEvent event type.
 */
package com.calverex.fitment.sdk.nonenet.event

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER)
annotation class EventType {
    companion object
}
