/*
 * Adds even spacing around RecyclerView grid items. For each item it reads the span index and span
 * group from the GridLayoutManager's span lookup. It then splits the spacing across the span axis
 * so that outer edges and inner gaps come out equal. On the scrolling axis each item gets a fixed
 * inset after it, and the first group also gets one before it.
 */
package com.calverex.evaluation.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridSpaceDecoration(
    private val topBottom: Float,
    private val leftRight: Float,
    private val topMargin: Boolean
) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {

        // Both casts assume a GridLayoutManager and its LayoutParams, so any other layout manager
        // throws ClassCastException here.
        val layoutManager = parent.layoutManager as GridLayoutManager

        val params = view.layoutParams as GridLayoutManager.LayoutParams

        val position = parent.getChildAdapterPosition(view)

        val spanCount = layoutManager.spanCount

        val column = layoutManager.spanSizeLookup.getSpanIndex(position, spanCount)

        if (GridLayoutManager.VERTICAL == layoutManager.orientation) {
            val row = layoutManager.spanSizeLookup.getSpanGroupIndex(position, spanCount)
            if (row == 0 && topMargin) {
                outRect.top = topBottom.toInt()
            }
            outRect.bottom = topBottom.toInt()
            // An item whose spanSize equals spanCount gets the full leftRight on both sides.
            if (params.spanSize == spanCount) {
                outRect.left = leftRight.toInt()
                outRect.right = leftRight.toInt()
            } else {
                // Share the spacing so that every column ends up with the same width
                outRect.left = ((spanCount - column) * 1.0f / spanCount * leftRight).toInt()
                // Example with spanCount 3 and leftRight 30: columns 0, 1 and 2 get left/right of
                // 30/10, 20/20 and 10/30. Every gap is then 30 and each item gives up 40. toInt
                // truncates, so uneven values can be off by a pixel.
                outRect.right =
                    (leftRight * (spanCount + 1) / spanCount - outRect.left).toInt()
            }
        } else {
            val row = layoutManager.spanSizeLookup.getSpanGroupIndex(position, spanCount)
            // topMargin is not checked in this branch, so the first group always gets a leading
            // inset.
            if (row == 0) {
                outRect.left = leftRight.toInt()
            }
            outRect.right = leftRight.toInt()
            if (params.spanSize == spanCount) {
                outRect.top = topBottom.toInt()
                outRect.bottom = topBottom.toInt()
            } else {
                // Share the spacing so that every row ends up with the same height
                outRect.top = ((spanCount - column) * 1.0f / spanCount * topBottom).toInt()
                outRect.bottom =
                    (topBottom * (spanCount + 1) / spanCount - outRect.top).toInt()
            }

        }

    }

}
