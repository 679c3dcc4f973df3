/*
 * Holds a copy of the tags and the id of the chosen one; setData replaces both and redraws.
 * Tapping a tag's radio button moves the choice and redraws, so only one row shows checked.
 * getSelectedTagId reports the current choice, and the extra last row sends taps to the add-tag
 * listener.
 */
package com.calverex.smart.family.room.adpter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.calverex.smart.family.bean.RoomGroupBean
import com.calverex.smart.family.main.view.R

/**
 * The room tags as single-choice rows, then a row that adds a tag.
 */
class RoomTagUpdateAdapter(private val listener: RoomTagUpdateAddTagListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val tags = ArrayList<RoomGroupBean>()
    private var selectedTagId = 0L

    class TagHolder(val radio: AppCompatRadioButton) : RecyclerView.ViewHolder(radio)
    class AddHolder(val text: AppCompatTextView) : RecyclerView.ViewHolder(text)

    @SuppressLint("NotifyDataSetChanged")
    fun setData(roomTagId: Long, data: ArrayList<RoomGroupBean>) {
        selectedTagId = roomTagId
        tags.clear()
        tags.addAll(data)
        notifyDataSetChanged()
    }

    fun getSelectedTagId(): Long = selectedTagId

    /**
     * The add row always comes after the tags. With three tags, positions 0 to 2 are type 0 and
     * position 3 is type 1, which matches getItemCount below.
     */
    override fun getItemViewType(position: Int): Int = if (position < tags.size) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val params = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return if (viewType == 0) {
            TagHolder(AppCompatRadioButton(parent.context).apply { layoutParams = params })
        } else {
            AddHolder(AppCompatTextView(parent.context).apply {
                layoutParams = params
                setPadding(32, 32, 32, 32)
                setText(R.string.room_tag_add)
            })
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TagHolder) {
            val tag = tags[position]
            // A recycled holder still carries the listener of its earlier tag. Clearing it first
            // keeps the isChecked assignment below from firing that listener and changing the
            // choice.
            holder.radio.setOnCheckedChangeListener(null)
            holder.radio.text = tag.name
            holder.radio.isChecked = tag.id == selectedTagId
            holder.radio.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked && selectedTagId != tag.id) {
                    selectedTagId = tag.id
                    // Posting the refresh lets the current check-change event finish before rows
                    // rebind. The rebind then unchecks the previously chosen row.
                    holder.radio.post { notifyDataSetChanged() }
                }
            }
        } else if (holder is AddHolder) {
            holder.text.setOnClickListener { listener.onAddTag() }
        }
    }

    override fun getItemCount(): Int = tags.size + 1
}
