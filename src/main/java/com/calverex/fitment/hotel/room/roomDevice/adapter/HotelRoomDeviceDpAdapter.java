/*
 * Shows a list of SwitchDpUiBean items, each row with a name and an on/off switch icon chosen from
 * the bean's enable state. setDataList replaces the list and redraws every row. On each bind, the
 * row container and the switch icon get the bean as their view tag. Two shared listeners read that
 * tag and forward a row tap to onDpClick and a switch tap to onSwitchClick on the registered
 * OnDpItemClick.
 */
package com.calverex.fitment.hotel.room.roomDevice.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calverex.fitment.hotel.R;
import com.calverex.fitment.hotel.room.roomDevice.bean.PositionsBean;
import com.calverex.fitment.hotel.room.roomDevice.bean.SwitchDpUiBean;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.List;

public class HotelRoomDeviceDpAdapter extends RecyclerView.Adapter<HotelRoomDeviceDpAdapter.HotelDeviceDpViewHolder> {

    private Context context;
    private List<SwitchDpUiBean> dataList;


    public HotelRoomDeviceDpAdapter(Context context, int columnCount,
                                    List<PositionsBean> positions, DeviceBean deviceBean) {
        this.context = context;
        this.mode = columnCount;
    }

    public void setDataList(List<SwitchDpUiBean> dpUiBeanList) {
        dataList = dpUiBeanList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // dataList stays null until setDataList is called, so the list must be set before the
        // RecyclerView asks for a count.
        return dataList.size();
    }

    /**
     * One listener instance serves every row; the bean comes from the view tag, so a recycled view
     * reports whichever bean it was last bound to.
     */
    private View.OnClickListener dpClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            SwitchDpUiBean bean = (SwitchDpUiBean) view.getTag();
            if (onDpItemClick != null) {
                onDpItemClick.onDpClick(bean);
            }
        }
    };

    private View.OnClickListener switchClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            SwitchDpUiBean bean = (SwitchDpUiBean) view.getTag();
            if (onDpItemClick != null) {
                onDpItemClick.onSwitchClick(bean);
            }
        }
    };

    private int mode;

    @Override
    public void onBindViewHolder(@NonNull HotelDeviceDpViewHolder holder, int position) {
        SwitchDpUiBean bean = dataList.get(position);
        // A name starting with "DefaultDpName", such as "DefaultDpName2", is replaced by a fixed
        // string resource in its own color; a null or empty name skips this check and is set as
        // is.
        if (!TextUtils.isEmpty(bean.getDpName()) && bean.getDpName().startsWith("DefaultDpName")) {
            holder.nameText.setText(context.getResources().getString(R.string.P));
            holder.nameText.setTextColor(context.getResources().getColor(R.color.g));
        } else {
            holder.nameText.setText(bean.getDpName());
            holder.nameText.setTextColor(context.getResources().getColor(R.color.e));
        }

        if (bean.isEnable()) {
            holder.switchIcon.setImageResource(R.drawable.hotel_device_switch_on);
        } else {
            holder.switchIcon.setImageResource(R.drawable.hotel_device_switch_off);
        }
        // Tags are reset on every bind so clicks on recycled views carry the current bean rather
        // than the one from an earlier position.
        holder.container.setTag(bean);
        holder.container.setOnClickListener(dpClickListener);
        holder.switchIcon.setTag(bean);
        holder.switchIcon.setOnClickListener(switchClickListener);
    }

    @NonNull
    @Override
    public HotelDeviceDpViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new HotelDeviceDpViewHolder(LayoutInflater.from(context).inflate(R.layout.l, viewGroup, false));
    }


    class HotelDeviceDpViewHolder extends RecyclerView.ViewHolder {

        private TextView nameText;

        private ImageView switchIcon;

        private LinearLayout container;

        public HotelDeviceDpViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.N);
            switchIcon = itemView.findViewById(R.id.i);
            container = itemView.findViewById(R.id.n);
        }
    }

    /**
     * Left null, taps on rows and switches are ignored.
     */
    private OnDpItemClick onDpItemClick;

    public void setOnDpItemClick(OnDpItemClick onDpItemClick) {
        this.onDpItemClick = onDpItemClick;
    }

    public interface OnDpItemClick {
        void onSwitchClick(SwitchDpUiBean bean);

        void onDpClick(SwitchDpUiBean bean);
    }
}
