/*
 * Reserves a strip after each row as its item offset and draws the drawable into that strip, so
 * the line sits in the gap instead of over the row. getItemOffsets and onDraw both take the
 * strip's thickness from size(), so the space left and the line drawn always match. With a null
 * drawable, no space is reserved and nothing is drawn.
 */
package com.calverex.stencil.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A drawable line between the rows of a list (vertical: under each row; horizontal: after each).
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final Drawable divider;

    public RecycleViewDivider(Context context, int orientation, int drawableRes) {
        this.orientation = orientation;
        this.divider = ContextCompat.getDrawable(context, drawableRes);
    }

    private int size() {
        if (divider == null) {
            return 0;
        }
        // Any orientation other than VERTICAL is treated as horizontal and uses the width.
        int s = orientation == LinearLayout.VERTICAL ? divider.getIntrinsicHeight() : divider.getIntrinsicWidth();
        // A drawable with no intrinsic size, such as a ColorDrawable (-1), still gives a 1px line.
        return Math.max(s, 1);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (orientation == LinearLayout.VERTICAL) {
            // The space goes below the row only, so the last row also gets a line under it.
            outRect.set(0, 0, 0, size());
        } else {
            outRect.set(0, 0, size(), 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == LinearLayout.VERTICAL) {
                // The line spans the parent's width inside its left and right padding and starts
                // at the child's bottom edge.
                divider.setBounds(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(),
                        child.getBottom() + size());
            } else {
                // Mirror of the vertical case: a column starting at the child's right edge,
                // spanning the parent's height inside its top and bottom padding.
                divider.setBounds(child.getRight(), parent.getPaddingTop(), child.getRight() + size(),
                        parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(c);
        }
    }
}
