/*
 * Feeds a RecyclerView with wrapped device entries. It shows a single placeholder row when the
 * list is empty, and otherwise one row per device, bound by DeviceDelegate. updateData replaces
 * the whole list, and notifyDeviceChanged refreshes the rows of one device by id. Clicks report
 * the DeviceInfoBean of the row, or the wrapper for subtitle clicks.
 */
package com.calverex.fitment.apartment.room.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calverex.fitment.apartment.R;
import com.calverex.fitment.apartment.room.delegate.DeviceDelegate;
import com.calverex.fitment.base.data.TaskBean;
import com.calverex.fitment.sdk.api.hasnet.bean.DeviceInfoBean;

import java.util.ArrayList;
import java.util.List;

public class ApartmentDeviceListAdapter extends RecyclerView.Adapter {
    /**
     * Owned copy of the last list passed to updateData; getItems returns this same list, so edits
     * made through it need a matching notify call.
     */
    private List<DeviceInfoBeanWrapper> items = new ArrayList();
    private LayoutInflater inflater;
    private OnDeviceItemListener listener;
    private Context context;
    private TaskBean task;

    public ApartmentDeviceListAdapter(Context context, TaskBean task) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.task = task;
    }

    /**
     * An empty list still reports one row, the placeholder of view type 0; otherwise the count
     * matches, e.g. 3 items give 3 rows.
     */
    @Override
    public int getItemCount() {
        if (items.size() == 0) {
            return 1;
        }
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (items.size() == 0) {
            return 0;
        }

        if (position == items.size() - 1) {
            return 2;
        }

        return 1;
    }

    public List<DeviceInfoBeanWrapper> getItems() {
        return items;
    }

    public void setOnDeviceItemListener(OnDeviceItemListener listener) {
        this.listener = listener;
    }

    /**
     * Checks every item, so a device listed twice refreshes both rows; devId must not be null
     * because equals is called on it.
     */
    public void notifyDeviceChanged(String devId) {
        for (int i = 0; i < items.size(); i++) {
            if (devId.equals(items.get(i).getDeviceInfo().getDeviceId())) {
                notifyItemChanged(i);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The instanceof check skips the placeholder holder, so position 0 never indexes an empty
        // list.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).bind(context, items.get(position), task);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1 || viewType == 2) {
            ViewHolder vh = new ViewHolder(inflater.inflate(R.layout.f, parent, false));
            // The listener is read only here, when holders are created, so it must be set before
            // rows are created; holders created earlier get no click handling.
            if (listener != null) {
                vh.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onItemClick((DeviceInfoBean) view.getTag());
                    }
                });
                // The delegate's root view is this same itemView, so setListener replaces the
                // click listener set just above; both report the row's device through onItemClick.
                vh.delegate.setListener(listener);
            }
            return vh;
        } else {
            //空
            return new EmptyViewHolder(inflater.inflate(R.layout.h, parent, false));
        }
    }

    /**
     * Copies the elements into the owned list, so later changes to the caller's list have no
     * effect; every row is then rebound.
     */
    public void updateData(List<DeviceInfoBeanWrapper> data) {
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private DeviceDelegate delegate;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            delegate = new DeviceDelegate(itemView.getContext(), itemView);
        }

        public void bind(Context context, DeviceInfoBeanWrapper infoBean, TaskBean task) {
            itemView.setTag(infoBean.getDeviceInfo());
            delegate.bindWrapper(context, infoBean, task);
        }
    }

    static class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public interface OnDeviceItemListener {
        /**
         * 点击详情
         */
        void onRepairClick(DeviceInfoBean item);

        /**
         * 点击绑定按钮
         */
        void onBindClick(DeviceInfoBean item);

        /**
         * 点击任务按钮
         */
        void onTaskClick(DeviceInfoBean item);

        /**
         * 副标题点击回调
         */
        void onSubtitleClick(DeviceInfoBeanWrapper wrapper);

        /**
         * 点击设备
         */
        void onItemClick(DeviceInfoBean deviceInfo);
    }

    /**
     * Pairs a device with optional subtitle text, which DeviceDelegate shows only for categories
     * known to WaterMeterDeviceHelp.
     */
    public static class DeviceInfoBeanWrapper {

        private DeviceInfoBean deviceInfo;
        private String subtitle;

        public DeviceInfoBean getDeviceInfo() {
            return deviceInfo;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setDeviceInfo(DeviceInfoBean deviceInfo) {
            this.deviceInfo = deviceInfo;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }
    }
}
