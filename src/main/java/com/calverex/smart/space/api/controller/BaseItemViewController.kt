/*
 * Abstract, empty base for item view controllers that pairs a RecyclerView holder with a layout
 * model.
 */
package com.calverex.smart.space.api.controller

import androidx.recyclerview.widget.RecyclerView

import com.calverex.smart.space.api.model.ISpaceLayoutUIModel

abstract class BaseItemViewController<VH : RecyclerView.ViewHolder, VM: ISpaceLayoutUIModel<*>>: IItemViewController<VH, VM> {
}
