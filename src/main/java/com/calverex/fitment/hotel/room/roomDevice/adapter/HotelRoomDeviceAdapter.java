/*
 * Renders a RecyclerView of device positions, one card per PositionsBean, showing icon, name,
 * online status, placement, repair controls and a nested list of switch data points. updateData
 * replaces the rows, looks up the room, requests a redraw and then registers a change listener for
 * each device it can resolve. Those listeners call refreshDeviceItem, which redraws the matching
 * row on the UI thread. onBindViewHolder picks bindSwitchItem when mode is 9 and bindRoomItem
 * otherwise. Both bind methods resolve the device from the fitment task data by id and set
 * visibility case by case. User actions go out through OnDeviceItemClick; several click paths call
 * it without a null check, so setOnDeviceItemClick must run before rows are tapped.
 */
package com.calverex.fitment.hotel.room.roomDevice.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calverex.fitment.hotel.R;
import com.calverex.fitment.hotel.room.bean.RoomListBean;
import com.calverex.fitment.hotel.room.model.HotelPositionsBeanFactory;
import com.calverex.fitment.hotel.room.model.HotelRoomModel;
import com.calverex.fitment.hotel.room.repair.HotelRepairModel;
import com.calverex.fitment.hotel.room.roomDevice.bean.PositionsBean;
import com.calverex.fitment.hotel.room.roomDevice.bean.SwitchDpUiBean;
import com.calverex.fitment.hotel.room.roomDevice.dp.DpControlModel;
import com.calverex.fitment.sdk.ThingFitmentSDK;
import com.calverex.fitment.statistics.FitmentStatisticsManager;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.device.bean.SchemaBean;
import com.calverex.smart.api.router.UrlBuilder;
import com.calverex.smart.api.router.UrlRouter;
import com.calverex.smart.fitment.ui.base.device.DeviceManager;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.modular.annotation.ThingRequireRoute;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.uispecs.component.util.FamilyDialogUtils;
import com.calverex.smart.uispecs.component.util.ViewUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Rows come only from the positions list: getItemCount is its size and every bind reads
 * positions.get(position).
 */
@ThingRequireRoute
public class HotelRoomDeviceAdapter extends RecyclerView.Adapter<HotelRoomDeviceAdapter.HotelRoomDeviceViewHolder> {

    /**
     * Holds at most one pending display-name override, keyed by data point id. cacheDpName clears
     * the map before putting, and bindDpList empties it once the name has been applied.
     */
    private final Map<String, String> dpNameOverrides = new HashMap<>();
    /**
     * The adapter's own list of rows; updateData clears and refills it, so the caller's list
     * object itself is not kept.
     */
    private final List<PositionsBean> positions;
    /**
     * The value 10 hides the action text in bindRoomItem and blocks row taps in bindSwitchItem.
     */
    private final int displayMode;

    /**
     * The value 9 selects bindSwitchItem and any other value selects bindRoomItem; it is also
     * passed on to HotelRoomDeviceDpAdapter and filterSwitch.
     */
    private final int mode;

    /**
     * Used for inflation, resources and dialogs; refreshDeviceItem only redraws when this is an
     * Activity.
     */
    final Context context;

    /**
     * Set by updateData. A null value makes bindSwitchItem show the plain device-list card and
     * hides its repair button.
     */
    String roomId;

    /**
     * Looked up from HotelRoomModel on each updateData and may be null, in which case the place
     * text falls back to position data.
     */
    private RoomListBean roomBean;

    OnDeviceItemClick onDeviceItemClick;

    /**
     * Starts with an empty list, so nothing shows until updateData is called.
     */
    public HotelRoomDeviceAdapter(Context context, int mode, int displayMode) {
        this.context = context;
        this.mode = mode;
        this.displayMode = displayMode;
        this.positions = new ArrayList<>();
    }

    /**
     * Shared by all rows. The clicked view's tag must be that row's PositionsBean, which the bind
     * methods set next to the listener.
     */
    private final View.OnClickListener deviceRemoveClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (onDeviceItemClick != null) {
                onDeviceItemClick.onDeviceRemove(((PositionsBean) v.getTag()).getDeviceId());
            }
        }
    };

    /**
     * Set on actionText when no device was found, and it calls the callback without a null check.
     */
    private final View.OnClickListener detailClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onDeviceItemClick.onDetailClick((PositionsBean) v.getTag());
        }
    };



    /**
     * Passed to each nested dp adapter, so switch toggles and name taps in the inner list reach
     * the outer callback.
     */
    private final HotelRoomDeviceDpAdapter.OnDpItemClick dpItemClickListener = new HotelRoomDeviceDpAdapter.OnDpItemClick() {
        @Override
        public void onSwitchClick(SwitchDpUiBean switchDpUiBean) {
            if (onDeviceItemClick != null) {
                onDeviceItemClick.onDpSwitched(switchDpUiBean);
            }
        }

        @Override
        public void onDpClick(SwitchDpUiBean switchDpUiBean) {
            if (onDeviceItemClick != null) {
                onDeviceItemClick.onDpNameChanged(switchDpUiBean);
            }
        }
    };

    /**
     * The adapter only reports actions here and leaves the data changes to the implementer; the
     * one exception is markRepaired in bindRoomItem.
     */
    public interface OnDeviceItemClick {

        void onDpSwitched(SwitchDpUiBean switchDpUiBean);

        void onDpNameChanged(SwitchDpUiBean switchDpUiBean);

        /**
         * position is the adapter index captured when the row was bound.
         */
        void onRepairClick(String deviceId, String roomId, PositionsBean positionsBean, int position);

        void onDeviceRemove(String deviceId);

        void onDetailClick(PositionsBean positionsBean);

        void onItemLongPress(PositionsBean positionsBean);

        void onItemClick(DeviceBean deviceBean, PositionsBean positionsBean);

        void onDataRepairClick(PositionsBean positionsBean, DeviceBean device);
    }

    /**
     * Stores a new dp name only when the bean asks for a reset. The earlier override is dropped
     * first, so the next bind of that dp id shows this name. A bean without the reset flag changes
     * nothing.
     */
    public void cacheDpName(SwitchDpUiBean switchDpUiBean) {
        if (switchDpUiBean.isNeedResetDpId()) {
            dpNameOverrides.clear();
            dpNameOverrides.put(switchDpUiBean.getId(), switchDpUiBean.getDpName());
        }
        new StringBuilder()
                .append("devId=")
                .append(switchDpUiBean.getParentId());
    }

    @NonNull
    @Override
    public HotelRoomDeviceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout whatever the viewType is.
        View view = LayoutInflater.from(context).inflate(R.layout.k, parent, false);
        return new HotelRoomDeviceViewHolder(view);
    }

    public void setOnDeviceItemClick(OnDeviceItemClick onDeviceItemClick) {
        this.onDeviceItemClick = onDeviceItemClick;
    }

    @Override
    public int getItemCount() {
        return positions.size();
    }

    /**
     * Order matters: positions and roomId are set before roomBean is looked up and the redraw is
     * requested, and listeners are registered last, only for devices that can be resolved now. A
     * null or empty list leaves zero rows, and each call registers listeners again for the current
     * devices.
     */
    public void updateData(String roomId, List<PositionsBean> list) {
        positions.clear();
        this.roomId = roomId;
        if (list != null && !list.isEmpty()) {
            positions.addAll(list);
        }
        roomBean = HotelRoomModel.getInstance().findRoomByPlaceId(roomId);
        notifyDataSetChanged();

        registerDeviceListeners();
    }
    @Override
    public void onBindViewHolder(@NonNull HotelRoomDeviceViewHolder holder, int position) {
        if (mode == 9) {
            bindSwitchItem(holder,  position);
        } else {
            bindRoomItem(holder, position);
        }
    }

    private void bindSwitchItem(@NonNull HotelRoomDeviceViewHolder holder, int position) {
        PositionsBean positionsBean = positions.get(position);
        // An empty icon clears the image.
        if (!TextUtils.isEmpty(positionsBean.getIcon())) {
            holder.icon.setImageURI(positionsBean.getIcon());
        } else {
            holder.icon.setImageURI((String) null);
        }
        // The custom name wins when it is non-empty; for example, a custom name of "" with a
        // device name of "Lamp" shows "Lamp".
        holder.nameText.setText(TextUtils.isEmpty(positionsBean.getCustomDeviceName()) ? positionsBean.getDeviceName() : positionsBean.getCustomDeviceName());

        // 处理设备数据源可能为空的情况
        DeviceBean device = ThingFitmentSDK.newFitmentTaskDataInstance().getDevice(positionsBean.getDeviceId());
        // 处理设置间摆放区域
        if (roomId == null) {
            // No room context: the card shows only online status and a fixed action label, with
            // the place row, dp list and switch panel hidden. Online shows string b in color a,
            // offline shows string a in color f, and no device hides the status.
            holder.placeLayout.setVisibility(View.GONE);
            if (device != null && device.getIsOnline()) {
                holder.statusText.setVisibility(View.VISIBLE);
                holder.statusText.setText(context.getResources().getString(R.string.b));
                holder.statusText.setTextColor(context.getResources().getColor(R.color.a));
            } else if (device != null && !device.getIsOnline()) {
                holder.statusText.setVisibility(View.VISIBLE);
                holder.statusText.setText(context.getResources().getString(R.string.a));
                holder.statusText.setTextColor(context.getResources().getColor(R.color.f));
            } else {
                holder.statusText.setVisibility(View.INVISIBLE);
            }
            if (device != null) {
                // Called in device-list mode, so it only tags dpList with the device id; the
                // container is hidden just below anyway.
                bindDpList(device, positionsBean, holder.dpContainer, holder.dpList, false, true, holder.itemView);
            }
            holder.actionText.setVisibility(View.VISIBLE);
            holder.actionText.setText(context.getResources().getString(R.string.c));
            holder.actionText.setTextColor(context.getResources().getColor(R.color.e));
            holder.dpContainer.setVisibility(View.GONE);
            holder.dpList.setVisibility(View.GONE);
            holder.switchContainer.setVisibility(View.GONE);
        } else {
            // The shortcut and data-repair panels are set first; the returned repair flag then
            // decides whether the dp list is shown.
            bindSwitchShortcut(holder, device);
            boolean needDataRepair = bindDataRepair(holder, positionsBean, device);
            String place;
            // The place prefers the position's own detail, then the room's place name; if both are
            // empty, the place row is hidden.
            if (!TextUtils.isEmpty(positionsBean.getPlaceDetail())) {
                place = positionsBean.getPlaceDetail();
            } else {
                place = roomBean == null ? null : roomBean.getPlaceName();
            }
            holder.placeText.setText(place);
            holder.placeLayout.setVisibility(TextUtils.isEmpty(place) ? View.GONE : View.VISIBLE);

            // Missing device: status is INVISIBLE, which keeps its space, the action label shows
            // the not-found text, and all device panels are hidden.
            if (device == null) {
                holder.statusText.setVisibility(View.INVISIBLE);
                holder.actionText.setVisibility(View.VISIBLE);
                holder.actionText.setText(context.getResources().getString(R.string.a0));
                holder.actionText.setTextColor(context.getResources().getColor(R.color.g));
                holder.dpContainer.setVisibility(View.GONE);
                holder.dpList.setVisibility(View.GONE);
                holder.switchContainer.setVisibility(View.GONE);
            } else if (device.getIsOnline()) {
                holder.statusText.setVisibility(View.VISIBLE);
                holder.statusText.setText(context.getResources().getString(R.string.b));
                holder.statusText.setTextColor(context.getResources().getColor(R.color.a));

                holder.actionText.setVisibility(View.GONE);
                // The switch panel shows only when compareSwitchCount returns exactly 1; any other
                // count hides it. The offline branch below applies the same rule.
                int count = HotelPositionsBeanFactory.compareSwitchCount(positionsBean, device.getDevId());
                if (count == 1) {
                    holder.switchContainer.setVisibility(View.VISIBLE);
                } else {
                    holder.switchContainer.setVisibility(View.GONE);
                }
            } else if (!device.getIsOnline()) {
                holder.statusText.setVisibility(View.VISIBLE);
                holder.statusText.setText(context.getResources().getString(R.string.a));
                holder.statusText.setTextColor(context.getResources().getColor(R.color.f));

                holder.actionText.setVisibility(View.GONE);
                int count = HotelPositionsBeanFactory.compareSwitchCount(positionsBean, device.getDevId());
                if (count == 1) {
                    holder.switchContainer.setVisibility(View.VISIBLE);
                } else {
                    holder.switchContainer.setVisibility(View.GONE);
                }
            }
            // Runs for online and offline devices; when needDataRepair is true, bindDpList hides
            // the list instead of filling it.
            if (device != null) {
                bindDpList(device, positionsBean, holder.dpContainer, holder.dpList, needDataRepair, false, holder.itemView);
            }
        }

        // The repair button needs an initialized repair model and a room. Status 9 shows the
        // repaired style, status 1 the repair style, and any other status hides the button.
        if (HotelRepairModel.getInstance().isInitialized() && roomId != null) {
            if (positionsBean.getStatus() == 9 || positionsBean.getStatus() == 1) {
                holder.repairText.setVisibility(View.VISIBLE);
                // For example, status 9 gives the hotel_btn_repaired background, string q and
                // color a; status 1 gives hotel_btn_repair, string r and color b.
                boolean repaired =  positionsBean.getStatus() == 9;
                int repairTextBgId = repaired ? R.drawable.hotel_btn_repaired : R.drawable.hotel_btn_repair;
                holder.repairText.setBackgroundResource(repairTextBgId);

                int repairTextResId = repaired ? R.string.q : R.string.r;
                holder.repairText.setText(repairTextResId);
                int colorId = repaired ? R.color.a : R.color.b;
                int color = context.getResources().getColor(colorId);
                holder.repairText.setTextColor(color);

                holder.repairText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Status is read at click time, so a row already at 9 ignores taps; only
                        // status 1 opens the confirm dialog.
                        if (positionsBean.getStatus() == 1) {

                            FamilyDialogUtils.showConfirmAndCancelDialog(view.getContext(), context.getResources().getString(R.string.C), "", new FamilyDialogUtils.ConfirmAndCancelListener() {
                                @Override
                                public void onConfirmClick() {
                                    // Passes the index captured during this bind, together with
                                    // the current roomId.
                                    onDeviceItemClick.onRepairClick(positionsBean.getDeviceId(), roomId, positionsBean, position);
                                }

                                @Override
                                public void onCancelClick() {

                                }
                            });
                        }
                    }
                });
            } else {
                holder.repairText.setVisibility(View.GONE);
            }
            holder.repairLayout.setTag(positionsBean);
        } else {
            holder.repairText.setVisibility(View.GONE);
        }

        // Close only hides the switch panel locally; the next bind works out its visibility again
        // from compareSwitchCount.
        holder.closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.switchContainer.setVisibility(View.GONE);
            }
        });

        // A row tap is reported only when a device was resolved and displayMode is not 10.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (device != null && displayMode != 10) {
                    onDeviceItemClick.onItemClick(device, positionsBean);
                }
            }
        });

        // With a device, both the place row and the action label report a removal through their
        // tag. Without one, place taps are cleared and the action label opens details instead.
        if (device != null) {
            holder.arrowIcon.setVisibility(View.VISIBLE);
            holder.nameText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            holder.placeLayout.setOnClickListener(deviceRemoveClickListener);
            holder.placeLayout.setTag(positionsBean);
            holder.actionText.setOnClickListener(deviceRemoveClickListener);
            holder.actionText.setTag(positionsBean);
        } else {
            holder.arrowIcon.setVisibility(View.GONE);
            holder.placeLayout.setOnClickListener(null);
            holder.placeLayout.setTag(null);
            holder.actionText.setOnClickListener(detailClickListener);
            holder.actionText.setTag(positionsBean);
        }
    }

    // 打开联动设置页面
    private void openDeviceLink(DeviceBean deviceBean) {
        // A null device does nothing; otherwise it routes to the devMultiLink page with devId as
        // the only parameter.
        if (deviceBean != null) {
            UrlBuilder builder = new UrlBuilder(context, "devMultiLink").putString("devId", deviceBean.getDevId());
            UrlRouter.execute(builder);
        }
    }

    // 独立出接口处理数据修复的逻辑
    private boolean bindDataRepair(HotelRoomDeviceViewHolder holder, PositionsBean positionsBean, DeviceBean deviceBean) {
        // The panel is hidden first so that a recycled view from a repair row stops showing it;
        // the flag is returned for bindDpList.
        boolean needDataRepair = positionsBean.isNeedDataRepair();
        holder.dataRepairLayout.setVisibility(View.GONE);
        if (needDataRepair) {
            holder.dataRepairLayout.setVisibility(View.VISIBLE);
            holder.dataRepairLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onDeviceItemClick != null) {
                        // deviceBean may be null here; it is passed on as captured at bind time.
                        onDeviceItemClick.onDataRepairClick(positionsBean, deviceBean);
                    }
                }
            });
        }
        return needDataRepair;
    }

    // 监听多个设备
    private void registerDeviceListeners() {
        if (positions.isEmpty()) {
            return;
        }
        // Only devices found in the fitment task data get a listener. Each of the three events
        // logs the id and then refreshes that device's row.
        for (PositionsBean position : positions) {
            DeviceBean device = ThingFitmentSDK.newFitmentTaskDataInstance().getDevice(position.getDeviceId());
            if (device != null) {
                DeviceManager.registerDeviceListener(device, new DeviceManager.OnDeviceChangeListener() {
                    @Override
                    public void onDevInfoUpdate(String devId) {
                        L.i("HotelRoomDeviceAdapter", "onDevInfoUpdate:" + devId);
                        refreshDeviceItem(devId);
                    }

                    @Override
                    public void onDpUpdate(String devId, String dps) {
                        L.i("HotelRoomDeviceAdapter", "onDpUpdate:" + devId + "," + dps);
                        refreshDeviceItem(devId);
                    }

                    @Override
                    public void onStatusChanged(String devId, boolean online) {
                        L.i("HotelRoomDeviceAdapter", "onStatusChanged:" + devId + "," + online);
                        refreshDeviceItem(devId);
                    }
                });
            }
        }
    }

    /**
     * Decides whether the nested dp list shows. needDataRepair hides the list, unregisters the
     * device listener through ThingHomeSdk and returns before tagging. In device-list mode nothing
     * is shown or hidden here; only the tag is set. Otherwise the list shows when the device has
     * switches and filterSwitch returns at least one bean for this position.
     */
    private void bindDpList(DeviceBean device, PositionsBean positionsBean, View dpContainer, RecyclerView dpList, boolean needDataRepair, boolean isDeviceListMode, View view) {
        if (needDataRepair) {
            dpContainer.setVisibility(View.GONE);
            dpList.setVisibility(View.GONE);
            ThingHomeSdk.newDeviceInstance(device.getDevId()).unRegisterDevListener();
            return;
        }
        // A new nested adapter is built on every bind, holding the full positions list and this
        // device.
        HotelRoomDeviceDpAdapter dpAdapter = new HotelRoomDeviceDpAdapter(context, mode, positions, device);
        List<SwitchDpUiBean> SwitchDpBeans = DpControlModel.getInstance().getSwitches(device);
        if (!isDeviceListMode) {
            if (SwitchDpBeans != null && !SwitchDpBeans.isEmpty()) {
                List<SwitchDpUiBean> dpBeans = HotelPositionsBeanFactory.filterSwitch(device.getDevId(), positionsBean, mode);
                // 检查本地缓存是否包含当前 which 对应的 dpName，并更新到bean中
                if (dpBeans.size() > 0) {
                    SwitchDpUiBean dpUiBean = dpBeans.get(0);
                    // Applies a cached name to the first filtered bean only when the ids match and
                    // the names differ, then clears the map so the override is used once. For
                    // example, after cacheDpName stores "1" mapped to "Lamp", a bean with id "1"
                    // named "Switch 1" is renamed "Lamp" and the map becomes empty.
                    for (Map.Entry<String, String> entry : dpNameOverrides.entrySet()) {
                        String dpId = entry.getKey();
                        String dpName = entry.getValue();
                        if (dpId.equals(dpUiBean.getId()) && !dpName.equals(dpUiBean.getDpName())) {
                            L.i("HotelRoomDeviceAdapter", "before switchDpUiBean.getName():" + dpUiBean.getDpName());
                            dpUiBean.setDpName(dpName);
                            dpNameOverrides.clear();
                            L.i("HotelRoomDeviceAdapter", "before switchDpUiBean.getName() value:" + dpName);
                        }
                    }
                    L.i("HotelRoomDeviceAdapter", "after switchDpUiBean.getName():" + dpUiBean.getDpName());
                }
                // No filtered beans: the list is hidden and the device listener is dropped, the
                // same as when the device has no switches at all.
                if (dpBeans.isEmpty()) {
                    dpContainer.setVisibility(View.GONE);
                    dpList.setVisibility(View.GONE);
                    ThingHomeSdk.newDeviceInstance(device.getDevId()).unRegisterDevListener();
                } else {
                    dpContainer.setVisibility(View.VISIBLE);
                    dpList.setVisibility(View.VISIBLE);
                    // The layout manager and adapter are set again on each bind, since the holder
                    // may have shown another device before.
                    dpList.setLayoutManager(new LinearLayoutManager(context));
                    // 注册监听
                    dpAdapter.setOnDpItemClick(dpItemClickListener);
                    dpList.setAdapter(dpAdapter);
                    // The data is set after the adapter is attached to the list.
                    dpAdapter.setDataList(dpBeans);
                }
            } else {
                dpContainer.setVisibility(View.GONE);
                dpList.setVisibility(View.GONE);
                ThingHomeSdk.newDeviceInstance(device.getDevId()).unRegisterDevListener();
            }
        }
        // Tags the list with the device id in both modes, replacing the position tag set in
        // bindRoomItem.
        dpList.setTag(device.getDevId());
    }

    /**
     * 判断是否属于开关的定义
     */
    private boolean isSwitchDevice(DeviceBean deviceBean) {
        // A switch device needs both a matching bool switch schema and the attribute bit; null
        // never counts as a switch.
        if (deviceBean == null) {
            return false;
        }

        boolean hasSwitchDp = hasBoolSwitchSchema(deviceBean);
        boolean hasAttribute = hasAttributeFlag(deviceBean.getAttribute());

        return hasSwitchDp && hasAttribute;
    }

    // 判断属性位
    private boolean hasAttributeFlag(long attribute) {
        // Tests one fixed bit of the 64-bit attribute value; all other bits are ignored.
        return (attribute & 0x100000000L) != 0;
    }

    // 判断schema中包含有以下数据类型,并且dp包含switch_
    private boolean hasBoolSwitchSchema(DeviceBean deviceBean) {
        if (deviceBean == null) {
            return false;
        }
        Map<String, SchemaBean> schemaMap = deviceBean.getSchemaMap();
        if (schemaMap != null && schemaMap.size() > 0) {
            for (SchemaBean schemaBean : schemaMap.values()) {
                // Matches a bool schema whose code contains "switch_" anywhere but does not start
                // with "switch_all". For example, a bool "switch_1" matches, while "switch_all" or
                // a non-bool type does not. The first match returns true.
                if (schemaBean != null && schemaBean.getCode().contains("switch_") && !schemaBean.getCode().startsWith("switch_all") && TextUtils.equals("bool", schemaBean.getSchemaType())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns false, so the long click is reported as not consumed.
     */
    private boolean onItemLongPressed(PositionsBean positionsBean, View view) {
        onDeviceItemClick.onItemLongPress(positionsBean);
        return false;
    }

    // 开关类设备显示联动入口
    private void bindSwitchShortcut(@NonNull HotelRoomDeviceViewHolder holder, DeviceBean deviceBean) {
        // Hidden first so that a recycled row loses the shortcut; only switch devices show it
        // again.
        holder.shortcutLayout.setVisibility(View.GONE);
        if (isSwitchDevice(deviceBean)) {
            holder.shortcutLayout.setVisibility(View.VISIBLE);
            holder.shortcutLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openDeviceLink(deviceBean);
                }
            });
        }
    }

    // 刷新单个设备
    private void refreshDeviceItem(final String devId) {
        // The redraw is posted to the Activity's UI thread; with a context that is not an
        // Activity, nothing is refreshed.
        if (context instanceof Activity) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Only the first row with this device id is redrawn; an id that is not in the
                    // list changes nothing.
                    for (int i = 0; i < positions.size(); i++) {
                        if (TextUtils.equals(positions.get(i).getDeviceId(), devId)) {
                            notifyItemChanged(i);
                            break;
                        }
                    }
                }
            });
        }
    }

    /**
     * Looks up each child view once per inflated row, so binding avoids repeated lookups.
     */
    class HotelRoomDeviceViewHolder extends RecyclerView.ViewHolder {
        private final SimpleDraweeView icon;
        private final TextView nameText;
        private final RecyclerView dpList;
        private final TextView actionText;
        private final TextView statusText;
        private final View dpContainer;
        private final TextView placeText;
        private final ImageView arrowIcon;
        private final LinearLayout placeLayout;
        private final TextView repairText;
        private final RelativeLayout switchContainer;
        private final ImageView closeIcon;
        private final LinearLayout repairLayout;
        private final RelativeLayout shortcutLayout;
        private final RelativeLayout dataRepairLayout;

        public HotelRoomDeviceViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.B);
            nameText = itemView.findViewById(R.id.N);
            placeText = itemView.findViewById(R.id.M); // 摆放区域
            actionText = itemView.findViewById(R.id.U);
            dpList = itemView.findViewById(R.id.z);
            statusText = itemView.findViewById(R.id.O); // 在线与离线
            dpContainer = itemView.findViewById(R.id.a0);
            switchContainer = itemView.findViewById(R.id.w);
            closeIcon = itemView.findViewById(R.id.f);
            repairText = itemView.findViewById(R.id.F);
            placeLayout = itemView.findViewById(R.id.m);
            arrowIcon = itemView.findViewById(R.id.h);
            repairLayout = itemView.findViewById(R.id.j);
            shortcutLayout = itemView.findViewById(R.id.v);
            dataRepairLayout = itemView.findViewById(R.id.u);
        }
    }

    /**
     * Room mode: an empty place detail gives the unplaced card; otherwise the card shows place,
     * status, switch panel, dp list and repair controls.
     */
    private void bindRoomItem(@NonNull HotelRoomDeviceViewHolder holder, int position) {
        PositionsBean positionsBean = positions.get(position);
        if (!TextUtils.isEmpty(positionsBean.getIcon())) {
            holder.icon.setImageURI(positionsBean.getIcon());
        } else {
            holder.icon.setImageURI((String) null);
        }
        holder.nameText.setText(TextUtils.isEmpty(positionsBean.getCustomDeviceName()) ? positionsBean.getDeviceName() : positionsBean.getCustomDeviceName());
        // Row index tag; bindDpList replaces it with the device id when a device is found.
        holder.dpList.setTag(position);

        // 处理设备数据源可能为空的情况
        DeviceBean device = ThingFitmentSDK.newFitmentTaskDataInstance().getDevice(positionsBean.getDeviceId());
        // 处理设置间摆放区域
        if (TextUtils.isEmpty(positionsBean.getPlaceDetail())) {
            // Hides every panel the placed branch may have shown, since the holder can be reused
            // from a placed row.
            holder.placeLayout.setVisibility(View.GONE);
            holder.shortcutLayout.setVisibility(View.GONE);
            holder.dataRepairLayout.setVisibility(View.GONE);
            holder.repairText.setVisibility(View.GONE);
            if (device != null && device.getIsOnline()) {
                holder.statusText.setVisibility(View.VISIBLE);
                holder.statusText.setText(context.getResources().getString(R.string.b));
                holder.statusText.setTextColor(context.getResources().getColor(R.color.a));
            } else if (device != null && !device.getIsOnline()) {
                holder.statusText.setVisibility(View.VISIBLE);
                holder.statusText.setText(context.getResources().getString(R.string.a));
                holder.statusText.setTextColor(context.getResources().getColor(R.color.f));
            } else {
                holder.statusText.setVisibility(View.INVISIBLE);
            }
            if (device != null) {
                bindDpList(device, positionsBean, holder.dpContainer, holder.dpList, false, true, holder.itemView);
            }
            holder.actionText.setVisibility(displayMode == 10 ? View.GONE : View.VISIBLE);
            holder.actionText.setText(context.getResources().getString(R.string.c));
            holder.actionText.setTextColor(context.getResources().getColor(R.color.e));
            holder.dpContainer.setVisibility(View.GONE);
            holder.dpList.setVisibility(View.GONE);
            holder.switchContainer.setVisibility(View.GONE);
        } else {
            bindSwitchShortcut(holder, device);
            boolean needDataRepair = bindDataRepair(holder, positionsBean, device);
            // Without a room or a room place name, the detail is shown as it is. Otherwise, for
            // example, place "Floor 2" and position "Bed" give "Floor 2-Bed", and the place detail
            // is not used.
            holder.placeText.setText(roomBean == null || TextUtils.isEmpty(roomBean.getPlaceName()) ? positionsBean.getPlaceDetail() : String.format("%s-%s", roomBean.getPlaceName(), positionsBean.getPositionName()));
            holder.placeLayout.setVisibility(View.VISIBLE);

            if (device == null) {
                holder.statusText.setVisibility(View.INVISIBLE);
                holder.actionText.setVisibility(displayMode == 10 ? View.GONE : View.VISIBLE);
                holder.actionText.setText(context.getResources().getString(R.string.a0));
                holder.actionText.setTextColor(context.getResources().getColor(R.color.g));
                holder.dpContainer.setVisibility(View.GONE);
                holder.dpList.setVisibility(View.GONE);
                holder.switchContainer.setVisibility(View.GONE);
            } else if (device.getIsOnline()) {
                holder.statusText.setVisibility(View.VISIBLE);
                holder.statusText.setText(context.getResources().getString(R.string.b));
                holder.statusText.setTextColor(context.getResources().getColor(R.color.a));

                holder.actionText.setVisibility(View.GONE);
                int count = HotelPositionsBeanFactory.compareSwitchCount(positionsBean, device.getDevId());
                if (count == 1) {
                    holder.switchContainer.setVisibility(View.VISIBLE);
                    // Tracked on every bind that shows the switch panel for an online device, not
                    // once per device.
                    FitmentStatisticsManager.getInstance().trackTaskCategoryAlt("NETWORK", device.getCategory());
                } else {
                    holder.switchContainer.setVisibility(View.GONE);
                }
            } else if (!device.getIsOnline()) {
                holder.statusText.setVisibility(View.VISIBLE);
                holder.statusText.setText(context.getResources().getString(R.string.a));
                holder.statusText.setTextColor(context.getResources().getColor(R.color.f));

                holder.actionText.setVisibility(View.GONE);
                int count = HotelPositionsBeanFactory.compareSwitchCount(positionsBean, device.getDevId());
                if (count == 1) {
                    holder.switchContainer.setVisibility(View.VISIBLE);
                } else {
                    holder.switchContainer.setVisibility(View.GONE);
                }
            }
            if (device != null) {
                bindDpList(device, positionsBean, holder.dpContainer, holder.dpList, needDataRepair, false, holder.itemView);
            }
            // The repaired state comes from HotelRepairModel by position id here, not from the
            // row's status field as in bindSwitchItem.
            if (HotelRepairModel.getInstance().isInitialized()) {
                holder.repairText.setVisibility(View.VISIBLE);
                boolean repaired =  HotelRepairModel.getInstance().isPositionRepaired(positionsBean.getPositionId());
                int repairTextBgId = repaired ? R.drawable.hotel_btn_repaired : R.drawable.hotel_btn_repair;
                holder.repairText.setBackgroundResource(repairTextBgId);

                int repairTextResId = repaired ? R.string.q : R.string.r;
                holder.repairText.setText(repairTextResId);
                int colorId = repaired ? R.color.a : R.color.b;
                int color = context.getResources().getColor(colorId);
                holder.repairText.setTextColor(color);

                holder.repairText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A button tap is reported directly, with no dialog.
                        onDeviceItemClick.onRepairClick(positionsBean.getDeviceId(), roomId, positionsBean, position);
                    }
                });
                holder.repairLayout.setTag(positionsBean);
                // Tapping the wider repair layout asks for confirmation first. It then marks this
                // position repaired and redraws all rows, so the button switches to the repaired
                // style.
                holder.repairLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        FamilyDialogUtils.showConfirmAndCancelDialog(view.getContext(), context.getResources().getString(R.string.C), "", new FamilyDialogUtils.ConfirmAndCancelListener() {
                            @Override
                            public void onConfirmClick() {
                                // Reads the position from the layout's tag set above, so that tag
                                // must stay in place.
                                HotelRepairModel.getInstance().markRepaired(((PositionsBean) view.getTag()).getPositionId());
                                notifyDataSetChanged();
                            }

                            @Override
                            public void onCancelClick() {
                            }
                        });
                    }
                });
            } else {
                holder.repairText.setVisibility(View.GONE);
            }
        }

        holder.closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.switchContainer.setVisibility(View.GONE);
            }
        });

        // Unlike bindSwitchItem, displayMode does not block row taps here.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (device != null) {
                    onDeviceItemClick.onItemClick(device, positionsBean);
                }
            }
        });

        if (device != null) {
            holder.arrowIcon.setVisibility(View.VISIBLE);
            ViewUtil.i(holder.placeLayout, deviceRemoveClickListener);
            holder.placeLayout.setTag(positionsBean);
            holder.actionText.setOnClickListener(deviceRemoveClickListener);
            // The long press is set only when a device exists; the else branch clears it for
            // recycled rows.
            holder.itemView.setOnLongClickListener(view -> onItemLongPressed(positionsBean, view));
            holder.actionText.setTag(positionsBean);
        } else {
            holder.arrowIcon.setVisibility(View.GONE);
            holder.placeLayout.setOnClickListener(null);
            holder.placeLayout.setTag(null);
            holder.itemView.setOnLongClickListener(null);
            holder.actionText.setOnClickListener(detailClickListener);
            holder.actionText.setTag(positionsBean);
        }
    }
}
