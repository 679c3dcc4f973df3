/*
 * Lists task rooms, each with a name and a coloured status label, plus a time and an action view
 * for statuses 6 and 10. updateData copies a new list in. onBindViewHolder stores each room as the
 * item view's tag, so the single shared itemClick listener can read the bound room back from the
 * tapped view. It then forwards that room to the OnItemClick set through setOnItemClickListener.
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
import com.calverex.fitment.sdk.api.task.bean.TaskRoomBean;
import com.calverex.fitmentsdk.free.api.utli.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class HotelTaskAdapter extends RecyclerView.Adapter<HotelTaskAdapter.HotelTaskViewHolder> {

    private final Context context;
    private final List<TaskRoomBean> taskRooms;
    private OnItemClick itemClickListener;
    /**
     * Selects the alternative labels for statuses 2 and 3, the same choice HotelRoomItemAdapter
     * makes for its items.
     */
    private final boolean inSelectMode;

    public HotelTaskAdapter(Context context, boolean inSelectMode) {
        this.context = context;
        this.inSelectMode = inSelectMode;
        this.taskRooms = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return taskRooms.size();
    }

    @Override
    public void onBindViewHolder(@NonNull HotelTaskViewHolder hotelTaskViewHolder, int i) {

        TaskRoomBean taskRoom = taskRooms.get(i);
        // itemClick reads the room back from this tag, so it is set on every bind, recycled views
        // included.
        hotelTaskViewHolder.itemView.setTag(taskRoom);

        hotelTaskViewHolder.nameView.setText(taskRoom.getRoomName());

        // Statuses 6 and 10 are handled alike and are the only ones given a time, formatted from
        // getGmtModified. Values other than 2, 3, 5, 6 and 10 match no case and get no text or
        // colour here.
        switch (taskRoom.getStatus()) {
            case 2: {
                hotelTaskViewHolder.statusView.setTextColor(context.getResources().getColor(R.color.b));
                if (inSelectMode) {
                    hotelTaskViewHolder.statusView.setText(context.getResources().getString(R.string.r));
                } else {
                    hotelTaskViewHolder.statusView.setText(context.getResources().getString(R.string.B));
                }
                break;
            }

            case 3: {
                hotelTaskViewHolder.statusView.setTextColor(context.getResources().getColor(R.color.c));
                if (inSelectMode) {
                    hotelTaskViewHolder.statusView.setText(context.getResources().getString(R.string.D));
                } else {
                    hotelTaskViewHolder.statusView.setText(context.getResources().getString(R.string.A));
                }
                break;
            }

            case 5: {
                hotelTaskViewHolder.statusView.setTextColor(context.getResources().getColor(R.color.b));
                hotelTaskViewHolder.statusView.setText(context.getResources().getString(R.string.y));
                break;
            }

            case 6:
            case 10: {
                hotelTaskViewHolder.statusView.setTextColor(context.getResources().getColor(R.color.a));
                hotelTaskViewHolder.statusView.setText(context.getResources().getString(R.string.z));
                hotelTaskViewHolder.timeView.setText(DateUtil.formatDate("yyyy-MM-dd HH:mm:ss", taskRoom.getGmtModified()));
                break;
            }
        }


        // Visibility is set on every bind because views are recycled. Without this, a row reused
        // from a status 6 or 10 item would keep showing its time and action views.
        if (taskRoom.getStatus() == 10 || taskRoom.getStatus() == 6) {
            hotelTaskViewHolder.timeView.setVisibility(View.VISIBLE);
            hotelTaskViewHolder.actionView.setVisibility(View.VISIBLE);
        } else {
            hotelTaskViewHolder.timeView.setVisibility(View.GONE);
            hotelTaskViewHolder.actionView.setVisibility(View.GONE);
        }

        // One listener instance serves all rows and tells them apart only through the view tag.
        hotelTaskViewHolder.itemView.setOnClickListener(itemClick);

    }

    @NonNull
    @Override
    public HotelTaskViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new HotelTaskViewHolder(LayoutInflater.from(context).inflate(R.layout.n, viewGroup, false));
    }

    public void setOnItemClickListener(OnItemClick l) {
        itemClickListener = l;
    }

    /**
     * Does nothing while no OnItemClick is set. The listener can be replaced at any time, and the
     * next tap uses the current one.
     */
    private final View.OnClickListener itemClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick((TaskRoomBean) v.getTag());
            }
        }
    };

    /**
     * A null list empties the adapter rather than failing. The list is copied, so later changes to
     * the caller's list do not show until updateData runs again.
     */
    public void updateData(List<TaskRoomBean> taskRooms) {
        this.taskRooms.clear();
        if (taskRooms != null) {
            this.taskRooms.addAll(taskRooms);
        }
        notifyDataSetChanged();
    }

    public interface OnItemClick {
        void onItemClick(TaskRoomBean taskRoom);
    }

    public class HotelTaskViewHolder extends RecyclerView.ViewHolder {

        private final TextView nameView;
        private final TextView statusView;
        private final TextView timeView;
        private final TextView actionView;

        public HotelTaskViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.S);
            statusView = (TextView) itemView.findViewById(R.id.V);
            timeView = (TextView) itemView.findViewById(R.id.J);
            actionView = (TextView) itemView.findViewById(R.id.I);
        }

    }
}
