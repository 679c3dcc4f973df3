/*
 * Lays out four 10×10 items in a 300×300 RecyclerView with a 3-column GridLayoutManager, where the
 * first item spans all three columns, and decorates them with GridSpaceDecoration(8f, 12f, true).
 * It then reads each child's left, right and top insets from its decorated bounds. The expected
 * numbers show a 12 px gap at both outer edges and 8 px above the first item.
 */
package com.calverex.evaluation

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calverex.evaluation.utils.GridSpaceDecoration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GridSpaceDecorationTest {

    @Test
    fun aFullWidthItemGetsTheWholeGapOnBothSidesAndColumnsShareIt() {
        val context = RuntimeEnvironment.getApplication()
        val grid = RecyclerView(context)
        val manager = GridLayoutManager(context, 3)
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Position 0 takes all 3 spans, so items 1 to 3 fill the second row, one per column.
            override fun getSpanSize(position: Int) = if (position == 0) 3 else 1
        }
        grid.layoutManager = manager
        grid.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(parent.context).apply {
                    layoutParams = RecyclerView.LayoutParams(10, 10)
                }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            override fun getItemCount() = 4
        }
        grid.addItemDecoration(GridSpaceDecoration(8f, 12f, true))
        // Measuring and laying out with exact 300 px sizes makes the RecyclerView create and place
        // its children without being attached to a window.
        grid.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 300, 300)

        // The items' LayoutParams have no margins, so the decorated bounds minus the child's edges
        // are exactly the decoration's left, right and top insets.
        val offsets = (0 until grid.childCount).map { i ->
            Rect().also { grid.getDecoratedBoundsWithMargins(grid.getChildAt(i), it) }.let { bounds ->
                val child = grid.getChildAt(i)
                listOf(child.left - bounds.left, bounds.right - child.right, child.top - bounds.top)
            }
        }
        assertEquals(listOf(12, 12, 8), offsets[0])
        // Each column item gets 16 px across: left is 12 − 4×column and right is 4×(column+1).
        // That gives 12/4 for column 0, 8/8 for column 1 and 4/12 for column 2, so adjacent items
        // add up to a 12 px gap between them. Only left and right are compared for this row.
        assertEquals(listOf(12, 4), offsets[1].take(2))
        assertEquals(listOf(8, 8), offsets[2].take(2))
        assertEquals(listOf(4, 12), offsets[3].take(2))
    }
}
