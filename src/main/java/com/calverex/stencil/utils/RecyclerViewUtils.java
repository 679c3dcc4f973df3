/*
 * An item decoration that adds a bottom gap after each row except the last.
 */
package com.calverex.stencil.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView helpers.
 */
public class RecyclerViewUtils {

    /** A gap of the given px below every row but the last. */
    public static class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private final int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                   @NonNull RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
            // Example: with 5 items, positions 0 to 3 get the space below them and position 4 gets
            // 0. A position of -1 (no adapter position) or a missing adapter also gets 0.
            outRect.set(0, 0, 0, position >= 0 && position < count - 1 ? space : 0);
        }
    }
}
