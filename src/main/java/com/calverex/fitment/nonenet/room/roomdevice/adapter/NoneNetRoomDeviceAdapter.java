/*
 * Binds a list of devices into room-device rows, each with an icon, name, online or offline
 * status, action buttons, a room label, a nested list of switch data points and tag chips. Real
 * devices (isAlwaysRealDevice) and virtual ones take separate display branches. Every bind stores
 * the row's FDeviceBean as the tag of its clickable views, so four shared click handlers read it
 * back and route to the OnDeviceItemClick listener. channelMode changes the virtual-device action
 * text and the flag passed to onVirtualDeviceClick. updateData replaces the whole list, and
 * refreshDevice rebinds one row found by real device id.
 */
package com.calverex.fitment.nonenet.room.roomdevice.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.flexbox.FlexboxLayout;
import com.calverex.fitment.nonenet.R;
import com.calverex.fitment.sdk.api.AbsFitmentService;
import com.calverex.fitment.sdk.api.model.bean.RuleBindConfigBean;
import com.calverex.fitment.sdk.api.nonenet.AbsNoneNetFitmentService;
import com.calverex.fitment.sdk.api.nonenet.bean.FDeviceBean;
import com.calverex.fitment.sdk.api.nonenet.bean.FGatewayDeviceBean;
import com.calverex.fitment.sdk.api.nonenet.bean.NoneNetSwitchDpBean;
import com.calverex.fitment.sdk.nonenet.manager.FitmentManager;
import com.calverex.fitment.sdk.nonenet.manager.NoneNetManagerFactory;
import com.calverex.fitment.sdk.nonenet.util.ImageUtil;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.api.service.MicroServiceManager;
import com.calverex.smart.modular.annotation.ThingRequireApi;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.uispecs.component.util.Utils;
import com.calverex.smart.uispecs.component.util.ViewUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 房间子设备列表适配器
 */
@ThingRequireApi
public class NoneNetRoomDeviceAdapter extends RecyclerView.Adapter<NoneNetRoomDeviceAdapter.NoneNetRoomDeviceViewHolder> {

    /**
     * Set through setItemClickListener; every handler returns early while it is null, so taps do
     * nothing until a listener is set.
     */
    private OnDeviceItemClick itemClickListener;

    /**
     * When true, virtual non-gateway rows show the channel action text and report isChannelMode as
     * true; setChannelMode rebinds all rows when this changes.
     */
    private boolean channelMode;

    private View.OnClickListener itemClickHandler = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (itemClickListener == null) {
                return;
            }
            // The tag is reassigned on every bind, so after recycling it still matches the row's
            // current data; the cast needs every row tag to be an FDeviceBean.
            FDeviceBean deviceBean = (FDeviceBean) v.getTag();
            // 只要是真实设备就进去
            if (deviceBean.isAlwaysRealDevice()) {
                itemClickListener.onDeviceClick(deviceBean);
            }
        }
    };

    /**
     * Primary action handler; its outcome depends on the same checks that chose the action text in
     * onBindViewHolder.
     */
    private View.OnClickListener actionClickHandler = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (itemClickListener == null) {
                return;
            }
            FDeviceBean deviceBean = (FDeviceBean) v.getTag();
            if (deviceBean.isAlwaysRealDevice()) {
                // The room check and the gateway or scene-switch check are not exclusive, so one
                // tap can fire two callbacks, e.g. a real gateway with no room calls onRoomSelect
                // and then onGatewaySelect.
                if (TextUtils.isEmpty(deviceBean.getRoom())) {
                    itemClickListener.onRoomSelect(deviceBean);
                }
                if (deviceBean.isGateway()) {
                    itemClickListener.onGatewaySelect(deviceBean);
                } else if (deviceBean.isSceneSwitch()) {
                    itemClickListener.onSceneSwitchClick(deviceBean);
                }
            } else {
                // The flag uses the same condition as the action text chosen in onBindViewHolder,
                // so the label and the reported mode agree.
                itemClickListener.onVirtualDeviceClick(deviceBean, channelMode && !deviceBean.isGateway());
            }
        }
    };

    /**
     * Secondary action handler; only real gateways react, and the listener receives just the
     * device id.
     */
    private View.OnClickListener gatewayClickHandler = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (itemClickListener == null) {
                return;
            }
            FDeviceBean deviceBean = (FDeviceBean) v.getTag();
            // 只要是真实设备就进去
            if (deviceBean.isGateway() && deviceBean.isAlwaysRealDevice()) {
                itemClickListener.onGatewayChannelClick(deviceBean.getDevId());
            }
        }
    };

    /**
     * Room label handler; gateways and virtual devices never trigger room selection from here.
     */
    private View.OnClickListener roomClickHandler = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (itemClickListener == null) {
                return;
            }

            FDeviceBean deviceBean = (FDeviceBean) v.getTag();
            if (deviceBean.isGateway()) {
                return;
            }
            if (deviceBean.isAlwaysRealDevice()) {
                itemClickListener.onRoomSelect(deviceBean);
            }
        }
    };

    private Context context;

    /**
     * Looked up once in the constructor and left null when no AbsFitmentService is registered;
     * findLinkedDevices then returns null and no arrow is shown.
     */
    private AbsNoneNetFitmentService fitmentService;

    /**
     * Owned by the adapter; updateData copies entries into it, so later changes to the caller's
     * list do not reach the rows until the next updateData.
     */
    private List<FDeviceBean> devices;

    public NoneNetRoomDeviceAdapter(Context context) {
        this.context = context;
        devices = new ArrayList<>();
        AbsFitmentService fitmentService = MicroServiceManager.getInstance().findServiceByInterface(AbsFitmentService.class.getName());
        if (fitmentService != null) {
            this.fitmentService = fitmentService.getNoneNetFitmentService();
        }
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    @Override
    public void onBindViewHolder(@NonNull NoneNetRoomDeviceViewHolder holder, int position) {
        FDeviceBean deviceBean = devices.get(position);

        // The default icon is used when there is no product config or its icon URL is empty.
        if (deviceBean.getProductConfigBean() != null && !TextUtils.isEmpty(deviceBean.getProductConfigBean().getIconUrl())) {
            holder.icon.setImageURI(deviceBean.getProductConfigBean().getIconUrl());
        } else {
            // 获取默认图标
            holder.icon.setImageResource(ImageUtil.getDeviceIconRes(""));
        }
        holder.nameText.setText(deviceBean.getName());

        // 重置UI
        holder.switchLayout.setVisibility(View.GONE);
        // A recycled holder may still show the previous row's switch area and arrow; hiding both
        // first lets the branches below turn on only what applies.
        holder.arrowIcon.setVisibility(View.GONE);

        if (deviceBean.isAlwaysRealDevice()) {
            // 根据不同状态显示
            if (deviceBean.isOnline()) {
                holder.statusText.setVisibility(View.VISIBLE);
                holder.statusText.setText(context.getResources().getString(R.string.device_online));
                holder.statusText.setTextColor(context.getResources().getColor(R.color.online_color));

                // Among online devices, only scene switches bound to a scene and gateways get the
                // action area; every other online device keeps it hidden.
                if ((deviceBean.isSceneSwitch() && deviceBean.isSwitchBindScene()) || deviceBean.isGateway()) {
                    holder.switchLayout.setVisibility(View.VISIBLE);
                    holder.primaryActionText.setVisibility(View.VISIBLE);

                    if (deviceBean.isGateway()) {
                        // A missing product config counts as channel support and takes the
                        // two-action branch; with support 0 only the secondary gateway action
                        // remains.
                        if (deviceBean.getProductConfigBean() != null && deviceBean.getProductConfigBean().getSupportChannel() == 0) {
                            // 不支持通道
                            holder.primaryActionText.setVisibility(View.GONE);
                            holder.primaryActionView.setVisibility(View.GONE);
                            holder.secondaryActionText.setVisibility(View.VISIBLE);
                            holder.secondaryActionText.setText(context.getResources().getString(R.string.gateway_secondary_action));
                        } else {
                            holder.primaryActionView.setVisibility(View.VISIBLE);
                            holder.secondaryActionText.setVisibility(View.VISIBLE);
                            holder.primaryActionText.setText(context.getResources().getString(R.string.gateway_primary_action));
                            holder.secondaryActionText.setText(context.getResources().getString(R.string.gateway_secondary_action));
                        }
                    } else {
                        holder.primaryActionView.setVisibility(View.GONE);
                        holder.secondaryActionText.setVisibility(View.GONE);
                        holder.primaryActionText.setText(context.getResources().getString(R.string.scene_switch_action));
                    }
                }
            } else {
                // Offline devices get the same action setup per type as online ones; only the
                // status text and color differ.
                if (deviceBean.isGateway()) {
                    if (deviceBean.getProductConfigBean() != null && deviceBean.getProductConfigBean().getSupportChannel() == 0) {
                        // 不支持通道
                        holder.primaryActionText.setVisibility(View.GONE);
                        holder.primaryActionView.setVisibility(View.GONE);
                        holder.secondaryActionText.setVisibility(View.VISIBLE);
                        holder.secondaryActionText.setText(context.getResources().getString(R.string.gateway_secondary_action));
                    } else {
                        holder.switchLayout.setVisibility(View.VISIBLE);
                        holder.primaryActionText.setVisibility(View.VISIBLE);
                        holder.primaryActionView.setVisibility(View.VISIBLE);
                        holder.secondaryActionText.setVisibility(View.VISIBLE);
                        holder.primaryActionText.setText(context.getResources().getString(R.string.gateway_primary_action));
                        holder.secondaryActionText.setText(context.getResources().getString(R.string.gateway_secondary_action));
                    }
                } else if (deviceBean.isSceneSwitch() && deviceBean.isSwitchBindScene()) {
                    holder.switchLayout.setVisibility(View.VISIBLE);
                    holder.primaryActionText.setVisibility(View.VISIBLE);
                    holder.primaryActionView.setVisibility(View.GONE);
                    holder.secondaryActionText.setVisibility(View.GONE);
                    holder.primaryActionText.setText(context.getResources().getString(R.string.scene_switch_action));
                }
                holder.statusText.setVisibility(View.VISIBLE);
                holder.statusText.setText(context.getResources().getString(R.string.device_offline));
                holder.statusText.setTextColor(context.getResources().getColor(R.color.offline_color));
            }

            // An empty room overrides every action set above: the area shows only the select-room
            // action, which actionClickHandler then turns into onRoomSelect.
            if (TextUtils.isEmpty(deviceBean.getRoom())) {
                holder.roomLayout.setVisibility(View.GONE);
                // 显示选择位置入口
                holder.switchLayout.setVisibility(View.VISIBLE);
                holder.primaryActionView.setVisibility(View.GONE);
                holder.secondaryActionText.setVisibility(View.GONE);
                holder.primaryActionText.setVisibility(View.VISIBLE);
                holder.primaryActionText.setText(context.getResources().getString(R.string.select_room));
            } else {
                // 显示位置
                holder.roomLayout.setVisibility(View.VISIBLE);
                holder.roomText.setText(TextUtils.isEmpty(deviceBean.getRoom())
                        ? context.getResources().getString(R.string.select_room)
                        : deviceBean.getRoom() + (TextUtils.isEmpty(deviceBean.getPlaceDetail()) ? "" : "-" + deviceBean.getPlaceDetail()));

                // The arrow appears only for non-gateway real devices that have at least one
                // linked device.
                List<FDeviceBean> linkedDevices = findLinkedDevices(deviceBean);
                if (!deviceBean.isGateway() && linkedDevices != null && linkedDevices.size() > 0) {
                    // 存在关联设备时显示箭头
                    holder.arrowIcon.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // 虚拟设备列表
            holder.roomLayout.setVisibility(View.VISIBLE);
            // The label is the room, followed by "-" and the place detail when present, e.g. room
            // "Kitchen" with detail "Left" gives "Kitchen-Left".
            holder.roomText.setText(deviceBean.getRoom() + (TextUtils.isEmpty(deviceBean.getPlaceDetail()) ? "" : "-" + deviceBean.getPlaceDetail()));
            holder.arrowIcon.setVisibility(View.GONE);
            holder.statusText.setVisibility(View.GONE);

            holder.switchLayout.setVisibility(View.VISIBLE);
            holder.primaryActionText.setVisibility(View.VISIBLE);
            holder.primaryActionView.setVisibility(View.GONE);
            holder.secondaryActionText.setVisibility(View.GONE);
            // Same condition as in actionClickHandler, so the text and the isChannelMode flag
            // passed on click match.
            if (channelMode && !deviceBean.isGateway()) {
                holder.primaryActionText.setText(context.getResources().getString(R.string.virtual_device_channel_action));
            } else {
                holder.primaryActionText.setText(context.getResources().getString(R.string.virtual_device_action));
            }
        }
        // Tags and listeners are set on every bind so recycled views always point at the bean they
        // currently display.
        holder.primaryActionText.setTag(deviceBean);
        ViewUtil.i(holder.primaryActionText, actionClickHandler);
        holder.secondaryActionText.setTag(deviceBean);
        holder.secondaryActionText.setOnClickListener(gatewayClickHandler);
        // 设置房间入参
        holder.roomLayout.setTag(deviceBean);
        holder.roomLayout.setOnClickListener(roomClickHandler);

        // 设置列表入参
        holder.itemView.setTag(deviceBean);
        holder.itemView.setOnClickListener(itemClickHandler);

        // 设置数据
        holder.dpList.setVisibility(deviceBean.isAlwaysRealDevice() ? View.VISIBLE : View.GONE);
        // A fresh data-point adapter is built on every bind, so nothing from a previous bind
        // carries over to this row's data-point list.
        NoneNetDeviceDpAdapter dpAdapter = new NoneNetDeviceDpAdapter(context);
        dpAdapter.setOnDpItemClickListener(new NoneNetDeviceDpAdapter.OnDpItemClick() {
            @Override
            public void onDpNameClick(NoneNetSwitchDpBean dpBean) {
                // Only a tap on a data-point name sends a command to the device.
                publishDp(dpBean);
            }

            @Override
            public void onDpSwitchClick(NoneNetSwitchDpBean dpBean) {

            }
        });
        holder.dpList.setAdapter(dpAdapter);

        dpAdapter.setDpList(deviceBean.getSwitchDpBeans());

        // Chips are rebuilt from scratch on each bind, and the divider stays hidden unless chips
        // are added in the virtual-device branch.
        holder.tagContainer.removeAllViews();
        holder.tagDivider.setVisibility(View.GONE);
        // 显示设备标签
        if (deviceBean.isAlwaysRealDevice()) {
            // Real devices hide the container here, but the gateway chip added further down can
            // make it visible again.
            holder.tagContainer.setVisibility(View.GONE);
        } else {
            holder.tagContainer.setVisibility(View.VISIBLE);
            if (deviceBean.getSwitchDpBeans() != null && !deviceBean.getSwitchDpBeans().isEmpty()) {
                for (NoneNetSwitchDpBean dp : deviceBean.getSwitchDpBeans()) {
                    // Only data points with a custom name become chips; one chip per rule bind
                    // name follows.
                    if (dp.isCustomName()) {
                        holder.tagContainer.addView(createTagView(dp.getDpName()));
                    }
                }
            }
            if (deviceBean.getRulePanelConfigBean() != null
                    && deviceBean.getRulePanelConfigBean().getBinds() != null
                    && !deviceBean.getRulePanelConfigBean().getBinds().isEmpty()) {
                for (RuleBindConfigBean bindConfigBean : deviceBean.getRulePanelConfigBean().getBinds()) {
                    holder.tagContainer.addView(createTagView(bindConfigBean.getRuleName()));
                }
            }
            if (holder.tagContainer.getChildCount() > 0) {
                holder.tagDivider.setVisibility(View.VISIBLE);
            }
        }

        // Gateway chip text: a gateway shows its sub-device count plus a suffix, e.g. three sub
        // devices give "3" plus the suffix, or "0" when the list is null. Any other device shows
        // its gateway's room, "-" and name, and gets no chip when no gateway is found.
        StringBuffer tagGatewayText = new StringBuffer();

        if (deviceBean.isGateway()) {
            // The cast requires every bean reporting isGateway to be an FGatewayDeviceBean.
            FGatewayDeviceBean gatewayDeviceBean = (FGatewayDeviceBean) deviceBean;
            tagGatewayText.append(gatewayDeviceBean.getSubDevices() == null ? 0 : gatewayDeviceBean.getSubDevices().size());
            tagGatewayText.append(context.getString(R.string.sub_device_count_suffix));
        } else {
            FDeviceBean gatewayFDeviceBean = FitmentManager.getInstance().getGatewayFDeviceBean(deviceBean.getDevId());
            if (gatewayFDeviceBean != null) {
                tagGatewayText.append(gatewayFDeviceBean.getRoom());
                tagGatewayText.append("-");
                tagGatewayText.append(gatewayFDeviceBean.getName());
            }
        }

        if (!TextUtils.isEmpty(tagGatewayText.toString())) {
            holder.tagContainer.setVisibility(View.VISIBLE);
            holder.tagContainer.addView(createTagView(tagGatewayText.toString()));
        }
    }

    @NonNull
    @Override
    public NoneNetRoomDeviceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed for layout params only and attachToRoot is false, because
        // RecyclerView attaches item views itself.
        View layoutView = LayoutInflater.from(context).inflate(R.layout.item_none_net_room_device, parent, false);
        return new NoneNetRoomDeviceViewHolder(layoutView);
    }

    /**
     * 刷新单个设备
     */
    public void refreshDevice(String realDevId, boolean forceRefresh) {
        // An empty id cannot identify a row, so nothing is refreshed.
        if (TextUtils.isEmpty(realDevId)) {
            return;
        }

        // 找出该设备的位置
        FDeviceBean deviceBeanByRealDevId = NoneNetManagerFactory.getFitmentManager().getFDeviceBeanByRealDevId(realDevId);
        if (deviceBeanByRealDevId != null) {
            if (devices != null) {
                // indexOf compares with equals, so the row is found only when the list holds a
                // bean equal to the one the manager returns.
                int index = devices.indexOf(deviceBeanByRealDevId);
                if (index >= 0) {
                    // Only that single row rebinds, which avoids redrawing the whole list.
                    notifyItemChanged(index);
                }
            }
        }
    }

    public void setItemClickListener(OnDeviceItemClick itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setChannelMode(boolean channelMode) {
        // Unchanged values return early and skip a full rebind.
        if (this.channelMode == channelMode) {
            return;
        }
        this.channelMode = channelMode;
        notifyDataSetChanged();
    }

    /**
     * Null or empty input leaves the list empty; the full-change notification always fires, which
     * lets observers react to an empty list.
     */
    public void updateData(List<FDeviceBean> devices) {
        this.devices.clear();
        if (devices != null && !devices.isEmpty()) {
            this.devices.addAll(devices);
        }
        this.notifyDataSetChanged();
    }

    /**
     * Looks up each row view once so binds can reuse the references.
     */
    static class NoneNetRoomDeviceViewHolder extends RecyclerView.ViewHolder {

        private SimpleDraweeView icon;

        private TextView statusText;

        private TextView nameText;

        private LinearLayout roomLayout;

        private TextView roomText;

        private ImageView arrowIcon;

        private LinearLayout switchLayout;

        private TextView primaryActionText;

        private View primaryActionView;

        private TextView secondaryActionText;

        private RecyclerView dpList;

        private FlexboxLayout tagContainer;

        private View tagDivider;

        public NoneNetRoomDeviceViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.device_icon);
            statusText = itemView.findViewById(R.id.device_status);
            nameText = itemView.findViewById(R.id.device_name);
            roomLayout = itemView.findViewById(R.id.room_layout);
            roomText = itemView.findViewById(R.id.room_text);
            arrowIcon = itemView.findViewById(R.id.arrow_icon);
            switchLayout = itemView.findViewById(R.id.switch_layout);
            primaryActionText = itemView.findViewById(R.id.primary_action);
            // Visible only when both the primary and the secondary actions are shown, which
            // happens for gateways that support channels.
            primaryActionView = itemView.findViewById(R.id.primary_action_divider);
            secondaryActionText = itemView.findViewById(R.id.secondary_action);
            dpList = itemView.findViewById(R.id.dp_list);

            tagContainer = itemView.findViewById(R.id.tag_container);
            tagDivider = itemView.findViewById(R.id.tag_divider);
        }
    }

    /**
     * 获取关联的设备数据
     */
    private List<FDeviceBean> findLinkedDevices(FDeviceBean deviceBean) {
        // Linked devices are looked up through the service's manager by the local bean id, and
        // only for real devices; anything else yields null.
        if (fitmentService != null && deviceBean.isAlwaysRealDevice()) {
            return fitmentService.getFitmentManager().getFDeviceBeanListForShift(deviceBean.getLocalBean().getId());
        }
        return null;
    }

    private TextView createTagView(String text) {
        // The vertical padding value is also reused below as the chip's outer margin on all four
        // sides.
        int verticalPadding = Utils.b(context, 2f);
        int horizontalPadding = Utils.b(context, 4f);
        int colorPrimary = context.getResources().getColor(R.color.tag_text_color);
        TextView tagView = new TextView(context);
        tagView.setText(text);
        tagView.setTextSize(12f);
        tagView.setTextColor(colorPrimary);
        // A single line, ellipsized at the end, keeps a long name from wrapping inside the flex
        // row.
        tagView.setSingleLine(true);
        tagView.setEllipsize(TextUtils.TruncateAt.END);
        tagView.setBackgroundColor(context.getResources().getColor(R.color.colorFirst));
        ViewCompat.setPaddingRelative(tagView, horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);

        FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(verticalPadding, verticalPadding, verticalPadding, verticalPadding);
        tagView.setLayoutParams(layoutParams);
        return tagView;
    }

    /**
     * Callbacks fired by row taps; which one fires depends on the real, gateway, scene-switch and
     * room checks in the handlers above.
     */
    public interface OnDeviceItemClick {

        void onRoomSelect(FDeviceBean deviceBean);

        void onGatewaySelect(FDeviceBean deviceBean);

        void onGatewayChannelClick(String devId);

        void onSceneSwitchClick(FDeviceBean deviceBean);

        void onDeviceClick(FDeviceBean deviceBean);

        /**
         * @param isChannelMode 是否处于通道编辑
         */
        void onVirtualDeviceClick(FDeviceBean deviceBean, boolean isChannelMode);
    }

    private void publishDp(final NoneNetSwitchDpBean dpBean) {
        // The payload is a JSON object with one entry that maps the dp id to the opposite of its
        // current enable state, e.g. an enabled dp "1" gives {"1":false}.
        String publishContent = JSON.toJSONString(new HashMap<String, Boolean>() {
            {
                put(dpBean.getDpId(), !dpBean.isEnable());
            }
        });
        // The target device is built from the dp's device id and mesh id; the result is only
        // logged, and this row is not rebound here.
        FitmentManager
                .getInstance()
                .generateLocalThingDevice(
                        dpBean.getFDeviceBean().getDeviceBean().getDevId(),
                        dpBean.getFDeviceBean().getDeviceBean().getMeshId()
                )
                .publishDps(publishContent, new IResultCallback() {
                    @Override
                    public void onError(String code, String error) {
                        L.i("NoneNetRoomDeviceAdapte", "Publish dp succeed : " + publishContent + " : " + code + " " + error + " " + dpBean);
                    }

                    @Override
                    public void onSuccess() {
                        L.i("NoneNetRoomDeviceAdapte", "Publish dp succeed : " + publishContent + " : " + dpBean);
                    }
                });
    }
}
