/*
 * Enumerates the three tip kinds that Tip's visible variants assign.
 */
package com.calverex.smart.fitment.ui.base.bean

enum class TipType {
    HINT,

    ERROR,

    SUCCESS,
}
