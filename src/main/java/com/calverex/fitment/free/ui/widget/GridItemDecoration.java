/*
 * Spaces and paints the gaps between the items of a RecyclerView laid out by GridLayoutManager or
 * StaggeredGridLayoutManager. getItemOffsets reserves dividerWidth between columns, split across
 * neighbouring items, and dividerHeight below each item. The bottom of the last line stays open
 * unless includeEdge is set. onDrawOver then fills those gaps with one ColorDrawable, and the
 * horizontal pass reuses isLastLine so its bars match the reserved bottom space. Instances come
 * from Builder, whose defaults are white, zero width and height, and includeEdge true.
 */
package com.calverex.fitment.free.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 网格间隔
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    // 分隔线高度
    private int dividerHeight;
    // 是否包含外层间隔
    private boolean includeEdge;

    // 分隔线宽度
    private int dividerWidth;
    // 分隔线
    private Drawable divider;

    /**
     * Private, so instances come only from Builder. The colour is wrapped in a ColorDrawable once,
     * and its bounds are reset for every bar drawn.
     */
    private GridItemDecoration(int dividerHeight, int dividerWidth, int dividerColor, boolean includeEdge) {
        this.dividerHeight = dividerHeight;
        this.includeEdge = includeEdge;
        this.dividerWidth = dividerWidth;
        divider = new ColorDrawable(dividerColor);
    }

    /**
     * 绘制水平布局分隔线
     * 忽略最后一行
     */
    private void drawHorizontalDividers(Canvas canvas, RecyclerView parent) {
        // Draws a bar of dividerHeight under each attached child, covering its width plus side
        // margins. The last line is found from adapter positions, as in getItemOffsets.
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            // On the last line a bar is drawn only when includeEdge is true, which matches the
            // bottom offset getItemOffsets leaves there. This line reads the adapter's item count,
            // so an adapter must be set.
            if (isLastLine(parent, parent.getChildAdapterPosition(child), getSpanCount(parent), parent.getAdapter().getItemCount())) {
                // 如果是最后一行，则不需要绘制底部
                if (!includeEdge) {
                    continue;
                }
            }
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getLeft() - params.leftMargin;
            final int right = child.getRight() + params.rightMargin;
            // The bar starts just below the child's bottom margin and is dividerHeight tall,
            // filling the bottom offset reserved in getItemOffsets.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + dividerHeight;
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
    }

    /**
     * 绘制垂直布局分隔线
     * 忽略最后一列
     *
     * @param canvas 画布
     * @param parent 布局父类
     */
    private void drawVerticalDividers(Canvas canvas, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);

            // 判断当前Item位置，如果是最后一列，则不绘制该列右边间隔
            final RecyclerView.ViewHolder viewHolder = parent.getChildViewHolder(child);
            // getSpanCount returns -1 for non-grid managers, and x % -1 is always 0, so none of
            // their children get a vertical bar. A position of -1 also gives 0 and is skipped.
            if ((viewHolder.getAdapterPosition() + 1) % getSpanCount(parent) == 0) {
                continue;
            }
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            View decoratedChild = child;
            final int top = decoratedChild.getTop() - params.topMargin;
            // The height includes dividerHeight, so the bar also covers the corner where it
            // crosses the horizontal bar below.
            final int bottom = decoratedChild.getBottom() + params.bottomMargin + dividerHeight;
            final int left = decoratedChild.getRight() + params.rightMargin;
            final int right = left + dividerWidth;
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
    }

    /**
     * 通过 Adapter 总数量和 SpanCount 数量，判断当前所在位置是否为最后一行
     *
     * @param position  当前显示的位置
     * @param spanCount spanCount 数量
     * @param itemCount 当前的 Adapter 总数量
     * @return 如果是最后一行，返回 true，否则 false
     */
    private boolean isLastRow(int position, int spanCount, int itemCount) {
        // The last row holds itemCount % spanCount items, or a full spanCount when that remainder
        // is 0. With spanCount 3, 7 items give remainder 1, so only position 6 is last; 6 items
        // give remainder 0, so positions 3 to 5 are last.
        int remainder = itemCount % spanCount;
        if (remainder == 0) {
            // 如果整除，则最后一行的数量等于 spanCount 的数量
            if (position >= (itemCount - spanCount)) {
                return true;
            }
        } else {
            // 如果有余数，则最后一行的数量则为余数
            if (position >= (itemCount - remainder)) {
                return true;
            }
        }
        return false;
    }

    private int getSpanCount(RecyclerView parent) {
        // -1 is returned for any other layout manager. isLastLine never passes it to isLastRow
        // because it checks the manager type first.
        int spanCount = -1;
        final RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }


    /**
     * Grids and vertical staggered grids use the row rule in isLastRow. A horizontal staggered
     * grid instead treats every spanCount-th position as last, for example positions 2, 5 and 8
     * with spanCount 3. Any other manager never has a last line.
     */
    private boolean isLastLine(RecyclerView parent, int pos, int spanCount, int childCount) {
        final RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return isLastRow(pos, spanCount, childCount);
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            if (((StaggeredGridLayoutManager) layoutManager).getOrientation() == StaggeredGridLayoutManager.VERTICAL) {
                return isLastRow(pos, spanCount, childCount);
            }
            return (pos + 1) % spanCount == 0;
        }
        return false;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        final int different = getSpanCount(parent);
        final int itemCount = parent.getAdapter().getItemCount();
        // 获取item的位置
        final int childAdapterPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewAdapterPosition();
        // A negative value means the view has no adapter position, so the offsets are left as they
        // are.
        if (childAdapterPosition < 0) {
            // 这项可能正在等待删除，请对此做出响应。
            return;
        }
        // 按所在列把横向间隔分摊到左右两侧
        int scolX = (childAdapterPosition % different) * dividerWidth / different;
        int left = scolX;
        int edge = dividerWidth;
        int difference = edge - ((childAdapterPosition % different) + 1) * edge / different;

        // 不等于最后一行,需要添加最下面的分割线
        int border = 0;
        if (isLastLine(parent, childAdapterPosition, different, itemCount)) {
            // 如果是最后一行，则不需要绘制底部
            border = includeEdge ? dividerHeight : 0;
        } else {
            border = dividerHeight;
        }
        // The top offset is always 0, because vertical spacing comes only from the bottom of each
        // item; the first row has no gap above it.
        outRect.set(left, 0, difference, border);
    }


    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Drawing in onDrawOver paints after the children, so the bars show even where they
        // overlap item content.
        drawHorizontalDividers(c, parent);
        drawVerticalDividers(c, parent);
    }

    public static class Builder {

        private Resources resources;
        private @ColorInt
        int color;
        private int height;
        private int width;
        private boolean includeEdge;
        private Context context;

        public Builder(Context context) {
            this.context = context;
            this.resources = context.getResources();
            this.includeEdge = true;
            this.height = 0;
            this.width = 0;
            this.color = Color.WHITE;
        }

        public Builder setColor(@ColorInt int color) {
            this.color = color;
            return this;
        }

        /**
         * Resolves the colour resource through ContextCompat against the builder's context, then
         * stores it as setColor does.
         */
        public Builder setColorRes(@ColorRes int colorId) {
            return setColor(ContextCompat.getColor(context, colorId));
        }

        /**
         * getDimensionPixelSize converts the dimension resource to whole pixels. Without these
         * calls, height and width stay 0 and no gap is reserved.
         */
        public Builder setHeightRes(@DimenRes int dimenId) {
            this.height = resources.getDimensionPixelSize(dimenId);
            return this;
        }

        public Builder setIncludeEdge(boolean includeEdge) {
            this.includeEdge = includeEdge;
            return this;
        }

        public Builder setWidthRes(@DimenRes int dimenId) {
            this.width = resources.getDimensionPixelSize(dimenId);
            return this;
        }

        public GridItemDecoration build() {
            return new GridItemDecoration(height, width, color, includeEdge);
        }
    }

}
