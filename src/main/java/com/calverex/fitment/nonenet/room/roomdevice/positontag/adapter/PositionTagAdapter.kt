/*
 * Binds one device per row, showing its icon, name, location line and a wrapping flexbox of chips
 * for its position tags. Only tags with tagStatus 0 become chips. When there are none, the tag
 * block is hidden and the heading uses the other string. The location line joins room and
 * placeDetail with a hyphen, so "Kitchen" and "Sink" give "Kitchen-Sink", and an empty placeDetail
 * gives just "Kitchen". Chips are created fresh on every bind by addTagViews and createTagView.
 */
package com.calverex.fitment.nonenet.room.roomdevice.positontag.adapter

import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.flexbox.FlexboxLayout
import com.calverex.fitment.nonenet.R
import com.calverex.fitment.nonenet.room.roomdevice.positontag.util.getPositionTags
import com.calverex.fitment.sdk.api.nonenet.bean.FDeviceBean
import com.calverex.fitment.sdk.api.nonenet.bean.PositionTag
import com.calverex.fitment.sdk.nonenet.util.ImageUtil
import com.calverex.smart.fitment.ui.base.adapter.BaseQuickAdapter
import com.calverex.smart.fitment.ui.base.adapter.viewholder.BaseViewHolder
import com.calverex.smart.theme.ThingTheme
import com.calverex.smart.uispecs.component.util.Utils

class PositionTagAdapter : BaseQuickAdapter<FDeviceBean, BaseViewHolder>(
    R.layout.E
) {

    override fun convert(holder: BaseViewHolder, item: FDeviceBean) {
        val tagsFlexboxLayout = holder.getView<FlexboxLayout>(R.id.V)
        val llTags = holder.getView<LinearLayout>(R.id.w)

        // 获取该设备所属的空间标签
        val positionTags = item.getPositionTags()

        // addTagViews applies this same tagStatus 0 filter, so the visibility and heading chosen
        // from pts match the chips actually added. If no tag has status 0, the block is hidden
        // even though positionTags is non-empty.
        var pts = positionTags.filter { it.tagStatus == 0 }

        if (pts.isEmpty()) {
            llTags.visibility = View.GONE
        } else {
            llTags.visibility = View.VISIBLE
        }

        // 清除之前的标签视图
        tagsFlexboxLayout.removeAllViews()

        // 添加空间标签视图
        addTagViews(tagsFlexboxLayout, positionTags)

        holder.getView<TextView>(R.id.X).text =
            getContext().getString(if (pts.isEmpty()) R.string.O0 else R.string.P0)
        // 设置设备图标
        val deviceIcon = holder.getView<SimpleDraweeView>(R.id.S)
        // A null or empty icon URL falls back to a local drawable from ImageUtil instead of
        // loading a remote image.
        if (TextUtils.isEmpty(item.productConfigBean?.iconUrl)) {
            deviceIcon.setImageResource(ImageUtil.getDeviceIconRes(""))
        } else {
            deviceIcon.setImageURI(item.productConfigBean?.iconUrl)
        }

        // 设置设备名称
        holder.getView<TextView>(R.id.n0).text = item.name


        // 设置房间信息
        holder.getView<TextView>(R.id.l0).text =
            StringBuilder().append(item.room)
                .append(if (TextUtils.isEmpty(item.placeDetail)) "" else "-" + item.placeDetail).toString()


    }

    /**
     * Only appends chips, in list order. Rows are reused, so convert must clear the container
     * before calling this, or chips from an earlier bind would pile up.
     */
    private fun addTagViews(
        container: FlexboxLayout,
        positionTags: List<PositionTag>
    ) {
        for (position in positionTags) {
            if (position.tagStatus == 0) {
                val tagText = position.tagName
                val tagView: TextView =
                    createTagView(tagText, ThingTheme.M1, ContextCompat.getColor(getContext(), R.color.r))
                container.addView(tagView)
            }
        }
    }

    /**
     * Builds one chip in code. 2dp sets the vertical padding, the corner radius and all four
     * margins, and 4dp sets the start and end padding. The text is 12sp on a single line and cut
     * with an ellipsis at the end when too long.
     */
    private fun createTagView(
        text: String, textColor: Int, bgColor: Int,
    ): TextView {
        val topBottomPadding = Utils.dp2px(getContext(), 2f)
        val textViewPadding = Utils.dp2px(getContext(), 4f)
        val textView = TextView(getContext())
        textView.text = text
        textView.textSize = 12f
        textView.setTextColor(textColor)
        textView.isSingleLine = true
        textView.ellipsize = TextUtils.TruncateAt.END
        val shape = GradientDrawable().apply {
            this.shape = GradientDrawable.RECTANGLE
            this.cornerRadius = topBottomPadding.toFloat()
            this.setColor(bgColor)
        }
        textView.background = shape

        // Relative padding places the 4dp on start and end, so it follows the layout direction.
        ViewCompat.setPaddingRelative(
            textView,
            textViewPadding,
            topBottomPadding,
            textViewPadding,
            topBottomPadding
        )

        val layoutParams = FlexboxLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        layoutParams.setMargins(
            topBottomPadding,
            topBottomPadding,
            topBottomPadding,
            topBottomPadding
        )

        textView.layoutParams = layoutParams

        return textView
    }
}
