/*
 * Builds a tag-editing dialog for one position: the content manager lists every tag template as a
 * selectable chip and preselects those whose stored tag for the position has status 0, while the
 * footer manager supplies cancel and confirm buttons. The footer registers a listener on the
 * content manager that tints and enables confirm from the adapter's selection count. On confirm
 * the dialog is dismissed and the picks are diffed against the tags loaded when the dialog was
 * built. The resulting list goes to the caller, and any new tags are built by createPositionTag
 * from the current home, hid and task.
 */
package com.calverex.fitment.nonenet.utils

import android.app.Dialog
import android.content.Context
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexboxLayoutManager
import com.calverex.fitment.nonenet.R
import com.calverex.fitment.nonenet.room.roomdevice.positontag.adapter.PositionEditAdapter
import com.calverex.fitment.nonenet.room.roomdevice.positontag.adapter.TagPickBean
import com.calverex.fitment.nonenet.room.roomdevice.positontag.logic.PositionTagManager
import com.calverex.fitment.sdk.api.nonenet.bean.PositionTag
import com.calverex.fitment.sdk.api.nonenet.bean.TagTemplate
import com.calverex.fitment.sdk.nonenet.manager.FitmentManager
import com.calverex.smart.theme.ThingTheme
import com.calverex.smart.uispecs.component.dialog.FamilyDialog
import com.calverex.smart.uispecs.component.dialog.IContentManager
import com.calverex.smart.uispecs.component.dialog.IFooterManager

internal class TagEditDialogUtil {
    companion object {
        fun showTagEditDialog(
            context: Context,
            positionId: String,
            actionConfirm: (List<PositionTag>) -> Unit,
            selectLimitMaxCall: (() -> Unit)?
        ): Dialog {
            // The content manager is created first because the footer's constructor takes it and
            // hooks its selection listener at once.
            val mContentManager = TagEditContentManager(context, positionId, selectLimitMaxCall)
            val mFooterManager = TagEditFooterManager(context, mContentManager, positionId, actionConfirm)
            return FamilyDialog.Builder.g()
                .h(false)
                .c(mContentManager)
                .d(mFooterManager)
                .j(true)
                .b(true)
                .a(true)
                .f()
                .c(context)
        }
    }

    internal class TagEditContentManager(
        context: Context,
        positionId: String,
        selectLimitMaxCallback: (() -> Unit)?
    ) : IContentManager(context, R.layout.dialog_tag_edit_content, null) {
        /**
         * Read once at construction, and confirm diffs against this same list, so tag changes made
         * elsewhere while the dialog is open are not seen.
         */
        val positionTags: List<PositionTag> = PositionTagManager.getPositionTags(positionId)
        val allowConfirmEmpty = true

        val tagTemplates: List<TagTemplate> = PositionTagManager.getTagTemplates()
        private val selectStateText: TextView = mContentView.findViewById(R.id.tv_select_state)
        private val tagSelectView: RecyclerView = mContentView.findViewById(R.id.tagSelectList)
        /**
         * Built on the first read of adapter, which is the init block below. The count callback
         * reads selectStateListener only later, when the counts change.
         */
        private val adapterLazy: Lazy<PositionEditAdapter> = lazy {
            // Indexed by tagKey, so if two stored tags share a key the last one wins.
            val committedTags = positionTags.associateBy { it.tagKey }
            PositionEditAdapter(
                selectCountCall = { selected: Int, total: Int ->
                    selectStateText.text = "($selected/$total)"
                    selectStateListener?.invoke(selected != 0 || allowConfirmEmpty)
                },
                tagData = tagTemplates.map {
                    TagPickBean(
                        it.tagKey,
                        it.tagName,
                        committedTags[it.tagKey]?.tagStatus == 0
                    )
                }.toMutableList()
            ).apply {
                setMaxReachedCallback(selectLimitMaxCallback)
            }
        }
        private val adapter by adapterLazy

        /**
         * The setter fires the new listener at once with the current state, so the confirm button
         * matches the preselection before any count changes. Because allowConfirmEmpty is true,
         * the value passed is true even for zero selections.
         */
        var selectStateListener: ((Boolean) -> Unit)? = null
            set(value) {
                field = value
                field?.invoke(adapter.getSelectedCount() != 0 || allowConfirmEmpty)
            }

        override fun getData(): List<TagPickBean> {
            return adapter.data
        }

        init {
            tagSelectView.layoutManager = FlexboxLayoutManager(context)
            tagSelectView.adapter = adapter
        }

    }

    internal class TagEditFooterManager(
        context: Context,
        contentManager: IContentManager,
        positionId: String,
        private val actionConfirm: (List<PositionTag>) -> Unit
    ) : IFooterManager(context, R.layout.dialog_tag_edit_footer, null) {

        private val cancelView: TextView = a.findViewById<TextView>(R.id.tv_cancel).apply {
            text = context.getString(R.string.cancel)
            setTextColor(ThingTheme.getColor(context, R.color.tag_cancel_text))
            setOnClickListener { onCancelClick() }
        }
        private val confirmView: TextView = a.findViewById<TextView>(R.id.tv_confirm).apply {
            text = context.getString(R.string.confirm)
            setOnClickListener { onConfirmClick(positionId) }
        }

        init {
            // onConfirmClick reads d back for both the picks and the snapshot. Only a
            // TagEditContentManager gets the listener; any other content manager leaves confirm's
            // color and enabled state as laid out.
            d = contentManager
            (contentManager as? TagEditContentManager)?.selectStateListener = {
                confirmView.setTextColor(
                    ThingTheme.getColor(context, if (it) R.color.tag_confirm_enabled else R.color.tag_confirm_disabled)
                )
                confirmView.isEnabled = it
            }
        }

        private fun onCancelClick() {
            c?.dismiss()
        }

        private fun onConfirmClick(committedPositionId: String) {
            // The dialog is dismissed before the result is built, so actionConfirm runs with it
            // closed. If c is null, the result is still built and delivered.
            c?.dismiss()

            val tagSelect: List<TagPickBean> = d.getData() as List<TagPickBean>
            // If d is not a TagEditContentManager, the snapshot is empty, so every selected pick
            // becomes a new tag and none is marked deselected.
            val tagPositionSnapshot: List<PositionTag> = (d as? TagEditContentManager)?.positionTags ?: arrayListOf()
            actionConfirm(buildSelectedTags(committedPositionId, tagSelect, tagPositionSnapshot))
        }

        /**
         * Returns each selected pick as a tag, plus each stored status-0 tag that is now
         * deselected, which is set to status 2. Other unselected picks are dropped. Example:
         * stored {1: status 0, 2: status 2} and picks {1 off, 2 on, 3 on} give key 1 at status 2,
         * key 2 at status 0 with a new name and time, and key 3 newly created, in pick order.
         */
        private fun buildSelectedTags(committedPositionId: String, tagSelect: List<TagPickBean>, tagPositionSnapshot: List<PositionTag>): List<PositionTag> {
            val positionTags = arrayListOf<PositionTag>()
            val committedTags = tagPositionSnapshot.associateBy { it.tagKey }
            tagSelect.forEach {
                val tagKey = it.tagKey
                val tagName = it.tagName
                val oldTag = committedTags[tagKey]
                if (it.isSelected) {
                    // A reused tag is the snapshot object itself, so the setters below change the
                    // elements of the content manager's positionTags in place.
                    val tag = oldTag ?: createPositionTag(tagKey, tagName, committedPositionId)
                    if (oldTag == null) {
                        // do nothing, it is new
                    } else if (tag.tagStatus != 0) {
                        tag.setTagStatus(0)
                        tag.setTagName(tagName)
                        tag.setTagTime(System.currentTimeMillis())
                    }
                    positionTags.add(tag)
                } else {
                    // a committed tag that was deselected gets status 2
                    if (oldTag != null && oldTag.tagStatus == 0) {
                        oldTag.setTagStatus(2)
                        oldTag.setTagTime(System.currentTimeMillis())
                    } else {
                        // This only skips to the next pick, like continue, and does not leave
                        // buildSelectedTags.
                        return@forEach
                    }
                    positionTags.add(oldTag)
                }
            }
            return positionTags
        }
    }
}

/**
 * hid, home id and task id are read from FitmentManager at call time. The dev tag id is built by
 * makeKeyId from hid, the position and the key as a string, and the tag starts at status 0 stamped
 * with the current time.
 */
fun createPositionTag(tagKey: Int, tagName: String, positionId: String): PositionTag {
    return PositionTag().apply {
        val homeId = FitmentManager.getInstance().getCurHomeId()
        val hid = FitmentManager.getInstance().getCurHid()
        val taskId = FitmentManager.getInstance().getCurTaskId()
        setDevTagId(PositionTag.makeKeyId(hid, positionId, tagKey.toString()))
        setTagKey(tagKey)
        setTagName(tagName)
        setHid(hid)
        setDevId(positionId)
        setTaskId(taskId)
        setRecordId(homeId)
        setTagStatus(0)
        setTagTime(System.currentTimeMillis())
    }
}
