/*
 * Gives every cell of a RecyclerView the same inset on all four sides, half of an 8 dp space that
 * is turned into whole pixels once, when the decoration is made.
 */
package com.calverex.smart.sassactivator.accesscontrol.base

import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Even gaps between the cells of a grid.
 */
class RecycleGridDivider(context: Context) : RecyclerView.ItemDecoration() {

    private val space = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 8f, context.resources.displayMetrics
    ).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Each side gets half the space so two neighbouring cells together leave one full space;
        // on a 2.0 density screen space is 16 px and each side gets 8 px.
        outRect.set(space / 2, space / 2, space / 2, space / 2)
    }
}
