/*
 * Shows a dropdown list menu as a PopupWindow under an anchor view, with rows built from
 * MenuMinimalBean items. Build collects the anchor, the item list and an optional click listener.
 * build() hands the builder to the constructor, which copies those values once, so builder setter
 * calls made afterwards do not reach a built window. show() inflates the popup layout, binds a
 * MenuAdapter to its RecyclerView, measures the content and places it right-aligned below the
 * anchor, shifted up. Tapping a row reports its position and item to the listener and then
 * dismisses the popup.
 */
package com.calverex.smart.fitment.ui.base.view

import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.util.Preconditions
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calverex.smart.fitment.ui.base.R
import com.calverex.smart.fitment.ui.base.adapter.BaseQuickAdapter
import com.calverex.smart.fitment.ui.base.adapter.listener.OnItemClickListener
import com.calverex.smart.fitment.ui.base.adapter.viewholder.BaseViewHolder
import com.calverex.smart.fitment.ui.base.ext.intDpToPx

class ShapeAppearanceWindowMinimal constructor(build: Build) {

    private val menus = build.getMenus()

    /**
     * Read from a lateinit field in Build, so calling build() before setAnchorView throws here,
     * before show() runs its own check.
     */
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
        // 设置宽高
        val popWindow = PopupWindow(
            popupView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // 需要设置一下此参数，点击外边可消失
        popWindow.setBackgroundDrawable(ColorDrawable())
        // Lets the popup be placed partly beyond the screen edges instead of being pushed back
        // inside.
        popWindow.isClippingEnabled = false
        popWindow.isFocusable = true
        popWindow.isOutsideTouchable = true // 点击外部关闭
        popWindow.isTouchable = true
        // This runs after isFocusable = true, so the window ends up non-focusable; outside taps
        // still dismiss it through isOutsideTouchable and the background set above.
        popWindow.setFocusable(false)


        val recyclerView = popupView.findViewById<RecyclerView>(R.id.n)
        val menuAdapter = MenuAdapter(itemLayoutRes, menus)

        menuAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // With no listener set, the tap only closes the popup.
                menuClickListener?.onMenuClick(position, menuAdapter.data[position])
                popWindow.dismiss()
            }
        })

        recyclerView.adapter = menuAdapter
        recyclerView.layoutManager = LinearLayoutManager(context)
        (recyclerView.parent as? ViewGroup)?.clipChildren = false

        // The popup is not laid out yet, so it is measured without limits here to learn its
        // natural width for the horizontal offset.
        popupView.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        // Example: if 1dp is 2px, a 300px anchor and a 200px popup give an x offset of 300 - 200 -
        // 2 = 98, so the popup's right edge sits 2px left of the anchor's; the y offset of -20dp
        // (-40px) pulls the popup up over the anchor's lower part.
        val width = popupView.measuredWidth
        // 与锚点右对齐显示在其下方
        popWindow.showAsDropDown(
            anchorView,
            anchorView.width - width - (1.intDpToPx()).toInt(),
            -20.intDpToPx().toInt(),
            Gravity.BOTTOM
        );

    }

    class MenuAdapter(@LayoutRes layoutResId: Int, data: MutableList<MenuMinimalBean>) :
        BaseQuickAdapter<MenuMinimalBean, BaseViewHolder>(layoutResId, data) {

        @LayoutRes
        private val layoutRes = layoutResId

        override fun convert(
            holder: BaseViewHolder, item: MenuMinimalBean
        ) {

            val titleView = holder.getView<TextView>(R.id.s)
            titleView.text = item.title

            applyTextColor(titleView, item)

            val iconIdView = holder.getView<TextView>(R.id.t)
            iconIdView.text = item.iconId.toString()

            applyTextColor(iconIdView, item)

            // The last row hides its divider but keeps its space, because an INVISIBLE view still
            // takes part in layout.
            val lineView = holder.getView<View>(R.id.w)
            lineView.visibility =
                if (data.size - 1 == holder.adapterPosition) View.INVISIBLE else View.VISIBLE

        }

        private fun applyTextColor(textView: TextView, item: MenuMinimalBean) {
            if (item.checked) {
                textView.setTextColor(textView.context.resources.getColor(R.color.f))
            } else {
                textView.setTextColor(textView.context.resources.getColor(R.color.e))
            }

        }


    }

    class Build() {
        private lateinit var anchorView: View
        private var menuClickListener: OnMenuClickListener? = null
        /**
         * Defaults to an empty list, which passes show()'s null check and yields a popup with no
         * rows.
         */
        private var menus: MutableList<MenuMinimalBean> = arrayListOf()

        @LayoutRes
        private var popupLayoutRes: Int = R.layout.d

        @LayoutRes
        private var itemLayoutRes: Int = R.layout.c

        fun setAnchorView(anchorView: View) = apply { this.anchorView = anchorView }

        fun setData(data: MutableList<MenuMinimalBean>) = apply {
            this.menus = data
        }

        fun setMenuClickListener(onMenuClickListener: OnMenuClickListener) = apply {
            this.menuClickListener = onMenuClickListener
        }

        fun getAnchorView(): View = anchorView
        fun getMenus(): MutableList<MenuMinimalBean> = menus
        fun getItemLayoutRes(): Int = itemLayoutRes
        fun getPopupLayoutRes(): Int = popupLayoutRes

        fun getMenuClickListener(): OnMenuClickListener? {
            return this.menuClickListener
        }

        fun build(): ShapeAppearanceWindowMinimal {
            return ShapeAppearanceWindowMinimal(this)
        }

    }

    companion object {
        @JvmStatic
        fun newBuilder(): Build {
            return Build()
        }
    }


}
