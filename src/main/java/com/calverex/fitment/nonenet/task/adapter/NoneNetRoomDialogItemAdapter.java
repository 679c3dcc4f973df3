/*
 * Backs a dialog list in which each StatusBean gets one button view whose taps add or remove that
 * bean from a selection list. The button label depends on the bean's task status and on whether
 * the config manager reports a scene task for this gateway. Selected beans are drawn with a
 * highlighted color and background, the rest in gray. updateLists replaces rows and selection
 * together, setSelectedItems replaces only the selection, and every change calls
 * notifyDataSetChanged so each row redraws its state.
 */
package com.calverex.fitment.nonenet.task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calverex.fitment.nonenet.R;
import com.calverex.fitment.sdk.api.model.bean.StatusBean;
import com.calverex.fitment.sdk.nonenet.manager.NoneNetManagerFactory;
import com.calverex.smart.uispecs.component.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class NoneNetRoomDialogItemAdapter extends RecyclerView.Adapter<NoneNetRoomDialogItemAdapter.DialogListViewHolder> {
    private Context context;
    private List<StatusBean> statusList = new ArrayList<>();
    private String gatewayId;
    /**
     * Membership is tested with List.contains, so selection follows StatusBean.equals rather than
     * object identity or list position.
     */
    private List<StatusBean> selectedList = new ArrayList<>();

    public NoneNetRoomDialogItemAdapter(Context context, String gatewayId) {
        this.context = context;
        this.gatewayId = gatewayId;
    }

    /**
     * Returns null for an empty list or an out-of-range position. Statuses 6 and 10 share label v1
     * whatever the gateway; status 3 picks z1 for a scene task and w1 otherwise; every other
     * status picks o1 or x1 the same way. For example, status 3 on a scene-task gateway gives z1,
     * and status 2 on a non-scene gateway gives x1.
     */
    private String getButtonText(int position) {
        if (statusList.isEmpty() || position < 0 || position >= statusList.size()) {
            return null;
        }
        int taskStatus = statusList.get(position).getTaskStatus();
        if (taskStatus == 3) {
            return NoneNetManagerFactory.getConfigManager().isSceneTask(gatewayId) ?
                    context.getString(R.string.z1) : context.getString(R.string.w1);
        }
        if (taskStatus == 6 || taskStatus == 10) {
            return context.getString(R.string.v1);
        }
        return NoneNetManagerFactory.getConfigManager().isSceneTask(gatewayId) ?
                context.getString(R.string.o1) : context.getString(R.string.x1);
    }

    @Override
    public int getItemCount() {
        return statusList.size();
    }

    @NonNull
    @Override
    public DialogListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.u, parent, false);
        return new DialogListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DialogListViewHolder holder, int position) {
        String buttonText = getButtonText(position);
        StatusBean bean = statusList.get(position);
        holder.button.setText(buttonText);
        // Both branches set color and background, because a recycled holder keeps whatever the
        // previous row left on it.
        if (selectedList.contains(bean)) {
            holder.button.setTextColor(context.getResources().getColor(R.color.v));
            holder.button.setBackground(context.getResources().getDrawable(R.drawable.taskhomepage_bt_bg));
        } else {
            holder.button.setTextColor(context.getResources().getColor(R.color.l));
            holder.button.setBackground(context.getResources().getDrawable(R.drawable.taskhomepage_bt_bg_gray));
        }
        // The listener captures the bean bound here, not the position. Toggling it and then
        // redrawing the whole list keeps every row's color in step with selectedList.
        ViewUtil.i(holder.button, new View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                if (selectedList.contains(bean)) {
                    selectedList.remove(bean);
                } else {
                    selectedList.add(bean);
                }
                notifyDataSetChanged();
            }
        });
    }

    static class DialogListViewHolder extends RecyclerView.ViewHolder {
        TextView button;

        public DialogListViewHolder(@NonNull View itemView) {
            super(itemView);
            button = itemView.findViewById(R.id.W);
        }
    }

    /**
     * 设置选中的项
     */
    public void setSelectedItems(List<StatusBean> selectedItems) {
        // Clearing first makes the selection equal the given items; their elements are copied into
        // the adapter's own list, so the caller's list is not held.
        selectedList.clear();
        selectedList.addAll(selectedItems);
        notifyDataSetChanged();
    }

    public void updateLists(List<StatusBean> statusList, List<StatusBean> selectedList) {
        this.statusList.clear();
        this.statusList.addAll(statusList);
        this.selectedList.clear();
        this.selectedList.addAll(selectedList);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list rather than a copy, so it reflects later taps and any caller
     * change alters what the next bind draws.
     */
    public List<StatusBean> getSelectedItems() {
        return selectedList;
    }
}
