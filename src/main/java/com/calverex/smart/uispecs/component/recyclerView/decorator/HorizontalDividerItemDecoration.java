/*
 * Reserves space below list rows and paints a filled rectangle of the chosen colour there.
 * getItemOffsets and onDraw both ask hasDivider, so space and painting agree: a row gets a line
 * unless it has no adapter position, or it is the adapter's last item and showLast is off. The
 * Builder collects size in px, colour and showLast, and its one-letter methods forward to the
 * named ones.
 */
package com.calverex.smart.uispecs.component.recyclerView.decorator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A line under each row of a vertical list (not under the last unless asked), of a set size and
 * colour.
 */
public class HorizontalDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int size;
    private final Paint paint = new Paint();
    private final boolean showLast;

    private HorizontalDividerItemDecoration(Builder builder) {
        this.size = builder.size;
        this.paint.setColor(builder.color);
        this.showLast = builder.showLast;
    }

    private boolean hasDivider(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        // Without an adapter the count is 0, so position < -1 fails and only showLast keeps a
        // line.
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // E.g. with 5 items and showLast off, positions 0 to 3 get a line and position 4 does not.
        return position != RecyclerView.NO_POSITION && (showLast || position < count - 1);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Only the bottom is offset, which pushes the next row down by size px to leave room for
        // the line.
        outRect.set(0, 0, 0, hasDivider(view, parent) ? size : 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (hasDivider(child, parent)) {
                // The line fills the offset gap under the child's layout bottom and spans the list
                // width between its left and right padding.
                int top = child.getBottom();
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + size, paint);
            }
        }
    }

    public static class Builder {
        private final Context context;
        /**
         * Defaults to 1 px, not dp, so the same count is physically thinner on denser screens.
         */
        private int size = 1;
        private int color = Color.parseColor("#1A000000");
        private boolean showLast;

        public Builder(Context context) {
            this.context = context;
        }

        /** Size in px. */
        public Builder m(int px) {
            this.size = px;
            return this;
        }

        public Builder sizeResId(int dimenRes) {
            return m(context.getResources().getDimensionPixelSize(dimenRes));
        }

        public Builder o(int dimenRes) {
            return sizeResId(dimenRes);
        }

        /** Colour (an int). */
        public Builder i(int color) {
            this.color = color;
            return this;
        }

        public Builder colorResId(int colorRes) {
            return i(ContextCompat.getColor(context, colorRes));
        }

        public Builder k(int colorRes) {
            return colorResId(colorRes);
        }

        public Builder showLastDivider() {
            this.showLast = true;
            return this;
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }

        public HorizontalDividerItemDecoration q() {
            return build();
        }
    }
}
