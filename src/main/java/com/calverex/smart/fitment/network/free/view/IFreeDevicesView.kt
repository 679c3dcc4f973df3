/*
 * View contract for the free-devices screen, adding nothing beyond BaseView.
 */
package com.calverex.smart.fitment.network.free.view

import com.calverex.smart.fitment.ui.base.view.BaseView

internal interface IFreeDevicesView : BaseView
