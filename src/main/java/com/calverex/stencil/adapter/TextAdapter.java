/*
 * Shows one string per row from its own copy of the list given to b. onCreateViewHolder inflates
 * the layout set by o, or creates a bare TextView while none is set (0). onBindViewHolder searches
 * the row depth-first for its first TextView and writes the string there. Holders that already
 * exist keep their view, so o should be called before any rows are created.
 */
package com.calverex.stencil.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of text: each row is the item layout set by {@link #o(int)} (its first TextView shows the
 * text), or a plain TextView.
 */
public class TextAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final List<String> data = new ArrayList<>();
    private int itemLayout;

    public TextAdapter(Context context) {
        this.context = context;
    }

    /** The row layout. */
    public void o(int layoutRes) {
        this.itemLayout = layoutRes;
    }

    /** The rows' texts. */
    public void b(List<String> texts) {
        // The strings are copied into the adapter's own list, so later changes to the caller's
        // list are not seen; null just empties it.
        data.clear();
        if (texts != null) {
            data.addAll(texts);
        }
        // A full refresh: every row is rebound.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = itemLayout != 0 ? LayoutInflater.from(context).inflate(itemLayout, parent, false)
                : new TextView(context);
        // An anonymous subclass, because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TextView text = firstText(holder.itemView);
        // A row layout with no TextView still binds, but shows nothing.
        if (text != null) {
            text.setText(data.get(position));
        }
    }

    /**
     * Depth-first in child order: for LinearLayout(ImageView, FrameLayout(TextView A), TextView B)
     * it returns A.
     */
    private static TextView firstText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = firstText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
