/*
 * Shows a list of switch data points, each with a name and an on or off icon chosen from the
 * bean's enable flag. Two shared click listeners serve every row. Each bound view carries its bean
 * as a tag, so a click forwards that bean to the optional OnDpItemClick listener. A click on the
 * row container counts as a name click, and a click on the icon counts as a switch click.
 */
package com.calverex.fitment.nonenet.room.roomdevice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calverex.fitment.nonenet.R;
import com.calverex.fitment.sdk.api.nonenet.bean.NoneNetSwitchDpBean;

import java.util.List;

public class NoneNetDeviceDpAdapter extends RecyclerView.Adapter<NoneNetDeviceDpAdapter.DeviceDpViewHolder> {

    private Context context;
    private OnDpItemClick listener;

    /**
     * Held by reference rather than copied; null counts as an empty list.
     */
    private List<NoneNetSwitchDpBean> dpList;

    public NoneNetDeviceDpAdapter(Context context) {
        this.context = context;
    }

    /**
     * Every row rebinds on each call, including when null is passed, which empties the list.
     */
    public void setDpList(List<NoneNetSwitchDpBean> dpList) {
        this.dpList = dpList;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (dpList == null) {
            return 0;
        }
        return dpList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull DeviceDpViewHolder holder, int position) {
        final NoneNetSwitchDpBean dpBean = dpList.get(position);
        holder.nameText.setText(dpBean.getDpName());
        // The name color is set on every bind, because row views are recycled.
        holder.nameText.setTextColor(context.getResources().getColor(R.color.k));
        if (dpBean.isEnable()) {
            holder.switchIcon.setImageResource(R.drawable.fitment_nonenet_device_switch_on);
        } else {
            holder.switchIcon.setImageResource(R.drawable.fitment_nonenet_device_switch_off);
        }
        // Tags are rewritten on each bind so that a recycled view reports its current bean when
        // clicked.
        holder.container.setTag(dpBean);
        holder.container.setOnClickListener(nameClickListener);
        holder.switchIcon.setTag(dpBean);
        holder.switchIcon.setOnClickListener(switchClickListener);
    }

    @NonNull
    @Override
    public DeviceDpViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.q, parent, false);
        return new DeviceDpViewHolder(view);
    }

    /**
     * Clicks are ignored while no listener is set; the same holds for the name listener below.
     */
    private View.OnClickListener switchClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onDpSwitchClick((NoneNetSwitchDpBean) v.getTag());
            }
        }
    };

    private View.OnClickListener nameClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onDpNameClick((NoneNetSwitchDpBean) v.getTag());
            }
        }
    };

    public void setOnDpItemClickListener(OnDpItemClick l) {
        this.listener = l;
    }

    public interface OnDpItemClick {
        void onDpSwitchClick(NoneNetSwitchDpBean dpBean);
        void onDpNameClick(NoneNetSwitchDpBean dpBean);
    }

    class DeviceDpViewHolder extends RecyclerView.ViewHolder {
        private TextView nameText;
        private ImageView switchIcon;
        private LinearLayout container;

        public DeviceDpViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.n0);
            switchIcon = itemView.findViewById(R.id.s);
            container = itemView.findViewById(R.id.y);
        }
    }
}
