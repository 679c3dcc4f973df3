/*
 * Shows completed sub-tasks as rows with a room name and a last-modified time. It reads strings
 * through the application objects of ThingSdk and MicroContext rather than through a Context
 * passed in. Tapping a row passes its CompleteSubTaskBean to the registered listener, if there is
 * one.
 */
package com.calverex.fitment.home.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calverex.fitment.base.data.CompleteSubTaskBean;
import com.calverex.fitment.home.R;
import com.calverex.fitment.home.utils.DateUtil;
import com.calverex.smart.api.MicroContext;
import com.calverex.smart.sdk.ThingSdk;

import java.util.List;

public class TaskDetailListAdapter extends RecyclerView.Adapter<TaskDetailListAdapter.DetailViewHolder> {

    public interface OnItemClick {
        void onSubTaskClick(CompleteSubTaskBean subTask);
    }

    static class DetailViewHolder extends RecyclerView.ViewHolder {
        final TextView roomNameView;
        final TextView dateView;

        DetailViewHolder(@NonNull View view) {
            super(view);
            roomNameView = view.findViewById(R.id.tv_item_task_detail_room_name);
            dateView = view.findViewById(R.id.tv_item_task_detail_date);
        }
    }

    private List<CompleteSubTaskBean> subTasks;
    private OnItemClick onItemClickListener;

    /**
     * Keeps the given list reference; a null list shows no rows.
     */
    public TaskDetailListAdapter(List<CompleteSubTaskBean> subTasks) {
        this.subTasks = subTasks;
    }

    private void onSubTaskClick(CompleteSubTaskBean subTask, View view) {
        if (onItemClickListener != null) {
            onItemClickListener.onSubTaskClick(subTask);
        }
    }

    @Override
    public int getItemCount() {
        return subTasks == null ? 0 : subTasks.size();
    }

    @Override
    public void onBindViewHolder(@NonNull DetailViewHolder holder, int position) {
        CompleteSubTaskBean subTask = subTasks.get(position);
        // An empty or null room name falls back to the placeholder R.string.j.
        holder.roomNameView.setText(
                !TextUtils.isEmpty(
                        subTask.getRoomName()) ?
                        subTask.getRoomName() :
                        ThingSdk.getApplication().getString(R.string.j));
        // The label R.string.n is followed by gmtModified formatted as yyyy-MM-dd HH:mm:ss.
        String dateText = MicroContext.getApplication().getString(R.string.n) +
                DateUtil.format("yyyy-MM-dd HH:mm:ss", subTask.getGmtModified()
                );
        holder.dateView.setText(dateText);
        holder.itemView.setOnClickListener(v -> onSubTaskClick(subTask, v));
    }

    @NonNull
    @Override
    public DetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.g, parent, false);
        return new DetailViewHolder(itemView);
    }

    public void setOnItemClickListener(OnItemClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Replaces the list without notifying the adapter, so the rows change only after a separate
     * refresh.
     */
    public void setSubTasks(List<CompleteSubTaskBean> subTasks) {
        this.subTasks = subTasks;
    }
}
