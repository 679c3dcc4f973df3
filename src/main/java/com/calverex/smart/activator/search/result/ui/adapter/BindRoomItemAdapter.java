/*
 * Shows the rooms as a list of tappable labels in which at most one room is checked. Binding
 * colours each label by the checked flag of its RelationBean. A tap rewrites the flags on the
 * shared list that the caller supplied, then redraws every row and notifies the optional listener.
 * A boolean resource decides whether tapping the checked room unchecks it.
 */
package com.calverex.smart.activator.search.result.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calverex.smart.activator.search.result.R;
import com.calverex.smart.activator.search.result.util.RelationBean;
import com.calverex.smart.theme.ThingTheme;

import java.util.List;

public class BindRoomItemAdapter extends RecyclerView.Adapter<BindRoomItemAdapter.ViewHolder> {
    private Context context;
    private OnItemClickListener listener;
    private List<RelationBean> relations;

    public interface OnItemClickListener {
        void onItemClick(RelationBean relationBean);
    }

    public BindRoomItemAdapter(Context context, List<RelationBean> relations) {
        this.context = context;
        this.relations = relations;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        // The list is used as given, so changes the caller makes to it show up on the next redraw.
        return this.relations.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // The holder's current position is read, not the position argument.
        RelationBean relation = this.relations.get(holder.getAdapterPosition());
        if (relation == null) {
            // A null entry leaves the holder's earlier text, style and click handler in place.
            return;
        }
        holder.textView.setText(relation.getRoom().getName());
        if (relation.isChecked()) {
            holder.textView.setBackgroundResource(R.drawable.activator_room_choose);
            holder.textView.setTextColor(ThingTheme.INSTANCE.B4().N2().getN1());
        } else {
            holder.textView.setBackgroundResource(R.drawable.activator_room_unchoose);
            holder.textView.setTextColor(ThingTheme.INSTANCE.B4().getN2());
        }
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                int clickedPosition = holder.getAdapterPosition();
                // getAdapterPosition returns -1 while the holder has no current position, and a
                // tap at that moment is ignored.
                if (clickedPosition < 0 || clickedPosition >= BindRoomItemAdapter.this.relations.size()) {
                    return;
                }
                // When set, tapping an already selected room deselects it
                boolean deselectable = BindRoomItemAdapter.this.context.getResources().getBoolean(R.bool.room_deselectable);
                // Every other entry is cleared, which keeps the selection single. For example,
                // with rooms A, B and C and B checked, tapping C leaves only C checked. Tapping C
                // again leaves nothing checked when the resource is true, and keeps C checked when
                // it is false.
                for (int i = 0; i < BindRoomItemAdapter.this.relations.size(); i++) {
                    if (clickedPosition == i) {
                        if (deselectable) {
                            if (BindRoomItemAdapter.this.relations.get(clickedPosition).isChecked()) {
                                BindRoomItemAdapter.this.relations.get(clickedPosition).setChecked(false);
                            } else {
                                BindRoomItemAdapter.this.relations.get(clickedPosition).setChecked(true);
                            }
                        } else {
                            BindRoomItemAdapter.this.relations.get(clickedPosition).setChecked(true);
                        }
                    } else {
                        BindRoomItemAdapter.this.relations.get(i).setChecked(false);
                    }
                }
                // A full refresh is needed because the previously checked row also changed.
                BindRoomItemAdapter.this.notifyDataSetChanged();
                if (BindRoomItemAdapter.this.listener != null) {
                    // The listener receives the tapped entry even when that tap has just unchecked
                    // it.
                    BindRoomItemAdapter.this.listener.onItemClick(BindRoomItemAdapter.this.relations.get(clickedPosition));
                }
            }
        });
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_bind_room, null));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        // Only one listener is held, so a new call replaces the previous one.
        this.listener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            // The label is looked up once per holder and reused on every bind.
            this.textView = itemView.findViewById(R.id.tv_bind_room);
        }
    }
}
