/*
 * Adds spacing around RecyclerView items through getItemOffsets, using sizes fixed once in the
 * constructor.
 */
package com.calverex.fitment.outlet.view.manager;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private int topSpace;
    private int sideSpace;
    private boolean topOnly;

    public SpacesItemDecoration(int topSpace, int sideSpace, boolean topOnly) {
        this.topSpace = topSpace;
        this.sideSpace = sideSpace;
        this.topOnly = topOnly;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With topOnly set, each item gets only a top gap. Otherwise, with topSpace 8 and
        // sideSpace 0, item 0 gets 8 above and 8 below, and every later item gets 8 below only.
        // The gap between items therefore stays 8 instead of doubling to 16.
        if (topOnly) {
            outRect.top = topSpace;
        }else {
            outRect.left = sideSpace;
            outRect.right = sideSpace;
            outRect.bottom = topSpace;
            // Add top margin only for the first item
            if (parent.getChildPosition(view) == 0)
                outRect.top = topSpace;
        }
    }
}
