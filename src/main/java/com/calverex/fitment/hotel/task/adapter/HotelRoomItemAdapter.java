/*
 * Shows a list of integer status codes as toggleable buttons and keeps the set the user has
 * selected. setStatusData fills both the shown codes and the selection. onBindViewHolder picks a
 * label per code, styles the item by whether its code is selected, and installs a click handler
 * that flips that code in selectedStatuses and redraws the list. getSelectedStatuses returns the
 * adapter's own list, so later taps keep changing what a caller holds.
 */
package com.calverex.fitment.hotel.task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calverex.fitment.hotel.R;
import com.calverex.smart.uispecs.component.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class HotelRoomItemAdapter extends RecyclerView.Adapter<HotelRoomItemAdapter.DialogListViewHolder> {

    private Context context;

    private List<Integer> statuses;

    private List<Integer> selectedStatuses;

    /**
     * Chooses between two label sets for codes 2 and 3, while codes 6 and 10 share one label in
     * both modes.
     */
    private boolean inSelectMode;

    public HotelRoomItemAdapter(Context context, boolean inSelectMode) {
        this.context = context;
        this.inSelectMode = inSelectMode;
        statuses = new ArrayList<>();
        selectedStatuses = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return statuses.size();
    }

    public List<Integer> getSelectedStatuses() {
        return selectedStatuses;
    }

    @Override
    public void onBindViewHolder(@NonNull DialogListViewHolder dialogListViewHolder, int position) {


        Integer status = statuses.get(position);
        // Codes outside 2, 3, 6 and 10 match no case, so no text is set for them here.
        switch (status) {

            case 2:
                if (inSelectMode) {
                    dialogListViewHolder.titleView.setText(context.getResources().getString(R.string.r));
                } else {
                    dialogListViewHolder.titleView.setText(context.getResources().getString(R.string.B));
                }
                break;
            case 3:
                if (inSelectMode) {
                    dialogListViewHolder.titleView.setText(context.getResources().getString(R.string.D));
                } else {
                    dialogListViewHolder.titleView.setText(context.getResources().getString(R.string.A));
                }
                break;
            case 6:
            case 10:
                dialogListViewHolder.titleView.setText(context.getResources().getString(R.string.z));
                break;
        }

        // Selection is tested by value, so a code listed twice in statuses shows the same selected
        // state on both items.
        if (selectedStatuses.contains(status)) {
            dialogListViewHolder.titleView.setTextColor(context.getResources().getColor(R.color.j));
            dialogListViewHolder.titleView.setBackground(context.getResources().getDrawable(R.drawable.hotel_bt_bg));
        } else {
            dialogListViewHolder.titleView.setTextColor(context.getResources().getColor(R.color.i));
            dialogListViewHolder.titleView.setBackground(context.getResources().getDrawable(R.drawable.hotel_bt_bg_gray));
        }

        ViewUtil.i(dialogListViewHolder.titleView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // status is an Integer, so remove takes the remove(Object) overload and deletes
                // the value, not the element at that index. For example, with selection [2, 6],
                // tapping code 6 leaves [2].
                if (selectedStatuses.contains(status)) {
                    selectedStatuses.remove(status);
                } else {
                    selectedStatuses.add(status);
                }
                // Rebinds every row so the tapped item's colour and background show the new
                // selection.
                notifyDataSetChanged();
            }
        });
    }

    @NonNull
    @Override
    public DialogListViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new DialogListViewHolder(LayoutInflater.from(context).inflate(R.layout.i, viewGroup, false));
    }

    /**
     * Copies the elements into the adapter's own list rather than keeping the caller's, so later
     * taps leave the caller's list unchanged.
     */
    public void setSelectedStatuses(List<Integer> selectedStatuses) {
        this.selectedStatuses.clear();
        this.selectedStatuses.addAll(selectedStatuses);
        notifyDataSetChanged();
    }


    public void setStatusData(List<Integer> statuses, List<Integer> selectedStatuses) {
        this.statuses.clear();
        this.statuses.addAll(statuses);
        this.selectedStatuses.clear();
        this.selectedStatuses.addAll(selectedStatuses);
        notifyDataSetChanged();
    }

    static class DialogListViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;

        public DialogListViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.E);
        }
    }
}
