/*
 * Mutable holder pairing a loading-visibility flag with optional tip text.
 */
package com.calverex.smart.fitment.ui.base.bean

class LoadingData {
    var show: Boolean = false
    var loadingTips: String? = null
}
