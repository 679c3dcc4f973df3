/*
 * Generic over a ViewDataBinding type; only subclasses can construct it, and they pass null to
 * BaseViewHolder.
 */
package com.calverex.smart.fitment.ui.base.adapter.viewholder

import androidx.databinding.ViewDataBinding

open class BaseDataBindingHolder<BD : ViewDataBinding> protected constructor() : BaseViewHolder(null)
