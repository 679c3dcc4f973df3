/*
 * Mutable holder for a task state's value, name, count and order.
 */
package com.calverex.fitment.free.ui.data

data class TaskStateRecord(
    var stateValue: Int,
    var stateName: String,
    var stateCount: Int,
    var orderValue: Int,
)
