/*
 * Shows a list of SearchTaskState entries as toggleable chips and reports which ones are selected.
 * setStates copies the given entries into the adapter's own list, and a tap on a row flips that
 * entry's select flag and redraws only that row. getSelectedStates and clearSelection read or
 * reset the flags across the whole list. The flags live on the SearchTaskState objects themselves,
 * so the caller's instances see every toggle.
 */
package com.calverex.fitment.free.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calverex.fitment.free.R;
import com.calverex.fitment.free.ui.data.SearchTaskState;

import java.util.ArrayList;
import java.util.List;

public class SearchStateAdapter extends RecyclerView.Adapter<SearchStateAdapter.DialogListViewHolder> {
    private Context context;
    private List<SearchTaskState> states = new ArrayList<>();

    public SearchStateAdapter(Context context) {
        this.context = context;
    }


    @Override
    public int getItemCount() {
        return states.size();
    }

    public void toggleSelect(int pos){
        // An empty list means no row can be tapped; a position outside a non-empty list still
        // throws IndexOutOfBoundsException from get.
        if (states.isEmpty()) {
            return;
        }
        SearchTaskState state = states.get(pos);
        state.setSelect(!state.isSelect());

        notifyItemChanged(pos);
    }

    /**
     * Returns a new list on each call, in display order; an empty adapter yields an empty list,
     * never null.
     */
    public List<SearchTaskState> getSelectedStates(){
        List<SearchTaskState> selectedStates = new ArrayList<>();

        if (!states.isEmpty()) {
            for (SearchTaskState state : states) {
                if (state.isSelect()) {
                    selectedStates.add(state);
                }
            }
        }
        return selectedStates;
    }

    @Override
    public void onBindViewHolder(@NonNull DialogListViewHolder dialogListViewHolder, int position) {
        SearchTaskState state = states.get(position);

        dialogListViewHolder.nameView.setText(state.getStateName());

        // Selected rows get the hotel_bt_bg background and colour F, others the grey background
        // and colour E. Both branches set both values, so a recycled row never keeps the other
        // state's look.
        if (state.isSelect()) {
            dialogListViewHolder.nameView.setTextColor(context.getResources().getColor(R.color.F));
            dialogListViewHolder.nameView.setBackground(context.getResources().getDrawable(R.drawable.hotel_bt_bg));
        } else {
            dialogListViewHolder.nameView.setTextColor(context.getResources().getColor(R.color.E));
            dialogListViewHolder.nameView.setBackground(context.getResources().getDrawable(R.drawable.hotel_bt_bg_gray));
        }

        // The listener is replaced on every bind, so it always carries the position this row was
        // last bound at.
        dialogListViewHolder.nameView.setOnClickListener(v->{
            onStateClick(position,v);
        });

    }

    private void onStateClick(int pos,View v){
        toggleSelect(pos);
    }

    @NonNull
    @Override
    public DialogListViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new DialogListViewHolder(LayoutInflater.from(context).inflate(R.layout.G, viewGroup, false));
    }

    public void setStates(List<SearchTaskState> states){
        // A null or empty argument is ignored and the current entries stay on screen, so this
        // cannot be used to empty the list.
        if (states == null || states.isEmpty()) return;

        this.states.clear();
        this.states.addAll(states);
        notifyDataSetChanged();
    }

    public void clearSelection(){
        for (SearchTaskState state : states) {
            state.setSelect(false);
        }
        notifyDataSetChanged();
    }

    static class DialogListViewHolder extends RecyclerView.ViewHolder{
        TextView nameView;
        public DialogListViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.N0);
        }
    }
}
