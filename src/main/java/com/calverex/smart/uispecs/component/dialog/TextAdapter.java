/*
 * Shows a string array as padded full-width text rows built in code and keeps the selected
 * positions in a set. A click toggles its row, emptying the set first in single mode, redraws
 * every row and then reports the position to the optional callback. Rebinding reads the marks back
 * from the set.
 */
package com.calverex.smart.uispecs.component.dialog;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.Set;

/**
 * Rows of text for a choice dialog; selected rows are marked; a click reports the row.
 */
class TextAdapter extends RecyclerView.Adapter<TextAdapter.Holder> {

    interface ItemClick {
        void onItemClick(int pos);
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(TextView text) {
            super(text);
            this.text = text;
        }
    }

    private final String[] items;
    private final Context context;
    private final boolean multiple;
    /**
     * Starts holding selectedIndex when it is 0 or more, so a negative index means nothing is
     * selected.
     */
    private final Set<Integer> selected = new HashSet<>();
    private ItemClick itemClick;

    TextAdapter(String[] items, Context context, int selectedIndex, boolean multiple) {
        this.items = items;
        this.context = context;
        this.multiple = multiple;
        if (selectedIndex >= 0) {
            selected.add(selectedIndex);
        }
    }

    void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView text = new TextView(context);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, context.getResources().getDisplayMetrics());
        text.setPadding(pad, pad, pad, pad);
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(text);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.text.setText(items[position]);
        boolean isSelected = selected.contains(position);
        holder.text.setSelected(isSelected);
        holder.text.setTextColor(isSelected ? Color.parseColor("#1E6FFF") : Color.BLACK);
        holder.text.setOnClickListener(v -> {
            // The position is read at click time rather than captured at bind time, since rows can
            // be rebound or moved; NO_POSITION means the row is leaving the list.
            int pos = holder.getBindingAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            // In single mode the set is emptied first, so the remove below fails and the clicked
            // row ends up the only selection, even if it was already marked; in multiple mode
            // remove toggles a marked row off.
            if (!multiple) {
                selected.clear();
            }
            if (!selected.remove(pos)) {
                selected.add(pos);
            }
            // Every row is redrawn because in single mode the previously marked row changes colour
            // too.
            notifyDataSetChanged();
            if (itemClick != null) {
                itemClick.onItemClick(pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null array shows no rows.
        return items == null ? 0 : items.length;
    }
}
