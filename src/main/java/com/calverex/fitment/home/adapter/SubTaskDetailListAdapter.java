/*
 * Lists the sub-records of a task. Each row shows the room name with the search keyword
 * highlighted, the record or project name, and a status whose wording and color depend on the
 * status code. The list and the keyword come from the constructor or from setRecords and are read
 * only at bind time. Tapping a row passes its record to the registered OnItemClick, if there is
 * one.
 */
package com.calverex.fitment.home.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calverex.fitment.home.R;
import com.calverex.fitment.home.model.bean.TaskSubRecord;
import com.calverex.fitmentsdk.free.api.utli.TaskStateName;

import java.util.List;

public class SubTaskDetailListAdapter extends RecyclerView.Adapter<SubTaskDetailListAdapter.CustomViewHolder> {

    public interface OnItemClick {
        void onRecordSelected(TaskSubRecord task);
    }

    static class CustomViewHolder extends RecyclerView.ViewHolder {
        private TextView roomNameView;
        private TextView statusView;
        private TextView recordNameView;

        CustomViewHolder(@NonNull View itemView) {
            super(itemView);
            roomNameView = itemView.findViewById(R.id.tv_item_sub_task_detail_room_name);
            recordNameView = itemView.findViewById(R.id.tv_item_home_task_name);
            statusView = itemView.findViewById(R.id.tv_item_sub_task_detail_status);
        }
    }

    private Context context;
    /**
     * When true, the status text comes from getRepairStatusName instead of getTaskStateName.
     */
    private boolean isCompleteMode;
    /**
     * Null until setRecords supplies one; a null keyword means nothing is highlighted.
     */
    private String keyword;
    private List<TaskSubRecord> records;
    private OnItemClick onItemClickListener;

    public SubTaskDetailListAdapter(Context context, boolean isCompleteMode, List<TaskSubRecord> records) {
        this.context = context;
        this.records = records;
        this.isCompleteMode = isCompleteMode;
    }

    private void onRecordClick(TaskSubRecord task, View view) {
        if (onItemClickListener != null) {
            onItemClickListener.onRecordSelected(task);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can exist before any records arrive.
        return records == null ? 0 : records.size();
    }

    @Override
    public void onBindViewHolder(@NonNull CustomViewHolder holder, int position) {
        TaskSubRecord task = records.get(position);
        String roomName;
        // An empty or null room name shows the placeholder R.string.j, and the keyword is matched
        // against that placeholder too.
        if (TextUtils.isEmpty(task.getRoomName())) {
            roomName = context.
                    getResources().getString(R.string.j);
        } else {
            roomName = task.getRoomName();
        }
        // Highlight the search keyword inside the room name
        int index = keyword == null ? -1 : roomName.indexOf(keyword);
        // Only the first match is colored and matching is case-sensitive: for room name Room 12
        // and keyword 12, indexOf gives 5 and the span covers 5 to 7.
        if (index != -1) {
            SpannableString style = new SpannableString(roomName);
            style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.f)), index, index + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.roomNameView.setText(style);
        } else {
            holder.roomNameView.setText(roomName);
        }
        String statusText;
        if (!isCompleteMode) {
            statusText = TaskStateName.INSTANCE.getTaskStateName(task.getStatus());
        } else {
            statusText = TaskStateName.INSTANCE.getRepairStatusName(task.getStatus());
        }
        holder.statusView.setText(statusText);
        holder.recordNameView.setText(TextUtils.isEmpty(task.getRecordName()) ? task.getProjectName() : task.getRecordName());
        // Statuses 2, 3, 4, 31 and 32 use color i, and statuses 6 and 10 use color e; any other
        // status keeps whatever color the recycled view had last.
        switch (task.getStatus()) {
            case 2:
            case 3:
            case 4:
                holder.statusView.setTextColor(context.getResources().getColor(R.color.i));
                break;
            case 6:
            case 10:
                holder.statusView.setTextColor(context.getResources().getColor(R.color.e));
                break;
            case 31:
            case 32:
                holder.statusView.setTextColor(context.getResources().getColor(R.color.i));
                break;
        }
        holder.itemView.setOnClickListener(v -> onRecordClick(task, v));
    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.h, parent, false);
        return new CustomViewHolder(itemView);
    }

    public void setOnItemClickListener(OnItemClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Replaces both values without notifying the adapter, so the rows change only after a separate
     * refresh.
     */
    public void setRecords(List<TaskSubRecord> records, String keyword) {
        this.records = records;
        this.keyword = keyword;
    }
}
