/*
 * Wraps an Int as an inline value class; the wrapped value and the seven predefined instances are
 * all private to the class.
 */
package com.calverex.fitment.free.ui.logic.scene

@JvmInline
value class SmartType(private val value: Int) {
    companion object {
        private val TYPE_ONE = SmartType(1)
        private val TYPE_TWO = SmartType(2)
        private val TYPE_FIVE = SmartType(5)
        private val TYPE_FOUR = SmartType(4)
        private val TYPE_SIX = SmartType(6)
        private val TYPE_SEVEN = SmartType(7)
        private val TYPE_EIGHT = SmartType(8)
    }
}
