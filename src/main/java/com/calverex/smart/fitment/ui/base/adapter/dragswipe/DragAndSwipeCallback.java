/*
 * Connects ItemTouchHelper callbacks to a BaseDraggableModule, passing enable checks, drag and
 * swipe start and end, moves and swipe drawing on to the module. Four fixed view types get no
 * movement flags and are skipped by the drag and swipe callbacks. When a drag starts,
 * onSelectedChanged sets the item view's R.id.a tag to true, and when a swipe starts it sets
 * R.id.b. clearView reads those tags to fire the matching end call exactly once and resets them to
 * false, so an end is only reported for a start that went through onSelectedChanged. A null module
 * disables swipe and long-press drag, and every forwarded call becomes a no-op.
 */
package com.calverex.smart.fitment.ui.base.adapter.dragswipe;

import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import static androidx.recyclerview.widget.ItemTouchHelper.*;
import androidx.recyclerview.widget.RecyclerView;

import com.calverex.smart.fitment.ui.base.R;
import com.calverex.smart.fitment.ui.base.adapter.module.BaseDraggableModule;

/**
 * Drag and swipe callback, process drag and swipe management.
 */
public class DragAndSwipeCallback extends ItemTouchHelper.Callback {
    private final BaseDraggableModule draggableModule;
    /**
     * Items may be dragged in all four directions but swiped only toward END, the layout-direction
     * end edge.
     */
    private int dragFlags = LEFT | UP | RIGHT | DOWN;
    private int swipeFlags = END;
    /**
     * Fractions of the item's size: a drag counts as a move after 10% overlap, and a swipe counts
     * as done past 70% of the width.
     */
    private float moveThreshold = 0.1f;
    private float swipeThreshold = 0.7f;
    public DragAndSwipeCallback(BaseDraggableModule draggableModule){
        this.draggableModule = draggableModule;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        // Swipe is enabled only with a non-null module whose k() returns true.
        return draggableModule != null && draggableModule.k();
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // Long-press drag needs a non-null module with i() true and e() false.
        return draggableModule != null && draggableModule.i() && !draggableModule.e();
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        if (isFixedViewType(viewHolder)) {
            // Zero drag and zero swipe flags keep fixed types from moving at all.
            return ItemTouchHelper.Callback.makeMovementFlags(0, 0);
        }
        return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        // Returning true lets ItemTouchHelper call onMoved, so items only trade places with
        // holders of the same view type.
        return target.getItemViewType() == viewHolder.getItemViewType();
    }

    @Override
    public float getMoveThreshold(@NonNull RecyclerView.ViewHolder viewHolder) {
        return moveThreshold;
    }

    @Override
    public float getSwipeThreshold(@NonNull RecyclerView.ViewHolder viewHolder) {
        return swipeThreshold;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // Fixed types cannot start a swipe, but they are still excluded here before the module is
        // told.
        if (isFixedViewType(viewHolder)) {
            return;
        }
        if (draggableModule != null) {
            draggableModule.q(viewHolder);
        }
    }

    @Override
    public void onChildDrawOver(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDrawOver(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        // The canvas is clipped to the strip the swiped item has uncovered, and the origin is
        // moved to that strip's left edge before the module draws. For example, with left 0, right
        // 1080 and dX -300, the clip runs from 780 to 1080 and the origin sits at 780. save and
        // restore keep the clip from leaking into later drawing.
        if (actionState == ACTION_STATE_SWIPE && !isFixedViewType(viewHolder)) {
            View itemView = viewHolder.itemView;
            c.save();
            if (dX > 0) {
                c.clipRect(itemView.getLeft(), itemView.getTop(), itemView.getLeft() + dX, itemView.getBottom());
                c.translate(itemView.getLeft(), itemView.getTop());
            } else {
                c.clipRect(itemView.getRight() + dX, itemView.getTop(), itemView.getRight(), itemView.getBottom());
                c.translate(itemView.getRight() + dX, itemView.getTop());
            }
            if (draggableModule != null) {
                draggableModule.r(c, viewHolder, dX, dY, isCurrentlyActive);
            }
            c.restore();
        }
    }

    @Override
    public void onMoved(@NonNull RecyclerView recyclerView,
                  @NonNull RecyclerView.ViewHolder source,
                  int fromPos, @NonNull RecyclerView.ViewHolder target, int toPos, int x, int y) {
        // The default onMoved runs first, then the module receives both holders.
        super.onMoved(recyclerView, source, fromPos, target, toPos, x, y);
        if (draggableModule != null) {
            draggableModule.m(source, target);
        }
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (isFixedViewType(viewHolder)) {
            return;
        }
        // The tag is null on a view that was never dragged, so it is checked before the Boolean
        // cast.
        if (viewHolder.itemView.getTag(R.id.a) != null && (Boolean)viewHolder.itemView.getTag(R.id.a)) {
            if (draggableModule != null) {
                draggableModule.l(viewHolder);
            }
            // Resetting the flag keeps a recycled view from reporting a second drag end.
            viewHolder.itemView.setTag(R.id.a, false);
        }
        if (viewHolder.itemView.getTag(R.id.b) != null && (Boolean)viewHolder.itemView.getTag(R.id.b)) {
            if (draggableModule != null) {
                draggableModule.o(viewHolder);
            }
            // Same reset for the swipe flag.
            viewHolder.itemView.setTag(R.id.b, false);
        }
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && !isFixedViewType(viewHolder)) {
            if (draggableModule != null) {
                draggableModule.n(viewHolder);
            }
            viewHolder.itemView.setTag(R.id.a, true);
        } else if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && !isFixedViewType(viewHolder)) {
            if (draggableModule != null) {
                draggableModule.p(viewHolder);
            }
            viewHolder.itemView.setTag(R.id.b, true);
        }
        // Tags are set before the default handling runs for the new action state.
        super.onSelectedChanged(viewHolder, actionState);
    }

    /**
     * Return true if the view type is one of the adapter's fixed types, which are neither dragged nor swiped.
     */
    private boolean isFixedViewType(@NonNull RecyclerView.ViewHolder viewHolder) {
        int type = viewHolder.getItemViewType();
        // Any of these four view types counts as fixed.
        return type == 268435729
                || type == 268436002
                || type == 268436275
                || type == 268436821;
    }
}
