/*
 * Renders the task list: each row shows a room name, a sync-state label, either a sync icon or a
 * modified time, a status label, and an upload-log button that appears only when the bean allows
 * it. Row taps and upload taps go to the one OnItemClickListener; until setOnItemClickListener is
 * called, taps do nothing. updateData swaps in a new list and redraws every row. isOwner chooses
 * between two label sets for statuses 2 and 3.
 */
package com.calverex.fitment.nonenet.task.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.calverex.fitment.nonenet.R;
import com.calverex.fitment.nonenet.task.bean.NoneNetTaskBean;
import com.calverex.fitment.nonenet.task.bean.SubTaskSyncStatus;
import com.calverex.fitment.nonenet.utils.DateUtil;
import com.calverex.smart.uispecs.component.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class NoneNetTaskAdapter extends RecyclerView.Adapter {
    private List<NoneNetTaskBean> tasks = new ArrayList<>();
    private LayoutInflater inflater;
    private OnItemClickListener itemClickListener = null;
    private Context context;
    /**
     * Fixed at construction; true picks labels o1 and z1, false picks x1 and w1 for statuses 2 and
     * 3.
     */
    private boolean isOwner;

    public NoneNetTaskAdapter(Context context, boolean isOwner) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.isOwner = isOwner;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.w, parent, false));
    }

    /**
     * Looks up the bean again by the position captured at bind time, so the index is only correct
     * while the list matches what was last bound.
     */
    private void onItemClick(int position, View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(position, tasks.get(position));
        }
    }
    private void onUploadLogClick(int position, View view) {
        // The flag is re-checked at click time, so the callback fires only if the bean still
        // allows upload; only its house id is passed on.
        if (itemClickListener != null && tasks.get(position).isCanUploadGateWayLog()) {
            itemClickListener.onUploadLogRequested(tasks.get(position).getHouseId());
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ((ViewHolder) holder).bind(context, tasks.get(position), isOwner);
        // Both listeners are replaced on every bind and capture this position; the lint warning
        // for that is suppressed, and updateData's full redraw rebinds every row after the list
        // changes.
        ViewUtil.i(holder.itemView, view -> onItemClick(position, view));

        // Visibility is set in both branches because recycled holders keep the previous row's
        // state.
        if (tasks.get(position).isCanUploadGateWayLog()) {
            ((ViewHolder) holder).uploadLogButton.setVisibility(View.VISIBLE);
        } else {
            ((ViewHolder) holder).uploadLogButton.setVisibility(View.GONE);
        }
        ((ViewHolder) holder).uploadLogButton.setOnClickListener(view -> onUploadLogClick(position, view));
    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView syncIcon;
        private TextView roomNameView;
        private TextView statusView;
        private TextView uploadLogButton;
        private TextView syncStatusView;
        private TextView timeView;

        /**
         * Both drawables are loaded once per holder and reused on every bind.
         */
        private Drawable unsyncedIcon;
        private Drawable syncedIcon;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            syncIcon = itemView.findViewById(R.id.p);
            roomNameView = itemView.findViewById(R.id.F0);
            statusView = itemView.findViewById(R.id.K0);
            uploadLogButton = itemView.findViewById(R.id.W0);
            syncStatusView = itemView.findViewById(R.id.L0);
            timeView = itemView.findViewById(R.id.N0);
            unsyncedIcon = itemView.getResources().getDrawable(R.drawable.icon_sub_task_no_sync);
            syncedIcon = itemView.getResources().getDrawable(R.drawable.icon_sub_task_sync);
        }

        @SuppressLint("SetTextI18n")
        public void bind(Context context, NoneNetTaskBean bean, boolean isOwner) {
            // The tag gives any code holding the row view access to the bound bean.
            itemView.setTag(bean);
            // 房间名称
            roomNameView.setText(!TextUtils.isEmpty(bean.getRoomName()) ? bean.getRoomName() : context.getResources().getString(R.string.b0));

            // Reset to visible, since the else branch below may have hidden it on an earlier bind
            // of this holder.
            syncStatusView.setVisibility(View.VISIBLE);
            // 大排线同步状态
            if (bean.getSyncStatus() == SubTaskSyncStatus.TASK_SYNC_STATUS_SYNC) {

                syncStatusView.setCompoundDrawablesWithIntrinsicBounds(syncedIcon, null, null, null);
                syncStatusView.setTextColor(ContextCompat.getColor(context, R.color.f));
                syncStatusView.setText(context.getString(R.string.h1));
            } else if (bean.getSyncStatus() == SubTaskSyncStatus.TASK_SYNC_STATUS_UN_SYNC) {
                syncStatusView.setCompoundDrawablesWithIntrinsicBounds(unsyncedIcon, null, null, null);
                syncStatusView.setTextColor(ContextCompat.getColor(context, R.color.h));
                syncStatusView.setText(context.getString(R.string.i1));
            } else {
                // INIT (0) and any value other than 1 or 2 hide the label.
                syncStatusView.setVisibility(View.GONE);
            }
            // Icon shown and time hidden by default; only the status-10 case below reverses them.
            syncIcon.setVisibility(View.VISIBLE);
            timeView.setVisibility(View.GONE);
            // Example: status 10 with sync 2 or 0 shows the time; status 10 with sync 1, or any
            // other status, keeps the icon.
            if (bean.getTaskStatus() == 10 && bean.getSyncStatus() != SubTaskSyncStatus.TASK_SYNC_STATUS_UN_SYNC) {
                // 任务状态为10且不是未同步：隐藏图标，显示修改时间
                syncIcon.setVisibility(View.GONE);
                timeView.setVisibility(View.VISIBLE);
                // The label is string g1 followed by gmtModified formatted as year/month/day and
                // 24-hour time.
                timeView.setText(context.getResources().getString(R.string.g1) + DateUtil.formatDate("yyyy/MM/dd HH:mm:ss", bean.getGmtModified()));
            }
            // Only statuses 2, 3 and 10 set the status text and color. Any other status clears
            // the text.
            switch (bean.getTaskStatus()) {
                // The later setText overrides the earlier one, so the label shown is o1 for an
                // owner and x1 otherwise.
                case 2:
                    statusView.setTextColor(context.getResources().getColor(R.color.i));
                    statusView.setText(context.getResources().getString(R.string.x1));
                    statusView.setText(context.getResources().getString(isOwner ? R.string.o1 : R.string.x1));
                    break;
                case 3:
                    statusView.setTextColor(context.getResources().getColor(R.color.h));
                    statusView.setText(context.getResources().getString(isOwner ? R.string.z1 : R.string.w1));
                    break;
                case 10:
                    statusView.setTextColor(context.getResources().getColor(R.color.f));
                    statusView.setText(context.getResources().getString(R.string.v1));
                    break;
                default:
                    statusView.setText("");
                    break;
            }
        }
    }

    /**
     * Elements are copied into the adapter's own list, so later changes to the caller's list do
     * not show until the next call.
     */
    public void updateData(List<NoneNetTaskBean> newDatas) {
        tasks.clear();
        tasks.addAll(newDatas);
        notifyDataSetChanged();
    }

    /**
     * One listener receives both row taps (position and bean) and upload requests (house id).
     */
    public interface OnItemClickListener {
        void onItemClick(int position, NoneNetTaskBean taskBean);
        void onUploadLogRequested(String houseId);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

}
