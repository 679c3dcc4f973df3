/*
 * Lists devices in a RecyclerView and tracks a multi-select set used for batch removal. Every row
 * shares one click listener. It reads the row's FDeviceBean from the view tag, toggles its
 * SelectedBean in selectedBeans and redraws the whole list. It then tells OnDeviceItemClick
 * whether the selection is empty and whether the selection count has reached the device count. A
 * SelectedBean is identified by its key: the devId alone for gateways, otherwise devId and meshId
 * joined by a colon. A device is only added when a FitmentManager lookup by its devId finds a bean
 * that is both always-real and online, and updateData drops selections whose device is no longer
 * listed.
 */
package com.calverex.fitment.nonenet.room.roomdevice.adapter;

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
import com.calverex.fitment.nonenet.R;
import com.calverex.fitment.sdk.api.nonenet.bean.FDeviceBean;
import com.calverex.fitment.sdk.nonenet.manager.FitmentManager;
import com.calverex.fitment.sdk.nonenet.util.ImageUtil;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class NoneNetRoomBatchRemoveDeviceAdapter extends RecyclerView.Adapter<NoneNetRoomBatchRemoveDeviceAdapter.NoneNetRoomDeviceViewHolder> {

    private Context context;
    private List<FDeviceBean> devices;
    // 进入多选模式后保存选中设备的devId与meshId的关系
    private List<SelectedBean> selectedBeans;
    private OnDeviceItemClick itemClickListener; // 多选模式设备选择监听，选中全部设备后，需要转变为全选按钮状态


    /**
     * Shared by all rows; the tag set in onBindViewHolder supplies the bean, so the listener
     * itself holds no per-row state.
     */
    private View.OnClickListener rowClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            FDeviceBean deviceBean = (FDeviceBean) v.getTag();
            SelectedBean sb = SelectedBean.from(deviceBean);
                // A bean without a devId is never toggled, but the list is still redrawn and the
                // listener still notified.
                if (!TextUtils.isEmpty(sb.getDevId())) {
                    if (!selectedBeans.contains(sb)) {
                        // Selecting goes through selectDevice, so tapping a device that fails the
                        // online check leaves the selection unchanged.
                        selectDevice(deviceBean);
                    } else {
                        // Removal matches by key through SelectedBean.equals, not by object
                        // identity.
                        selectedBeans.remove(sb);
                    }
                }

            notifyDataSetChanged();

            if (null == itemClickListener) {
                return;
            }
            itemClickListener.onSelectionChanged(selectedBeans.size() == 0);

            // onAllSelected fires only on exact count equality: 3 selected among 3 devices
            // triggers it, 2 of 3 does not.
            if (selectedBeans.size() == devices.size()) {
                itemClickListener.onAllSelected();
            }
        }
    };

    public NoneNetRoomBatchRemoveDeviceAdapter(Context context) {
        this.context = context;
        this.devices = new ArrayList<>();
        this.selectedBeans = new ArrayList<>();
    }

    /**
     * 获取devId
     */
    private String getDeviceId(FDeviceBean bean) {
        // Returns an empty string when the bean or its DeviceBean is missing; a DeviceBean whose
        // devId is null still yields null.
        String devId = "";
        if (bean != null) {
            if (bean.getDeviceBean() != null)
                devId = bean.getDeviceBean().getDevId();
        }
        return devId;
    }

    /**
     * True only when FitmentManager finds a bean for the given id and that bean is both
     * always-real and online; a missing bean counts as offline.
     */
    private boolean isGatewayOnline(String gwId) {
        FDeviceBean gwDevice = FitmentManager.getInstance().getGatewayFDeviceBeanByRelId(gwId);
        return gwDevice != null && gwDevice.isAlwaysRealDevice() && gwDevice.isOnline();
    }

    /**
     * 选中设备
     */
    private void selectDevice(FDeviceBean fDeviceBean) {
        DeviceBean deviceBean = fDeviceBean.getDeviceBean();
        // Beans without a DeviceBean or devId are never selected; the add below does not check for
        // an existing entry, while rowClickListener checks contains before calling here.
        if (deviceBean != null && !TextUtils.isEmpty(deviceBean.getDevId())) {
            // 判断网关是否在线
            if (isGatewayOnline(deviceBean.devId)) {
                selectedBeans.add(SelectedBean.from(fDeviceBean));
            }
        }
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    /**
     * Returns the internal list itself, so changes made by the caller show up as row selection on
     * the next bind.
     */
    public List<SelectedBean> getSelectedBeans() {
        return selectedBeans;
    }

    @Override
    public void onBindViewHolder(@NonNull NoneNetRoomDeviceViewHolder holder, int position) {
        FDeviceBean deviceBean = devices.get(position);
        if (null == deviceBean) {
            return;
        }
        // Uses the product config's icon URL when present, otherwise the default icon resource
        // that ImageUtil gives for an empty key.
        if (null != deviceBean.getProductConfigBean() && !TextUtils.isEmpty(deviceBean.getProductConfigBean().getIconUrl())) {
            holder.iconView.setImageURI(deviceBean.getProductConfigBean().getIconUrl());
        } else {
            holder.iconView.setImageResource(ImageUtil.getDeviceIconRes(""));
        }
        holder.nameView.setText(deviceBean.getName());

        // The status label is visible in both branches; only its text and color depend on
        // isOnline.
        if (deviceBean.isOnline()) {
            holder.statusView.setVisibility(View.VISIBLE);
            holder.statusView.setText(context.getResources().getString(R.string.f));
            holder.statusView.setTextColor(context.getResources().getColor(R.color.f));
        } else {
            holder.statusView.setVisibility(View.VISIBLE);
            holder.statusView.setText(context.getResources().getString(R.string.e));
            holder.statusView.setTextColor(context.getResources().getColor(R.color.g));
        }
        // Selected state is looked up by key on each bind, so a freshly built SelectedBean matches
        // the stored one.
        if (selectedBeans.contains(SelectedBean.from(deviceBean))) {
            holder.selectView.setBackgroundResource(R.drawable.thing_task_home_select);
        } else {
            holder.selectView.setBackgroundResource(R.drawable.thing_task_home_unselect);
        }

        if (TextUtils.isEmpty(deviceBean.getRoom())) {
            holder.roomView.setVisibility(View.GONE);
        } else {
            holder.roomView.setVisibility(View.VISIBLE);
            // Room and place detail are joined by a hyphen: room Kitchen with detail North shows
            // Kitchen-North, and an empty detail shows just Kitchen.
            holder.roomView.setText(deviceBean.getRoom() + (!TextUtils.isEmpty(deviceBean.getPlaceDetail()) ? "-" + deviceBean.getPlaceDetail() : ""));
        }

        // rowClickListener reads this tag back, so it is set on every bind to follow view
        // recycling.
        holder.itemView.setTag(deviceBean);
        holder.itemView.setOnClickListener(rowClickListener);
    }

    @NonNull
    @Override
    public NoneNetRoomDeviceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NoneNetRoomDeviceViewHolder(LayoutInflater.from(context).inflate(R.layout.x, parent, false));
    }

    /**
     * 全选
     */
    public void selectAll(boolean checked) {
        if (checked) {
            for (FDeviceBean device : devices) {
                String did = getDeviceId(device);
                selectDevice(device);
            }
        } else {
            selectedBeans.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * A null or empty argument leaves the adapter with no devices and therefore no surviving
     * selection.
     */
    public void updateData(List<FDeviceBean> devices) {
        this.devices.clear();
        if (devices != null && !devices.isEmpty()) {
            this.devices.addAll(devices);
        }

        List<SelectedBean> willSelectedBeans = new ArrayList<>();
        FDeviceBean deviceBean;
        // Selections survive only for devices in the new list: with A and B selected and a new
        // list of B and C, only B stays selected.
        for (Iterator<FDeviceBean> iterator = this.devices.iterator(); iterator.hasNext(); ) {
            deviceBean = iterator.next();
            SelectedBean sb = new SelectedBean();
            if (this.selectedBeans != null && this.selectedBeans.contains(SelectedBean.from(deviceBean))) {
                willSelectedBeans.add(SelectedBean.from(deviceBean));
            }
        }
        this.selectedBeans.clear();
        this.selectedBeans.addAll((Collection<? extends SelectedBean>) willSelectedBeans);
        notifyDataSetChanged();
    }

    public void setItemClickListener(OnDeviceItemClick itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Views are looked up once per holder, so binding does not repeat findViewById.
     */
    static class NoneNetRoomDeviceViewHolder extends RecyclerView.ViewHolder {

        private SimpleDraweeView iconView; // icon
        private TextView statusView; // 离线状态
        private TextView nameView; // 设备名
        private TextView roomView; // 房间名
        private ImageView selectView; // 选中状态


        public NoneNetRoomDeviceViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = (SimpleDraweeView) itemView.findViewById(R.id.S);
            statusView = (TextView) itemView.findViewById(R.id.p0);
            nameView = (TextView) itemView.findViewById(R.id.n0);
            roomView = (TextView) itemView.findViewById(R.id.o0);
            selectView = (ImageView) itemView.findViewById(R.id.r);
        }
    }

    /**
     * 多选设备列表选中 状态 判断
     */
    public static class SelectedBean {
        private String devId;
        private String meshId;
        private boolean gateway;

        /**
         * A null bean, or one without a DeviceBean, yields a SelectedBean with null ids and
         * gateway false.
         */
        public static SelectedBean from(FDeviceBean deviceBean) {
            SelectedBean sb = new SelectedBean();
            if (deviceBean != null && deviceBean.getDeviceBean() != null){
                sb.setGateway(deviceBean.isGateway());
                sb.setDevId(deviceBean.getDeviceBean().getDevId());
                sb.setMeshId(deviceBean.getDeviceBean().getMeshId());
            }
            return sb;
        }

        public String getDevId() {
            return devId;
        }

        /**
         * Gateways key on devId alone; other devices append the meshId, so devId d1 with meshId m2
         * gives d1:m2.
         */
        public String getKey() {
            if (isGateway()) {
                return devId;
            }
            return getDevId() + ":" + getMeshId();
        }

        public String getMeshId() {
            return meshId;
        }

        public boolean isGateway() {
            return gateway;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            SelectedBean that = (SelectedBean) o;
            return getKey().equals(that.getKey());
        }

        public void setDevId(String devId) {
            this.devId = devId;
        }

        public void setGateway(boolean gateway) {
            this.gateway = gateway;
        }

        public void setMeshId(String meshId) {
            this.meshId = meshId;
        }
    }

    public interface OnDeviceItemClick {

        /**
         * Receives true when the selection is now empty.
         */
        void onSelectionChanged(boolean isEmpty);

        void onAllSelected();
    }
}
