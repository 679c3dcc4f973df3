package com.calverex.smart.fitment.ui.base.adapter.module;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

import com.calverex.smart.fitment.ui.base.adapter.BaseQuickAdapter;

import java.util.Collections;

/**
 * Drag and swipe of an adapter's rows, driven by DragAndSwipeCallback: e hasToggleView,
 * i isDragEnabled, k isSwipeEnabled, l/m/n drag end/moving/start, o/p/q/r swipe clear/start/done/drawing.
 */
public class BaseDraggableModule {

    private final BaseQuickAdapter<?, ?> adapter;
    public boolean dragEnabled;
    public boolean swipeEnabled;
    /** A row child that starts a drag; 0 for none (long press on the row drags). */
    public int toggleViewId;

    public BaseDraggableModule(BaseQuickAdapter<?, ?> adapter) {
        this.adapter = adapter;
    }

    public boolean e() {
        return toggleViewId != 0;
    }

    public boolean i() {
        return dragEnabled;
    }

    public boolean k() {
        return swipeEnabled;
    }

    public void l(RecyclerView.ViewHolder viewHolder) {
    }

    /** Moves the dragged entry onto the target's place. */
    public void m(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int from = source.getAdapterPosition() - adapter.Q();
        int to = target.getAdapterPosition() - adapter.Q();
        if (from < 0 || to < 0 || from >= adapter.getData().size() || to >= adapter.getData().size()) {
            return;
        }
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(adapter.getData(), i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(adapter.getData(), i, i - 1);
            }
        }
        adapter.notifyItemMoved(source.getAdapterPosition(), target.getAdapterPosition());
    }

    public void n(RecyclerView.ViewHolder viewHolder) {
    }

    public void o(RecyclerView.ViewHolder viewHolder) {
    }

    public void p(RecyclerView.ViewHolder viewHolder) {
    }

    /** Removes the swiped-out entry. */
    public void q(RecyclerView.ViewHolder viewHolder) {
        int position = viewHolder.getAdapterPosition() - adapter.Q();
        if (position >= 0 && position < adapter.getData().size()) {
            adapter.getData().remove(position);
            adapter.notifyItemRemoved(viewHolder.getAdapterPosition());
        }
    }

    public void r(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive) {
    }
}
