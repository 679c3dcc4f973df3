/*
 * Empty generic contract linking a RecyclerView view holder type to a space layout model type.
 */
package com.calverex.smart.space.api.controller

import androidx.recyclerview.widget.RecyclerView

import com.calverex.smart.space.api.model.ISpaceLayoutUIModel

interface IItemViewController<VH : RecyclerView.ViewHolder, VM: ISpaceLayoutUIModel<*>> {
}
