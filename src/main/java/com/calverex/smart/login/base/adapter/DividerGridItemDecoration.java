/*
 * Sets per-item offsets in a RecyclerView grid so that gaps between columns and rows are equal,
 * with or without spacing on the outer edges.
 */
package com.calverex.smart.login.base.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DividerGridItemDecoration extends RecyclerView.ItemDecoration{

    private int spanCount;
    private int spacing;
    private boolean includeEdge;

    public DividerGridItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The column comes from the adapter position, which assumes each item takes exactly one
        // span.
        int column = position % spanCount;
        if (includeEdge) {
            // With spanCount 3 and spacing 30, left/right is 30/10, 20/20 and 10/30, so every gap
            // is 30 and each item gives up 40 px. Only the first row gets top spacing; all rows
            // get bottom spacing.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            // With the same numbers, left/right is 0/20, 10/10 and 20/0: the outer edges are 0,
            // inner gaps are 30, and top spacing goes only on rows after the first.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
