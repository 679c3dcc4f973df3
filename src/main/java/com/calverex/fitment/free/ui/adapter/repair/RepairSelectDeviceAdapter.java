/*
 * Shows DeviceBean items for picking a single device, with icon, name, online state and a check
 * icon. The pick is remembered as selectedDevId rather than as a position, so it survives
 * setDevices and stays checked if a device with that id is in the new list. Only online devices
 * can be picked, and only while a listener is set; a tap records the id and calls
 * onDeviceSelected.
 */
package com.calverex.fitment.free.ui.adapter.repair;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calverex.fitment.free.R;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

public class RepairSelectDeviceAdapter extends RecyclerView.Adapter<RepairSelectDeviceAdapter.RepairSelectDeviceViewHolder> {
    private Context context;
    private SelectDeviceListener listener;
    /**
     * Null until the first pick; an empty value matches no row, so nothing is checked.
     */
    private String selectedDevId;

    public interface SelectDeviceListener{
        void onDeviceSelected(DeviceBean bean);
    }

    private List<DeviceBean> devices = new ArrayList<>();

    public RepairSelectDeviceAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }



    @Override
    public void onBindViewHolder(@NonNull RepairSelectDeviceViewHolder repairSelectDeviceViewHolder, int position) {
        // Each bind reads the icon, name and online state straight from the device, with no
        // fallback for missing values.
        DeviceBean device = devices.get(position);
        repairSelectDeviceViewHolder.iconView.setImageURI(device.getIconUrl());
        repairSelectDeviceViewHolder.nameView.setText(device.getName());

        if (device.getIsOnline()) {
            repairSelectDeviceViewHolder.statusView.setText(context.getResources().getString(R.string.e));
            repairSelectDeviceViewHolder.statusView.setTextColor(context.getResources().getColor(R.color.n));
        } else {
            repairSelectDeviceViewHolder.statusView.setText(context.getResources().getString(R.string.d));
            repairSelectDeviceViewHolder.statusView.setTextColor(context.getResources().getColor(R.color.o));
        }

        // Offline rows always get repair_unselect_device. Online rows get thing_task_home_select
        // when their id equals selectedDevId, and repair_select_device otherwise.
        if (device.getIsOnline()) {
            if (!TextUtils.isEmpty(selectedDevId) && TextUtils.equals(device.getDevId(),selectedDevId)) {
                repairSelectDeviceViewHolder.checkView.setImageResource(R.drawable.thing_task_home_select);
            } else {
                repairSelectDeviceViewHolder.checkView.setImageResource(R.drawable.repair_select_device);
            }
        } else {
            repairSelectDeviceViewHolder.checkView.setImageResource(R.drawable.repair_unselect_device);
        }

        // The click does not notify the adapter, so the check icons of the old and new picks
        // change only on the next bind of those rows, such as after setDevices.
        repairSelectDeviceViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (device.getIsOnline()) {
                    if (listener != null) {
                        // The id is stored only when a listener exists, so without one, taps on
                        // online devices leave the selection unchanged.
                        selectedDevId = device.getDevId();
                        listener.onDeviceSelected(device);
                    }
                }
            }
        });
    }

    @NonNull
    @Override
    public RepairSelectDeviceViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.O, viewGroup, false);
        return new RepairSelectDeviceViewHolder(view);
    }

    public class RepairSelectDeviceViewHolder extends RecyclerView.ViewHolder{
        private SimpleDraweeView iconView;
        private TextView nameView,statusView;
        private ImageView checkView;
        public RepairSelectDeviceViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.J0);
            nameView = itemView.findViewById(R.id.m1);
            statusView = itemView.findViewById(R.id.o1);
            checkView = itemView.findViewById(R.id.I);
        }
    }

    /**
     * Always clears first, so null or an empty list empties the adapter. The entries are copied,
     * and the full redraw also refreshes every check icon against the current selectedDevId.
     */
    public void setDevices(List<DeviceBean> devices){
        this.devices.clear();
        if (devices != null && devices.size() > 0) {
            this.devices.addAll(devices);
        }
        notifyDataSetChanged();
    }

    public void setListener(SelectDeviceListener listener){
        this.listener = listener;
    }
}
