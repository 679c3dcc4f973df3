/*
 * Shows a dropdown popup menu under an anchor view; each row has an optional icon, a title from a
 * string resource and a divider. Build gathers the anchor, the MenuBean list and an optional
 * OnMenuClickListener. build() passes the builder to the constructor, which copies these values
 * into fields. Each show() call inflates and configures a fresh PopupWindow, fills its
 * RecyclerView through MenuAdapter, measures it and places it right-aligned below the anchor. Row
 * taps go to the listener with the position and item, and then the popup closes.
 */
package com.calverex.smart.fitment.ui.base.view.shapeAppearance

import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.core.util.Preconditions
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calverex.smart.fitment.ui.base.R
import com.calverex.smart.fitment.ui.base.adapter.BaseQuickAdapter
import com.calverex.smart.fitment.ui.base.adapter.listener.OnItemClickListener
import com.calverex.smart.fitment.ui.base.adapter.viewholder.BaseViewHolder
import com.calverex.smart.fitment.ui.base.ext.intDpToPx

class ShapeAppearanceWindow constructor(build: Build) {

    private val menus = build.getMenus()

    private val anchorView = build.getAnchorView()

    val menuClickListener = build.getMenuClickListener()

    @LayoutRes
    private val popupLayoutRes = build.getPopupLayoutRes()

    @LayoutRes
    private val itemLayoutRes = build.getItemLayoutRes()

    @SuppressLint("RestrictedApi")
    fun show() {

        Preconditions.checkNotNull(anchorView) { "Please use setAnchorView/anchorView first!" }


        Preconditions.checkNotNull(this.menus) { "Please use setData/data first!" };
        val context = anchorView.context
        val inflater = LayoutInflater.from(context)

        val popupView = inflater.inflate(popupLayoutRes, null)
        val popWindow = PopupWindow(
            popupView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        popWindow.setBackgroundDrawable(ColorDrawable())

        popWindow.isClippingEnabled = false

        popWindow.isFocusable = true

        popWindow.isOutsideTouchable = true // 点击外部关闭
        popWindow.isTouchable = true
        // Overrides the true set above, leaving the window non-focusable.
        popWindow.setFocusable(false)

        val recyclerView = popupView.findViewById<RecyclerView>(R.id.n)
        val menuAdapter = MenuAdapter(itemLayoutRes, menus)

        menuAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Reports the row before dismissing; with no listener set, the tap only closes the
                // popup.
                menuClickListener?.onMenuClick(position, menuAdapter.data[position])
                popWindow.dismiss()
            }
        })

        recyclerView.adapter = menuAdapter
        recyclerView.layoutManager = LinearLayoutManager(context)
        (recyclerView.parent as? ViewGroup)?.clipChildren = false

        // The popup is not laid out yet, so it is measured without limits here to get its natural
        // width for the offset below.
        popupView.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )

        // Example: if 1dp is 2px, a 300px anchor and a 200px popup give x = 300 - 200 - 2 = 98,
        // putting the popup's right edge 2px inside the anchor's; y = -14px makes the popup
        // overlap the anchor slightly.
        val width = popupView.measuredWidth
        // 与锚点右对齐显示在其下方
        popWindow.showAsDropDown(
            anchorView,
            anchorView.width - width - (1.intDpToPx()).toInt(),
            -7.intDpToPx().toInt(),
            Gravity.BOTTOM
        );

    }

    class MenuAdapter(@LayoutRes layoutResId: Int, data: MutableList<MenuBean>) :
        BaseQuickAdapter<MenuBean, BaseViewHolder>(layoutResId, data) {

        @LayoutRes
        private val layoutRes = layoutResId

        override fun convert(
            holder: BaseViewHolder, item: MenuBean
        ) {

            val titleView = holder.getView<TextView>(R.id.u)
            // A null string id leaves the title empty.
            titleView.text = item.string?.let {
                titleView.context.getString(it)
            }

            val iconView = holder.getView<ImageView>(R.id.f)
            item.icon?.let {
                iconView.visibility = View.VISIBLE
                // When a holder that was collapsed for an iconless row is reused for a row with an
                // icon, the width saved in the tag restores the view.
                val ivIcon = holder.getView<ImageView>(R.id.f)
                (ivIcon.tag as? Int)?.let { w ->
                    ivIcon.layoutParams.width = w
                    // Reassigning the same params object requests a new layout, so the width
                    // change takes effect.
                    ivIcon.layoutParams = ivIcon.layoutParams
                }
                ivIcon.setImageDrawable(ContextCompat.getDrawable(ivIcon.context, it));
            } ?: let {
                // INVISIBLE alone keeps the icon's slot, so the width is also cut to 1px to free
                // that space.
                iconView.visibility = View.INVISIBLE
                val ivIcon = holder.getView<ImageView>(R.id.f)
                // The original width is saved only once, so repeated collapses never overwrite it
                // with 1; for example, a 48px view stores 48, shrinks to 1px and later goes back
                // to 48.
                if (ivIcon.tag == null) ivIcon.tag = ivIcon.layoutParams.width
                ivIcon.layoutParams.width = 1
                ivIcon.layoutParams = ivIcon.layoutParams
            }

            // The last row drops its divider with GONE, which frees the divider's space.
            val lineView = holder.getView<View>(R.id.w)
            lineView.visibility =
                if (data.size - 1 == holder.adapterPosition) View.GONE else View.VISIBLE

        }

    }

    class Build() {
        /**
         * Read by getAnchorView() during construction, so build() without setAnchorView throws
         * before show() is reached.
         */
        private lateinit var anchorView: View
        private var menuClickListener: OnMenuClickListener? = null
        /**
         * These two preset entries are shown when setData is never called.
         */
        private var menus = mutableListOf(
            MenuBean(R.drawable.icon_device_batch_manager, R.string.e),
            MenuBean(R.drawable.icon_device_batch_remove, R.string.d)
        )

        @LayoutRes
        private var popupLayoutRes: Int = R.layout.e

        @LayoutRes
        private var itemLayoutRes: Int = R.layout.b

        fun setAnchorView(anchorView: View) = apply { this.anchorView = anchorView }

        fun setData(data: MutableList<MenuBean>) = apply {
            this.menus = data
        }

        fun setMenuClickListener(onMenuClickListener: OnMenuClickListener) = apply {
            this.menuClickListener = onMenuClickListener
        }

        fun getAnchorView(): View = anchorView
        fun getMenus(): MutableList<MenuBean> = menus
        fun getItemLayoutRes(): Int = itemLayoutRes
        fun getPopupLayoutRes(): Int = popupLayoutRes

        fun getMenuClickListener(): OnMenuClickListener? {
            return this.menuClickListener
        }


        fun build(): ShapeAppearanceWindow {
            return ShapeAppearanceWindow(this)
        }

    }

    companion object {
        @JvmStatic
        fun newBuilder(): Build {
            return Build()
        }
    }

}
