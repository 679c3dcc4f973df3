/*
 * Declares the attached check that ProxyViewT reads before it forwards a call to a view.
 */
package com.calverex.fitment.free.ui.base

interface BaseView {

    fun isViewAttached():Boolean

}
