/*
 * Backs a RecyclerView list of position beans for batch removal and tracks which device ids are
 * selected. Each row draws its icon and name from the SDK device cache when the device is there,
 * and from the bean otherwise. Rows whose device and mesh are both offline are disabled, masked
 * and lose their checkbox. A row tap reaches toggleSelect through the shared click listener and
 * the bean stored as the view tag. Every selection change rebinds the whole list and reports an
 * all/some/none code to the callback. getRemovableIds turns the selection into the ids that pass
 * the mesh-offline check.
 */
package com.calverex.fitment.free.ui.activity.repair.batchremove.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calverex.fitment.free.R;
import com.calverex.fitment.free.ui.activity.repair.batchremove.callback.DeviceSelectStatusCall;
import com.calverex.fitment.sdk.bean.ThingFitmentPositionBean;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.uispecs.component.CheckBoxWithAnim;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class BatchRemoveDeviceAdapter extends RecyclerView.Adapter<BatchRemoveDeviceAdapter.BatchRemoveDeviceViewHolder> {

    public static class BatchRemoveDeviceViewHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView icon;
        TextView statusText;
        TextView nameText;
        TextView offlineText;
        CheckBoxWithAnim checkBox;
        ImageView maskView;
        TextView positionText;

        public BatchRemoveDeviceViewHolder(@NotNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.J0);
            statusText = itemView.findViewById(R.id.o1);
            nameText = itemView.findViewById(R.id.m1);
            offlineText = itemView.findViewById(R.id.n1);
            checkBox = itemView.findViewById(R.id.e);
            // A non-clickable checkbox does not consume the touch, so a tap anywhere on the row
            // reaches the row's click listener.
            checkBox.setClickable(false);
            maskView = itemView.findViewById(R.id.H);
            positionText = itemView.findViewById(R.id.k1);//位置
        }
    }

    private final LayoutInflater inflater;
    private final Context context;
    private final List<ThingFitmentPositionBean> devices = new ArrayList<>();
    /**
     * Holds resolved device ids (the SDK devId when cached, otherwise the bean's id), not beans;
     * every membership check in this class uses that same resolution.
     */
    private List<String> selectedIds = new ArrayList<>();
    // 可删除的id
    private final List<String> removableIds = new ArrayList<>();
    private DeviceSelectStatusCall callback;
    /**
     * Id of the row most recently toggled; the next bind of that row passes true as the second
     * checkbox argument and then clears it.
     */
    private String lastSelectedId;
    private final boolean selectable;

    public BatchRemoveDeviceAdapter(Context context, boolean selectable) {
        this.context = context;
        this.selectable = selectable;
        this.inflater = LayoutInflater.from(context);
    }


    /**
     * Returns true only when the device is in the SDK cache and offline, has a non-empty mesh id,
     * and the mesh's own bean is also in the cache and offline. An offline device with no mesh id,
     * or whose mesh bean is missing, counts as not mesh-offline.
     */
    private boolean isMeshOffline(String deviceId) {
        boolean result = false;
        DeviceBean deviceBeanOriginal = ThingHomeSdk.getDataInstance().getDeviceBean(deviceId);
        if (deviceBeanOriginal != null && !deviceBeanOriginal.getIsOnline()) {
            if(!TextUtils.isEmpty(deviceBeanOriginal.getMeshId())) {
                DeviceBean deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(deviceBeanOriginal.getMeshId());
                if(deviceBean != null && !deviceBean.getIsOnline()) result = true;
            }
        }
        return result;
    }

    /**
     * Returns null for a null bean; otherwise the cached device's devId, falling back to the
     * bean's own device id when the SDK has no bean for it.
     */
    private String resolveDeviceId(ThingFitmentPositionBean roomDeviceBean) {
        if (roomDeviceBean == null) return null;
        DeviceBean deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(roomDeviceBean.getDeviceId());
        return deviceBean != null ? deviceBean.getDevId() : roomDeviceBean.getDeviceId();
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    /**
     * "All selected" is decided by comparing counts with the device list size, not by matching
     * ids.
     */
    public void notifySelectStatus() {
        if (callback != null && selectedIds != null) {
            if (selectedIds.isEmpty()) {
                // 2: 未选中任何设备
                callback.onSelectStatusChanged(2);
            } else if (selectedIds.size() == devices.size()) {
                // 0: 全部选中
                callback.onSelectStatusChanged(0);
            } else {
                // 1: 部分选中
                callback.onSelectStatusChanged(1);
            }
        }
    }

    /**
     * Mesh-offline devices stay in selectedIds, for example after selectAll, and are only dropped
     * here; with {A, B} selected and B mesh-offline, the result is [A].
     */
    public List<String> getRemovableIds() {
        removableIds.clear();
        if (selectedIds != null) {
            for (String item : selectedIds) {
                if(!isMeshOffline(item)) {
                    removableIds.add(item);
                }
            }
        }
        return removableIds;
    }

    @Override
    public void onBindViewHolder(@NotNull BatchRemoveDeviceViewHolder holder, int position) {
        ThingFitmentPositionBean roomDeviceBean = devices.get(position);
        if (roomDeviceBean == null) {
            return;
        }
        String iconUrl = null;
        String deviceName = null;
        //优先使用SDK中的设备信息
        DeviceBean device = ThingHomeSdk.getDataInstance().getDeviceBean(roomDeviceBean.getDeviceId());
        if (device != null) {
            iconUrl = device.getIconUrl();
            deviceName = device.getName();
        }else {
            iconUrl = roomDeviceBean.getIcon();
            deviceName = roomDeviceBean.getDeviceName();
        }
        holder.icon.setImageURI(iconUrl);
        holder.nameText.setText(deviceName);

        //显示设备在线状态
        if(device != null && device.getIsOnline()){
            holder.statusText.setVisibility(View.VISIBLE);
            holder.statusText.setText(context.getResources().getString(R.string.e));
            holder.statusText.setTextColor(context.getResources().getColor(R.color.n));
        }else {
            holder.statusText.setVisibility(View.VISIBLE);
            holder.statusText.setText(context.getResources().getString(R.string.d));
            holder.statusText.setTextColor(context.getResources().getColor(R.color.o));
        }
        //mesh离线
        String deviceId = resolveDeviceId(roomDeviceBean);
        if(isMeshOffline(deviceId)){
            holder.offlineText.setVisibility(View.VISIBLE);
            holder.itemView.setEnabled(false);
            holder.nameText.setTextColor(ContextCompat.getColor(context, R.color.u));
            holder.maskView.setVisibility(View.VISIBLE);
            holder.checkBox.setVisibility(View.INVISIBLE);
            holder.positionText.setVisibility(View.GONE);
        }else {
            holder.offlineText.setVisibility(View.GONE);
            holder.itemView.setEnabled(true);
            holder.nameText.setTextColor(ContextCompat.getColor(context, R.color.t));
            holder.maskView.setVisibility(View.INVISIBLE);
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.positionText.setVisibility(View.VISIBLE);
        }

        // A null position name falls back to a fixed resource string, which is appended after a
        // prefix string.
        String positionName = (roomDeviceBean.getPositionName() != null ? roomDeviceBean.getPositionName() : context.getResources().getString(R.string.Y));
        holder.positionText.setText(context.getResources().getString(R.string.d3) + positionName);

        // The second argument is true only for the row that was just toggled and is still
        // selected; every other row passes false.
        if (selectedIds.contains(deviceId)) {
            holder.checkBox.v(true,
                    lastSelectedId != null && TextUtils.equals(deviceId, lastSelectedId));
        } else {
            holder.checkBox.v(false, false);
        }
        // Cleared after the first bind of that row, so later rebinds from scrolling or refreshes
        // pass false.
        if (TextUtils.equals(deviceId, lastSelectedId)) {
            lastSelectedId = null;
        }
        // The tag is the only link from a clicked view back to its bean; the listener reads it.
        holder.itemView.setTag(roomDeviceBean);
        holder.itemView.setOnClickListener(itemClickListener);
    }

    @NotNull
    @Override
    public BatchRemoveDeviceViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.K, parent, false);
        return new BatchRemoveDeviceAdapter.BatchRemoveDeviceViewHolder(view);
    }

    /**
     * A null or empty list clears both the devices and the selection. Otherwise the selection
     * keeps only ids still present. For example, if {A, B} is selected and the new list holds B
     * and C, {B} remains.
     */
    public void setDevices(List<ThingFitmentPositionBean> roomDeviceBeans) {
       if((roomDeviceBeans == null || roomDeviceBeans.isEmpty())){
           devices.clear();
           selectedIds.clear();
        }else {
           devices.clear();
           devices.addAll(roomDeviceBeans);
           List<String> temp = new ArrayList<>();
           for (ThingFitmentPositionBean bean : devices) {
               String deviceId = resolveDeviceId(bean);
               if ((selectedIds != null && selectedIds.contains(deviceId))) {
                   temp.add(deviceId);
               }
           }
           if (selectedIds != null) {
               selectedIds.clear();
               selectedIds.addAll(temp);
           }
       }
        notifyDataSetChanged();
        notifySelectStatus();
    }

    /**
     * Every device with a non-empty resolved id is added, including mesh-offline ones, so the
     * count can reach devices.size() and report status 0.
     */
    public void selectAll(boolean selectAll) {
        if (selectedIds != null) {
            selectedIds.clear();
        }
        if (selectAll) {
            for (ThingFitmentPositionBean bean : devices) {
                String deviceId = resolveDeviceId(bean);
                if (!TextUtils.isEmpty(deviceId)) {
                    selectedIds.add(deviceId);
                }
            }
        } else {
            selectedIds.clear();
        }
        notifyDataSetChanged();
        notifySelectStatus();
    }

    /**
     * lastSelectedId is set before the empty-id check. A bean that resolves to an empty id changes
     * no selection but still triggers a full refresh and a status report.
     */
    public void toggleSelect(ThingFitmentPositionBean bean) {
        String deviceId = resolveDeviceId(bean);
        lastSelectedId = deviceId;
        if (!TextUtils.isEmpty(deviceId)) {
            if(!selectedIds.contains(deviceId)){
                selectedIds.add(deviceId);
            }else {
                selectedIds.remove(deviceId);
            }
        }
        notifyDataSetChanged();
        notifySelectStatus();
    }

    public void setCallback(DeviceSelectStatusCall callback) {
        this.callback = callback;
    }

    /**
     * One listener is shared by all rows. Rows disabled for mesh-offline devices do not deliver
     * taps to it, so those devices cannot be toggled by touch.
     */
    private final View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ThingFitmentPositionBean tag = (ThingFitmentPositionBean) v.getTag();
            if (tag == null) {
                return;
            }
            toggleSelect(tag);
        }
    };
}
