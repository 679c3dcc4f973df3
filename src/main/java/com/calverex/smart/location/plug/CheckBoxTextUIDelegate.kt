/*
 * Builds a full-width check box for each CheckBoxTextBean row and binds its title and checked
 * state. The one listener set from outside hears only a row turning checked, never unchecked, and
 * gets the bound bean to act on.
 */
package com.calverex.smart.location.plug

import android.content.Context
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import com.calverex.smart.uispec.list.bean.IUIItemBean
import com.calverex.smart.uispec.list.delegate.BaseUIDelegate

/**
 * Shows a CheckBoxTextBean as a check box with its title; checking an unchecked row tells the
 * listener.
 */
class CheckBoxTextUIDelegate(private val context: Context) :
    BaseUIDelegate<CheckBoxTextBean, CheckBoxTextUIDelegate.ViewHolder>() {

    private var listener: OnCheckBoxChangedListener? = null

    class ViewHolder(val checkBox: AppCompatCheckBox) : RecyclerView.ViewHolder(checkBox)

    fun setOnCheckBoxChangedListener(listener: OnCheckBoxChangedListener?) {
        this.listener = listener
    }

    override fun isForViewType(item: IUIItemBean): Boolean = item is CheckBoxTextBean

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val checkBox = AppCompatCheckBox(context)
        checkBox.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return ViewHolder(checkBox)
    }

    override fun onBindViewHolder(item: CheckBoxTextBean, holder: ViewHolder) {
        // The old listener is cleared first so that setting isChecked on a recycled view does not
        // report a check the user never made, for the previous row or this one.
        holder.checkBox.setOnCheckedChangeListener(null)
        holder.checkBox.text = item.getTitle()
        holder.checkBox.isChecked = item.isChecked()
        holder.checkBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // The bean's checked flag is not changed here; updating beans is left to the
                // listener.
                listener?.onCheckBoxChanged(item)
            }
        }
    }
}
