/*
 * Builds the content of a bottom picker: a list of strings with a confirm button, tied to a
 * TextView that shows the current choice. Tapping a row writes its text into that TextView and
 * reports it to the listener. The row whose text equals the TextView's text is drawn in the
 * highlight colour. The view creates its adapter when it inflates the layout, and updateItems or
 * setData swap the list and redraw every row; the caller takes getRootView and sets the listeners.
 */
package com.calverex.fitment.home.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calverex.fitment.home.R;

import java.util.List;

public class SearchBottomDisplayView {
    private RecyclerView recyclerView;
    private TextView confirmButton;

    private List<String> items;

    private TextView displayText;

    private SearchBottomDisplayAdapter adapter;

    private View rootView;

    private Context context;

    public SearchBottomDisplayView(Context context, List<String> items, TextView displayText) {
        this.items = items;
        this.displayText = displayText;
        this.context = context;

        // Inflated with no parent, so the host container attaches it; initViews must run before
        // setData because it creates the adapter.
        this.rootView = LayoutInflater.from(context).inflate(R.layout.a, null, false);
        initViews();

        // Hands the same list to the adapter a second time, which also triggers a full redraw.
        setData(items);
    }

    private void initViews() {
        recyclerView = rootView.findViewById(R.id.r);
        confirmButton = rootView.findViewById(R.id.y);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new SearchBottomDisplayAdapter(context, items, displayText);
        recyclerView.setAdapter(adapter);
    }

    public View getRootView() {
        return rootView;
    }

    public void setData(List<String> data) {
        adapter.setNewData(data);
    }

    public void setOnDismissListener(SearchBottomDisplayAdapter.OnDismissDialogInterface listener) {
        // The adapter exists once construction finishes, but the listener must be set before any
        // row is tapped, since onItemClicked calls it without a check.
        if (adapter != null) {
            adapter.setDismissListener(listener);
        }
    }

    public void setConfirmClickListener(View.OnClickListener listener) {
        confirmButton.setOnClickListener(listener);
    }

    public void updateItems(List<String> items) {
        setData(items);
    }

    static class SearchBottomDisplayViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;
        private View divider;
        private LinearLayout container;

        public SearchBottomDisplayViewHolder(@NonNull View itemView) {
            super(itemView);

            textView = itemView.findViewById(R.id.G);
            divider = itemView.findViewById(R.id.V);
            container = itemView.findViewById(R.id.i);
        }
    }

    public static class SearchBottomDisplayAdapter extends RecyclerView.Adapter<SearchBottomDisplayViewHolder> {

        private List<String> items;

        private TextView displayText;

        private OnDismissDialogInterface dismissListener;

        private Context context;

        public SearchBottomDisplayAdapter(Context context, List<String> items, TextView displayText) {
            this.context = context;
            this.displayText = displayText;
            this.items = items;
        }

        private void onItemClicked(String value, View v) {
            displayText.setText(value);
            // Both the shared TextView and the listener are updated here, but rows already bound
            // keep their colour until their next rebind.
            dismissListener.onItemSelected(value);
        }

        @Override
        public int getItemCount() {
            // A null list shows as zero rows instead of throwing.
            return items != null ? items.size() : 0;
        }

        @Override
        public void onBindViewHolder(@NonNull SearchBottomDisplayViewHolder holder, int position) {
            String text = items.get(position);
            holder.textView.setText(text);

            // Only the last row hides its divider; with three items, position 2 has none while
            // positions 0 and 1 show it.
            if (position == items.size() - 1) {
                holder.divider.setVisibility(View.GONE);
            } else {
                holder.divider.setVisibility(View.VISIBLE);

            }
            // An exact, case-sensitive match against the TextView's current text decides the
            // highlight.
            if (text.equals(displayText.getText().toString())) {
                holder.textView.setTextColor(context.getResources().getColor(R.color.i));
            } else {
                holder.textView.setTextColor(context.getResources().getColor(R.color.c));
            }
            // The lambda captures this row's text, so a recycled holder gets a new listener with
            // its new text on each bind.
            holder.container.setOnClickListener(v -> this.onItemClicked(text, v));
        }

        @NonNull
        @Override
        public SearchBottomDisplayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new SearchBottomDisplayViewHolder(LayoutInflater.from(context).inflate(R.layout.i, parent, false));
        }

        public void setDismissListener(OnDismissDialogInterface listener) {
            this.dismissListener = listener;
        }

        public interface OnDismissDialogInterface {
            void onItemSelected(String value);
        }

        public void setNewData(List<String> data) {
            // Keeps the given list by reference, so later changes to that list appear only after
            // another notify.
            this.items = data;

            notifyDataSetChanged();
        }
    }
}
