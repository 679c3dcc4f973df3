/*
 * RecyclerView adapter that lists a task's rooms followed by one footer row. updateData replaces
 * the list and refreshes everything. The last position is always the footer, whose visibility
 * follows footerVisible. Every other row shows a room's address and a status label chosen from the
 * room status, the source value and whether the task type is "DISMANTLE". All room rows share one
 * click handler, which reads the room back from the row's tag and passes it to the registered
 * listener.
 */
package com.calverex.fitment.apartment.project.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calverex.fitment.apartment.R;
import com.calverex.fitment.apartment.project.bean.TaskRoomBean;
import com.calverex.fitment.base.data.TaskBean;

import java.util.ArrayList;
import java.util.List;

public class ApartmentRoomListAdapter extends RecyclerView.Adapter {

    private Context context;

    private LayoutInflater inflater;
    private List<TaskRoomBean> rooms = new ArrayList<>();
    private TaskBean taskBean;
    private int source;

    /**
     * Decides whether the footer row is VISIBLE or GONE when it is bound.
     */
    private boolean footerVisible = false;

    private OnItemClickListener itemClickListener = null;

    public ApartmentRoomListAdapter(Context context, int source, TaskBean taskBean){
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.taskBean = taskBean;
        this.source = source;
    }

    @Override
    public int getItemCount() {
        // The footer exists only when there are rooms: 3 rooms give 4 items, with positions 0 to 2
        // as rooms and 3 as the footer, while an empty list gives 0.
        if (this.rooms.size() > 0){
            return this.rooms.size() + 1;
        }
        return this.rooms.size();
    }

    @Override
    public int getItemViewType(int position) {
        // the last position is the footer
        if (position + 1 == getItemCount()){
            // Type 1 is the footer and type 0 is a room, and onCreateViewHolder must use the same
            // values.
            return 1;
        }
        return 0;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder){
            ViewHolder viewHolder = (ViewHolder) holder;
            // One shared listener serves all rows, because the clicked room comes from the tag set
            // in bind.
            viewHolder.itemView.setOnClickListener(itemClickHandler);
            // The footer is last, so every room-row position indexes into rooms.
            viewHolder.bind(context, this.rooms.get(position), this.source, this.taskBean);
        } else if (holder instanceof FooterViewHolder){
            if (footerVisible) {
                holder.itemView.setVisibility(View.VISIBLE);
            } else {
                holder.itemView.setVisibility(View.GONE);
            }
        }
    }



    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than 0 creates the footer holder.
        if (viewType == 0) {
            return new ViewHolder(this.inflater.inflate(R.layout.g, parent, false));
        }
        return new FooterViewHolder(LayoutInflater.from(context).inflate(R.layout.e, parent, false));
    }

    /**
     * Does nothing until setOnItemClickListener supplies a listener.
     */
    private View.OnClickListener itemClickHandler = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (null != itemClickListener){
                itemClickListener.onItemClick((TaskRoomBean) view.getTag());
            }
        }
    };

    /**
     * The rooms are copied into this adapter's own list, so later changes to the caller's list are
     * not shown until the next call.
     */
    public void updateData(List<TaskRoomBean> roomBeans){
        this.rooms.clear();
        this.rooms.addAll(roomBeans);
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView addressText;
        private TextView statusText;
        private ImageView iconView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            addressText = itemView.findViewById(R.id.D);
            statusText = itemView.findViewById(R.id.F);
            iconView = itemView.findViewById(R.id.n);
        }

        public void bind(Context context, TaskRoomBean taskRoomBean, int source, TaskBean taskBean){
            // The tag carries the room to the shared click handler.
            itemView.setTag(taskRoomBean);
            addressText.setText(taskRoomBean.getRoomAddress());
            // Null taskBean counts as not dismantling.
            boolean dismantleMode = taskBean != null && TextUtils.equals(taskBean.getType(), "DISMANTLE");
            // Statuses other than 2, 3 and 6 show no status text and no icon.
            switch (taskRoomBean.getRoomStatus()){
                // The source value picks the label for 1 or 9, then dismantle mode overrides it
                // because it is applied afterwards.
                case 2:
                    if (source == 1){
                        statusText.setText(context.getString(R.string.J));
                    } else if (source == 9){
                        statusText.setText(context.getString(R.string.m));
                    }
                    if (dismantleMode){
                        statusText.setText(context.getString(R.string.l));
                    }
                    iconView.setVisibility(View.GONE);
                    statusText.setTextColor(context.getResources().getColor(R.color.g));
                    break;
                case 3:
                    statusText.setText(context.getString(R.string.H));
                    iconView.setVisibility(View.VISIBLE);
                    iconView.setBackgroundResource(R.drawable.group);
                    // Statuses 3 and 6 style the label with a text appearance, whereas status 2
                    // sets only a color.
                    statusText.setTextAppearance(R.style.b);
                    break;
                case 6:
                    // Dismantle tasks use a different label for the same status.
                    statusText.setText(dismantleMode ? context.getString(R.string.g) : context.getString(R.string.I));
                    iconView.setVisibility(View.VISIBLE);
                    iconView.setBackgroundResource(R.drawable.online);
                    statusText.setTextAppearance(R.style.a);
                    break;
                default:
                    statusText.setText("");
                    iconView.setVisibility(View.GONE);
                    break;
            }
        }


    }

    static class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View v) {
            super(v);
        }
    }

    /**
     * Receives the room that was stored on the clicked row by bind.
     */
    public interface OnItemClickListener {
        void onItemClick(TaskRoomBean roomBean);
    }
}
