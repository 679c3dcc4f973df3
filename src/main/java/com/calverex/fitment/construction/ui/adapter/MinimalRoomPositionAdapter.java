/*
 * Binds a room's fitment positions to RecyclerView rows, one per ThingFitmentPositionBean. Each
 * row's device is looked up in the SDK task data, and that device decides the icon, name, place
 * and subtitle text, online state, switch grid and setup prompt. setItems replaces the list,
 * refreshes every row and registers a device listener for each device it finds. Those callbacks go
 * through notifyItemByDevId, which rebinds the matching row on the main thread, and they also pass
 * updates to the optional bridge and click listener. The task status is read once at construction,
 * and the values 10, 6, 31 and 32 hide the editing controls. Taps are mostly forwarded through
 * OnPositionClick rather than handled here.
 */
package com.calverex.fitment.construction.ui.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.flexbox.FlexboxLayout;
import com.calverex.fitment.free.R;
import com.calverex.fitment.free.ui.adapter.LimitRoomDeviceDpAdapter;
import com.calverex.fitment.free.ui.data.SwitchDpUiBean;
import com.calverex.fitment.free.ui.data.TaskStatusManager;
import com.calverex.fitment.free.ui.logic.dp.AutoSetDpVM;
import com.calverex.fitment.free.ui.logic.dp.DpControlModel;
import com.calverex.fitment.free.ui.logic.position.DeviceBeanExKt;
import com.calverex.fitment.free.ui.logic.position.PositionUtil;
import com.calverex.fitment.free.ui.logic.position.PositionsBeanFactory;
import com.calverex.fitment.free.ui.logic.task.TemplateTypeUtil;
import com.calverex.fitment.free.ui.widget.GridItemDecoration;
import com.calverex.fitment.free.util.ExtensionKt;
import com.calverex.fitment.sdk.ThingFitmentSDK;
import com.calverex.fitment.sdk.api.task.IThingFitmentTaskData;
import com.calverex.fitment.sdk.bean.FitmentTemplateDp;
import com.calverex.fitment.sdk.bean.ThingFitmentPositionBean;
import com.calverex.sdk.core.PluginManager;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.device.bean.SchemaBean;
import com.calverex.smart.api.router.UrlBuilder;
import com.calverex.smart.api.router.UrlRouter;
import com.calverex.smart.fitment.ui.base.device.DeviceManager;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.interior.api.IThingDevicePlugin;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.uispecs.component.toast.ThingToast;
import com.calverex.smart.uispecs.component.util.Utils;
import com.calverex.smart.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 空间下的点位页面适配器
 */
public class MinimalRoomPositionAdapter extends RecyclerView.Adapter<MinimalRoomPositionAdapter.ViewHolder> {

    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Package-private, like fitmentTaskData, so the node-id refresh Runnable in this package can
     * walk the rows. setItems replaces its contents while holding a lock on this list.
     */
    final List<ThingFitmentPositionBean> items = new ArrayList<>();

    private String keywordA = "";
    private String keywordB = "";

    long[] flagArray = null;
    /**
     * Overwritten with the area name of whichever row was bound last. Each bind sets it before the
     * place text and subtitle read it, so it only has meaning inside one onBindViewHolder call.
     */
    private String roomName;
    private final String projectId;
    /**
     * Used only when non-null. Without a bridge no position counts as linked, and status and DP
     * updates are not forwarded anywhere for it.
     */
    private AdapterBridge bridge;
    private OnPositionClick clickListener;
    final IThingFitmentTaskData fitmentTaskData;
    static final String TAG = "MinimalRoomPositionAdapter";
    private final AutoSetDpVM vm;
    private boolean isNotTemplate;
    /**
     * Task status read once in the constructor and never updated afterwards. The values 10, 6, 31
     * and 32 are tested throughout to hide editing controls, so a status change only shows in a
     * newly built adapter.
     */
    private final int status;

    public MinimalRoomPositionAdapter(Context context, String projectId) {
        this.context = context;
        this.projectId = projectId;
        status = TaskStatusManager.Companion.getInstance().getTaskStatus(context);
        inflater = LayoutInflater.from(context);
        fitmentTaskData = ThingFitmentSDK.newFitmentTaskDataInstance();
        vm = AutoSetDpVM.Companion.getInstance(context);
        // True unless the project is a network task; it is handed to every per-row DP adapter.
        isNotTemplate = !TemplateTypeUtil.INSTANCE.isNetworkTask(projectId);

    }
    /**
     * True when the device has a Zigbee, sub-piece or SigMesh config, or is an infrared Wi-Fi
     * device. onBindViewHolder combines it with hasConfigSigMesh to decide whether the action text
     * shows.
     */
    private boolean hasAnyConfig(DeviceBean deviceBean) {
        return deviceBean.hasConfigZigbee() || deviceBean.hasConfigSubpieces()
                || deviceBean.hasConfigSigMesh() || deviceBean.isInfraredWifi();
    }
    /**
     * Gates the multi-link entry. The device needs both a qualifying switch schema and the
     * attribute bit tested by hasAttributeFlag, and a null device yields false.
     */
    private boolean hasEO(DeviceBean deviceBean) {
        if (deviceBean == null) return false;
        return hasSwitchSchema(deviceBean) && hasAttributeFlag(deviceBean.getAttribute());
    }
    /**
     * Builds a fresh sub-device chip each time, because onBindViewHolder clears the flex container
     * on every bind. The outer margin is 2dp and the horizontal padding is
     * 4dp.
     */
    private TextView createSubDeviceTag(String text) {
        Resources resources = context.getResources();
        final int padding = Utils.dp2px(context, 2f);
        final int innerPadding = Utils.dp2px(context, 4f);
        final int color = resources.getColor(R.color.s);
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(12);
        textView.setTextColor(color);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setBackgroundColor(resources.getColor(R.color.l));
        // Relative padding puts the 4dp on the start and end sides so it follows right-to-left
        // layouts; the 2dp goes on top and bottom.
        ViewCompat.setPaddingRelative(textView, innerPadding, padding, innerPadding, padding);
        FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(padding, padding, padding, padding);
        textView.setLayoutParams(layoutParams);
        return textView;
    }
    // Checks bit 32 of the device attribute flags.
    private boolean hasAttributeFlag(long attribute) {
        // The mask is 1L << 32, so only that single bit counts. An attribute of 0x100000003 gives
        // true, while 0xFFFFFFFF, with all 32 low bits set, gives false.
        return (attribute & 0x100000000L) != 0L;
    }
    /**
     * Without a bridge every position reads as unlinked. That lets bindPositionLink hide the
     * detail entry and lets bindDpList go on to show switches.
     */
    private boolean checkPositionLinked(String positionId) {
        if (bridge != null){
            return bridge.isPositionLinked(positionId);
        }
        return false;
    }
    /**
     * Returns true at the first schema whose code contains switch_ anywhere, does not start with
     * switch_all, and has type bool. For example, switch_1 as bool qualifies, switch_all is
     * skipped, and switch_led with another type is skipped. Null schemas are passed over, and a
     * null or empty schema map gives false.
     */
    private boolean hasSwitchSchema(DeviceBean deviceBean) {
        if (deviceBean == null) return false;
        Map<String, SchemaBean> schemaMap = deviceBean.getSchemaMap();
        if (schemaMap == null || schemaMap.size() <= 0) return false;

        for (SchemaBean schema : schemaMap.values()) {
            if (schema == null) continue;
            if ( schema.getCode().contains("switch_") && !schema.getCode().startsWith("switch_all")
                    && TextUtils.equals("bool", schema.getSchemaType())) {
                return true;
            }
        }
        return false;
    }
    /**
     * One listener shared by all nested DP adapters. A switch tap goes to onDpItemClick and a
     * name-edit tap goes to onDpItemToggle; both are dropped while no click listener is set.
     */
    private final LimitRoomDeviceDpAdapter.OnDpItemClick dpItemClickListener = new LimitRoomDeviceDpAdapter.OnDpItemClick() {
        @Override
        public void onSwitchClick(SwitchDpUiBean switchDpUiBean) {
            if (clickListener != null) clickListener.onDpItemClick(switchDpUiBean);
        }

        @Override
        public void onNameEditClick(SwitchDpUiBean switchDpUiBean) {
            if (clickListener != null) clickListener.onDpItemToggle(switchDpUiBean);
        }
    };

    /**
     * Bound to the SigMesh action text. An offline device only shows a toast, while an online one
     * is reported through onDeviceSelected with the flag false.
     */
    private void onOnlineClick(DeviceBean deviceBean, ThingFitmentPositionBean positionBean, View v) {
        if (!deviceBean.getIsOnline()) {
            ThingToast.makeText(context, context.getResources().getString(R.string.b3),
                    0, 17, 0, 0, false).show();
        } else {
            if (clickListener!=null) clickListener.onDeviceSelected(positionBean,
                    false);
        }
    }
    private void onIconClick(ThingFitmentPositionBean positionBean, View v) {
        if (clickListener != null) clickListener.onPositionInfo(positionBean);
    }
    private void onNameClick(ThingFitmentPositionBean positionBean, View v) {
        if (clickListener != null) clickListener.onPositionInfo(positionBean);
    }
    /**
     * Returning false leaves the long press unconsumed, so after onPositionLongPress the platform
     * may still deliver the row's normal click when the finger lifts.
     */
    private boolean onItemLongClick(ThingFitmentPositionBean positionBean, View v) {
        if (clickListener != null) clickListener.onPositionLongPress(positionBean);
        return false;
    }
    /**
     * Used as the relation text's tap handler when the row has no device in the task data.
     */
    private void onEmptyClick(ThingFitmentPositionBean positionBean, View v) {
        if (clickListener != null) clickListener.onPositionAdd(positionBean);
    }
    /**
     * Static because it only touches the given holder. It hides the setup overlay without changing
     * the auto-set state, so the next bind may show the overlay again.
     */
    private static void onHideOverlayClick(ViewHolder holder, View v) {
        holder.setupLayout.setVisibility(View.GONE);
    }
    private void onItemClick(DeviceBean deviceBean, ThingFitmentPositionBean positionBean, View v) {
        // Rows cannot be selected in the restricted statuses, and rows without a device never
        // report a selection.
        if (status == 10 || status == 6
                || status == 31 || status == 32) return;
        if (deviceBean != null && clickListener != null) clickListener.onPositionSelected(positionBean);
    }
    private void copyDeviceId(ThingFitmentPositionBean positionBean, View v) {
        // A row without a device id copies nothing and shows no toast.
        if (TextUtils.isEmpty(positionBean.getDeviceId())) return;
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", positionBean.getDeviceId());
        clipboard.setPrimaryClip(clip);

        Context ctx = context;
        ToastUtil.showToast(ctx, ctx.getString(R.string.g0));
    }

    private void openPositionSettings(ThingFitmentPositionBean positionBean, View v) {
      if (clickListener!=null)
          clickListener.onPositionSettings(positionBean);
    }
    private void bindMultiLink(ViewHolder holder, DeviceBean deviceBean) {
        // Restricted statuses hide the multi-link entry before hasEO is even consulted.
        if (status == 10 || status == 6
                || status == 31 || status == 32) {
            holder.multiLinkLayout.setVisibility(View.GONE);
            return;
        }
        if (hasEO(deviceBean)) {
            holder.multiLinkLayout.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.multiLinkLayout.getLayoutParams();
            // The margin change is applied through setLayoutParams, because editing the params
            // object alone does not request a new layout.
            layoutParams.bottomMargin = (int) context.getResources().getDimension(R.dimen.g);
            holder.multiLinkLayout.setLayoutParams(layoutParams);
            // A new listener is set on each bind so the tap opens the device of this row, not one
            // from an earlier use of the recycled holder.
            holder.multiLinkLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openMultiLink(deviceBean);
                }
            });
        } else {
            holder.multiLinkLayout.setVisibility(View.GONE);
        }
    }
    private void openMultiLink(DeviceBean deviceBean) {
        if (deviceBean == null) return;
            // Routes to the devMultiLink page with the device id as the devId parameter; a null
            // device does nothing.
            UrlBuilder urlBuilder = new UrlBuilder(context, "devMultiLink").
                    putString("devId", deviceBean.getDevId());
            UrlRouter.execute(urlBuilder);
    }
    private boolean bindPositionLink(ViewHolder holder, ThingFitmentPositionBean positionBean) {
        // The link state is computed before the status check, so callers get it even in restricted
        // statuses, where the detail entry stays hidden.
        boolean isLinked = checkPositionLinked(positionBean.getPositionId());
        // Hidden first so a recycled row never keeps the detail entry of a previous row.
        holder.detailLayout.setVisibility(View.GONE);
        if (status == 10 || status == 6
                || status == 31 || status == 32) return isLinked;
        // Only linked positions show the detail entry, which opens the position settings. The
        // returned flag later tells bindDpList to drop the switch grid.
        if (isLinked) {
            holder.detailLayout.setVisibility(View.VISIBLE);
            holder.detailLayout.setOnClickListener(view -> openPositionSettings(positionBean, view));

        }
        return isLinked;
    }

    private void bindDeviceListeners() {
        // Runs after every setItems call. For each row whose device is found in the task data, it
        // registers a listener whose callbacks refresh that row by device id, so a new list gets a
        // new set of registrations.
        if (items.isEmpty()) return;
        for (ThingFitmentPositionBean item : items) {
            DeviceBean deviceBean = fitmentTaskData.getDevice(item.getDeviceId());
            // Rows whose device id is unknown to the task data get no listener, so only setItems
            // or other notify calls refresh them.
            if (deviceBean == null) continue;

            DeviceManager.registerDeviceListener(deviceBean,new DeviceManager.OnDeviceChangeListener() {
                @Override
                public void onDevInfoUpdate(String devId) {
                    notifyItemByDevId(devId);
                    L.i(TAG, "onDevInfoUpdate devId:" + devId);
                }

                @Override
                public void onDpUpdate(String devId, String dataStr) {
                    // A DP change refreshes the row and is also passed to the bridge and to the
                    // click listener, each only when set.
                    notifyItemByDevId(devId);
                    if (bridge!=null) bridge.onDpUpdate(devId, dataStr);
                    if (clickListener != null) clickListener.onDpUpdate(devId, dataStr);
                    L.i(TAG, "onDpUpdate devId:" + devId + " dpStr:" + dataStr);
                }

                @Override
                public void onStatusChanged(String deviceId, boolean isOnline) {
                    // Online changes are forwarded only to the bridge, and the log line is written
                    // only when a bridge exists.
                    notifyItemByDevId(deviceId);
                    if (bridge!=null) {
                        bridge.onStatusChanged(deviceId, isOnline);
                        L.i(TAG, "onStatusChanged devId:" + deviceId + " online:" + isOnline);
                    }
                }
            });
        }
    }

    /**
     * hasFitment is the linked flag from bindPositionLink. The switch grid shows only when the
     * position is not linked and both the full switch list and this position's limited list are
     * non-empty. Every failing case hides the divider and grid and unregisters the device listener
     * through a new SDK device instance for that id.
     */
    private void bindDpList(DeviceBean deviceBean, ThingFitmentPositionBean positionBean, ViewHolder holder, boolean hasFitment) {
        View divider = holder.divider;
        RecyclerView dpRecyclerView = holder.dpRecycler;
        // A new DP adapter is made on every bind and replaces the grid's previous one.
        LimitRoomDeviceDpAdapter dpAdapter = new LimitRoomDeviceDpAdapter(context,isNotTemplate);
        if (hasFitment) {
            divider.setVisibility(View.GONE);
            dpRecyclerView.setVisibility(View.GONE);
            ThingHomeSdk.newDeviceInstance(deviceBean.getDevId()).unRegisterDevListener();
            return;
        }
        if (deviceBean == null || positionBean == null )return;

        // The full switch list serves only as a gate; the grid displays the limited list built
        // below.
        List<SwitchDpUiBean> switchDpUiBeans = DpControlModel.getInstance().buildSwitchDps(deviceBean, projectId, positionBean);
        if (switchDpUiBeans == null || switchDpUiBeans.isEmpty()) {
            divider.setVisibility(View.GONE);
            dpRecyclerView.setVisibility(View.GONE);
            ThingHomeSdk.newDeviceInstance(deviceBean.getDevId()).unRegisterDevListener();
            return;
        }
        List<SwitchDpUiBean> dps = PositionsBeanFactory.getLimitedSwitchDps(deviceBean.getDevId(),positionBean,projectId);

            if (dps == null || dps.isEmpty()) {
                divider.setVisibility(View.GONE);
                dpRecyclerView.setVisibility(View.GONE);
                ThingHomeSdk.newDeviceInstance(deviceBean.getDevId()).unRegisterDevListener();
                return;
            }
            divider.setVisibility(View.VISIBLE);
            // A device marked failed by the auto-set view model gets the setup overlay with its
            // failure text and an invisible arrow, so it cannot be dismissed through the arrow.
            // Otherwise the overlay is hidden here, and onBindViewHolder may show it again
            // afterwards.
            if (vm.isDeviceFailed(deviceBean.getDevId())) {
                holder.setupLayout.setVisibility(View.VISIBLE);
                holder.arrowIcon.setVisibility(View.INVISIBLE);
                holder.setupText.setText(R.string.i2);
            } else {
                holder.setupLayout.setVisibility(View.GONE);
            }
            dpRecyclerView.setVisibility(View.VISIBLE);
            int itemDecorationCount = dpRecyclerView.getItemDecorationCount();
            // The grid keeps its decoration when the holder is recycled, so the decoration is
            // added only once; adding it on every bind would stack the spacing.
            if (itemDecorationCount == 0){
                dpRecyclerView.addItemDecoration(
                        new GridItemDecoration.Builder(context)
                                .setHeightRes(R.dimen.f)
                                .setWidthRes(R.dimen.f)
                                .setColorRes(R.color.i)
                                .setIncludeEdge(false)
                                .build()
                );
            }
            // Switches are laid out in two columns per row.
            dpRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
            dpAdapter.setItemClickListener(dpItemClickListener);
            dpRecyclerView.setAdapter(dpAdapter);
            dpAdapter.setDpList(dps);
    }


    /**
     * Returns the live list rather than a copy, so a caller that changes it must notify the
     * adapter itself.
     */
    public List<ThingFitmentPositionBean> getItems() {
        return items;
    }
    public void notifyItemByDevId(String devId) {
        // Posts to the main looper, so the search and notifyItemChanged run on the UI thread
        // whatever thread the device callback arrives on. Only the first row with an equal device
        // id is refreshed, and a null id does nothing.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (devId == null || items == null) return;
            for (int i = 0; i < items.size(); i++) {
                final ThingFitmentPositionBean item = items.get(i);
                if (devId.equals(item.getDeviceId())) {
                    notifyItemChanged(i);
                    new StringBuilder().append("notifyItemChangeByDevId devId:").append(devId);
                    break;
                }
            }
        });
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        new StringBuilder().append("onBindViewHolder position:").append(position).append(" payloads:").append(payloads.size());
        // RecyclerView.Adapter's default payload version calls the two-argument onBindViewHolder,
        // so partial updates still rebind the whole row.
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        new StringBuilder().append("onBindViewHolder position:").append(position);
        ThingFitmentPositionBean bean = items.get(position);
        // Sets the shared roomName field for this row; the place text and subtitle parts below
        // fall back to it.
        roomName = bean.getAreaName();
        DeviceBean device = fitmentTaskData.getDevice(bean.getDeviceId());
        // The device icon is preferred, then the position icon. If both are empty, the image is
        // cleared.
        if (device != null && !TextUtils.isEmpty(device.getIconUrl())){
             holder.iconView.setImageURI(device.getIconUrl());
        } else if (!TextUtils.isEmpty(bean.getIcon())) {
             holder.iconView.setImageURI(bean.getIcon());
        } else {
             holder.iconView.setImageURI((String) null);
        }
        // The grid is tagged with the adapter position it was bound for.
        holder.dpRecycler.setTag(position);
        // The custom name is used whenever it is non-empty; the position's device name is only the
        // fallback.
        holder.nameText.setText(TextUtils.isEmpty(bean.getCustomDeviceName()) ? bean.getDeviceName() : bean.getCustomDeviceName());
        // Both flex containers are emptied on every bind because holders are recycled. The
        // subtitle box becomes INVISIBLE and keeps its space, while the sub-device box stays GONE
        // until a chip is added.
        holder.subtitleFlex.removeAllViews();
        // Collects subtitle text from the branches below; the subtitle is shown only when
        // something was appended.
        StringBuffer builder = new StringBuffer();
        holder.subDeviceFlex.removeAllViews();
        holder.subtitleFlex.setVisibility(View.INVISIBLE);
        holder.subDeviceFlex.setVisibility(View.GONE);
        String placeDetail = bean.getPlaceDetail();

        // A row whose place detail is NO_RELATION keeps only its name, icon and online state, and
        // everything else is hidden. With no device, the online text goes INVISIBLE so the row
        // keeps its space.
        if (TextUtils.equals(placeDetail, "NO_RELATION")) {
            holder.placeRow.setVisibility(View.GONE);
            holder.divider.setVisibility(View.GONE);
            holder.dpRecycler.setVisibility(View.GONE);
            holder.setupLayout.setVisibility(View.GONE);
            holder.relationText.setVisibility(View.GONE);
            holder.multiLinkLayout.setVisibility(View.GONE);
            holder.powerIcon.setVisibility(View.GONE);
            holder.relationText.setText(this.context.getResources().getString(R.string.J0));
            holder.relationText.setTextColor(this.context.getResources().getColor(R.color.y));
            if (device != null) {
                if (device.getIsOnline()) {
                    holder.onlineText.setVisibility(View.VISIBLE);
                    holder.onlineText.setText(this.context.getResources().getString(R.string.e));
                    holder.onlineText.setTextColor(this.context.getResources().getColor(R.color.n));
                } else {
                    holder.onlineText.setVisibility(View.VISIBLE);
                    holder.onlineText.setText(this.context.getResources().getString(R.string.d));
                    holder.onlineText.setTextColor(this.context.getResources().getColor(R.color.z));
                }
            } else {

                holder.powerIcon.setVisibility(View.GONE);
                holder.onlineText.setVisibility(View.INVISIBLE);
            }

        } else {

            if(device == null){
                holder.powerIcon.setVisibility(View.GONE);
            } else {
                // Only devices in the Kg or Dj category get a power button, and only when a switch
                // DP exists. The button is visible only for rows without a position id, shows the
                // first switch DP's state at bind time, and sends that same DP to onDpItemClick on
                // tap.
                if(ExtensionKt.hasKgCategory(device)|| ExtensionKt.hasDjCategory(device)){
                    List<SwitchDpUiBean> switchDpList = DpControlModel
                            .getInstance().getSwitchDpList(device);
                    if (null != switchDpList && switchDpList.size() > 0) {
                        holder.powerIcon.setVisibility(TextUtils.isEmpty(bean.getPositionId()) ? View.VISIBLE : View.GONE);
                        SwitchDpUiBean switchDpUiBean = switchDpList.get(0);

                        holder.powerIcon.setImageResource(switchDpUiBean.isEnable() ? R.drawable.fitment_power_on : R.drawable.fitment_power_off);
                        holder.powerIcon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (clickListener != null) clickListener.onDpItemClick(switchDpUiBean);
                            }
                        });
                    }else{
                        holder.powerIcon.setVisibility(View.GONE);
                    }
                } else{
                    holder.powerIcon.setVisibility(View.GONE);
                }
            }
            holder.footerLayout.setVisibility(View.GONE);
            holder.detailLayout.setVisibility(View.GONE);
            // The place row appears only for rows that carry a position id.
            holder.placeRow.setVisibility(TextUtils.isEmpty(bean.getPositionId()) ? View.GONE : View.VISIBLE);
            // With no room name, the prefix is followed by the raw place detail. Otherwise it is
            // followed by room and position name: room Kitchen and position Light 1 give the
            // prefix followed by Kitchen-Light 1.
            holder.placeText.setText((TextUtils.isEmpty(roomName) ? context.getString(R.string.d3) + bean.getPlaceDetail() :
                    context.getString(R.string.d3) + String.format("%s-%s", roomName, bean.getPositionName())));
            String areaName = PositionUtil.INSTANCE.getParentAreaName(projectId, device);
            // Network-pid tasks build the subtitle from task positions. A configurable device
            // shows the l3 label plus a count, a SigMesh device shows either a count or its
            // parent, and any other device shows its parent's name.
            if (TemplateTypeUtil.INSTANCE.isNetworkPidTask(projectId)) {
                if (null != device && DeviceBeanExKt.isConfigurableDevice(device)) {
                    // Child positions are counted first, and the count falls back to sub-devices
                    // only when there are none. For example, 0 children and 3 sub-devices append
                    // 3.
                    int subPositionNum = PositionUtil.INSTANCE.findChildPositions(projectId, bean).size();
                    if (subPositionNum == 0) {
                        subPositionNum = PositionUtil.INSTANCE.findSubDevices(projectId, device).size();
                    }
                    builder.append(context.getString(R.string.l3));
                    builder.append(subPositionNum);

                } else if (null != device && device.isSigMesh()) {
                    // A SigMesh device with its own config shows its sub-device count. Otherwise
                    // it is shown under its parent as c3 plus area-name, or as c3 with a dash
                    // placeholder when the parent has no custom name. Its action text is hidden
                    // when the parent is already in the task.
                    if(device.hasConfigSigMesh()){
                        int subPositionNum = PositionUtil.INSTANCE.findSubDevices(projectId, device).size();
                        builder.append(context.getString(R.string.l3));
                        builder.append(subPositionNum);
                    }else{
                        String deviceName = PositionUtil.INSTANCE.getParentCustomDeviceName(projectId, device);
                        String parentAreaName = PositionUtil.INSTANCE.getParentAreaName(projectId, device);
                        if (!TextUtils.isEmpty(deviceName)) {
                            builder.append(context.getString(R.string.c3));
                            builder.append(parentAreaName == null ? roomName : parentAreaName);
                            builder.append("-");
                            builder.append(deviceName);
                        } else {
                            builder.append(context.getString(R.string.c3) + "    --");
                        }
                        if(PositionUtil.INSTANCE.isParentInTask(projectId, device)){
                            holder.sigMeshActionText.setVisibility(View.GONE);
                        }else{
                            holder.sigMeshActionText.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    String deviceName = PositionUtil.INSTANCE.getParentCustomDeviceName(projectId, device);
                    if (!TextUtils.isEmpty(deviceName)) {
                        builder.append(context.getString(R.string.c3));
                        // The parent's area name is used when known, otherwise this row's room
                        // name.
                        builder.append(areaName == null ? roomName : areaName);
                        builder.append("-");
                        builder.append(deviceName);
                    }
                }
            }
            // No device in the task data: the row shows the f state text and hides all device
            // controls. It lists one chip for each sub-device that has a name; sub-devices without
            // a name add nothing.
            if (device == null) {
                holder.onlineText.setVisibility(View.VISIBLE);
                holder.relationText.setVisibility(View.GONE);
                holder.relationText.setText(this.context.getResources().getString(R.string.r2));
                holder.relationText.setTextColor(this.context.getResources().getColor(R.color.v));
               holder.onlineText.setText(this.context.getResources().getString(R.string.f));
               holder.onlineText.setTextColor(this.context.getResources().getColor(R.color.k));
                holder.divider.setVisibility(View.GONE);
                holder.dpRecycler.setVisibility(View.GONE);
                holder.setupLayout.setVisibility(View.GONE);
                holder.multiLinkLayout.setVisibility(View.GONE);

                if (null != bean.getSubDevices() && bean.getSubDevices().size() > 0) {
                    for (FitmentTemplateDp deviceDp : bean.getSubDevices()) {
                        if (!TextUtils.isEmpty(deviceDp.getSubDeviceName())) {
                            holder.subDeviceFlex.setVisibility(View.VISIBLE);
                            holder.subDeviceFlex.addView(createSubDeviceTag(deviceDp.getSubDeviceName()));
                        }
                    }
                }

            } else {
                if (!TextUtils.equals(placeDetail, "NO_RELATION")) {
                    bindMultiLink(holder, device);
                }
                // The linked flag taken here feeds bindDpList below, so it must be computed before
                // that call.
                boolean isLinked = bindPositionLink(holder, bean);
                device.getProductBean().getCapability();
                if (!TemplateTypeUtil.INSTANCE.isNetworkPidTask(projectId)) {
                    // Outside network-pid tasks, a configurable device shows its cached sub-device
                    // count followed by the c label; 4 cached sub-devices give 4 and then the
                    // label, and a missing cache list counts as 0. Any other device shows
                    // area-name of its parent when the parent is in the task data.
                    if (DeviceBeanExKt.isConfigurableDevice(device)) {
                        List<DeviceBean> deviceBeanList = PluginManager.service(IThingDevicePlugin.class).getDevListCacheManager().getSubDevList(device.getCommunicationId());
                        builder.append(null != deviceBeanList ? deviceBeanList.size() : 0);
                        builder.append(context.getString(R.string.c));
                    } else {
                        String parentDevId = device.getParentDevId();
                        DeviceBean parentDevice = fitmentTaskData.getDevice(parentDevId);
                        if (null != parentDevice) {
                            builder.append(areaName == null ? roomName : areaName);
                            builder.append("-");
                            builder.append(parentDevice.getName());
                        }
                    }
                }
                if (device.getIsOnline()) {
                    holder.onlineText.setVisibility(View.VISIBLE);
                    holder.onlineText.setText(this.context.getResources().getString(R.string.e));
                    holder.onlineText.setTextColor(this.context.getResources().getColor(R.color.n));
                } else {
                    holder.onlineText.setVisibility(View.VISIBLE);
                    holder.onlineText.setText(this.context.getResources().getString(R.string.d));
                    holder.onlineText.setTextColor(this.context.getResources().getColor(R.color.z));
                }
                // The relation text is visible only for rows without a position id; the r2 text
                // set for other rows stays hidden.
                holder.relationText.setVisibility(TextUtils.isEmpty(bean.getPositionId()) ? View.VISIBLE : View.GONE);
                holder.relationText.setText(TextUtils.isEmpty(bean.getPositionId()) ? this.context.getResources().getString(R.string.J0) :
                        this.context.getResources().getString(R.string.r2));
                holder.relationText.setTextColor(this.context.getResources().getColor(R.color.y));
                // Runs before the switch-count check so that the check can override the overlay
                // state bindDpList left for a device that has not failed.
                bindDpList(device, bean, holder, isLinked);

                // Only devices that have not failed are checked here. A compare result of 1 shows
                // the setup overlay with its n2 text and the arrow, and any other result hides it.
                // For a failed device the overlay keeps whatever bindDpList set.
                if (!vm.isDeviceFailed(device.getDevId())) {
                    int compareSwitchCount = PositionsBeanFactory.compareSwitchCount(bean, device.getDevId());
                    if (compareSwitchCount == 1) {
                        holder.setupLayout.setVisibility(View.VISIBLE);
                        holder.setupText.setText(R.string.n2);
                        holder.arrowIcon.setVisibility(View.VISIBLE);
                    } else {
                        holder.setupLayout.setVisibility(View.GONE);
                    }
                }
            }

            if (!TextUtils.isEmpty(builder.toString())) {
                // The subtitle box shows only when text was collected, and then only for rows with
                // a position id.
                holder.subtitleFlex.setVisibility(TextUtils.isEmpty(bean.getPositionId()) ? View.GONE : View.VISIBLE);
                // The holder's own subtitle TextView is added back here. The removeAllViews
                // earlier in this bind detached it; without that, addView would throw because the
                // view would still have a parent.
                holder.subtitleFlex.addView(holder.subtitleText);
                holder.subtitleText.setText(builder.toString());
                // Parent-style subtitles, recognised by the c3 text, get the SigMesh action text
                // appended for SigMesh devices, and tapping it runs onOnlineClick.
                if (builder.toString().contains(context.getString(R.string.c3))) {
                    if(null != device && device.isSigMesh()){
                        holder.sigMeshActionText.setText(context.getResources().getText(R.string.e3));
                        holder.subtitleFlex.addView(holder.sigMeshActionText);

                        holder.sigMeshActionText.setOnClickListener((view) -> {
                            onOnlineClick(device, bean, view);
                        });
                    }
                }
            }
        }

        if (null != device) {
            // hasConfigSigMesh is one of hasAnyConfig's terms, so the action text is hidden
            // exactly when the device has a SigMesh config.
            holder.actionText.setVisibility(hasAnyConfig(device) && device.hasConfigSigMesh() ? View.GONE : View.VISIBLE);
            holder.actionText.setEnabled(true);
            // Listeners are set again on every bind because they capture this row's bean and
            // device.
            holder.actionText.setOnClickListener((view) -> {
                onIconClick(bean, view);
            });
            holder.relationText.setOnClickListener((view) -> {
                onNameClick(bean, view);
            });

            holder.itemView.setOnLongClickListener((view) -> {
                return onItemLongClick(bean, view);
            });
        } else {
            holder.actionText.setVisibility(View.GONE);
            holder.actionText.setEnabled(false);
            holder.relationText.setOnClickListener((view) -> {
                onEmptyClick(bean, view);
            });
            // Cleared so a recycled holder does not keep a long-press handler for a previous row's
            // bean.
            holder.itemView.setOnLongClickListener(null);
        }
        holder.arrowIcon.setOnClickListener((view) -> {
            onHideOverlayClick(holder, view);
        });
        // A tap starts auto-set only when the device is marked failed; the overlay shown for a
        // switch-count result of 1 does nothing on tap.
        holder.setupLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (vm.isDeviceFailed(device.getDevId())) {
                    vm.startAutoSet(context, projectId, bean);
                }
            }
        });
        holder.itemView.setOnClickListener((view) -> {
            onItemClick(device, bean, view);
        });
        // Restricted statuses hide every control that edits or operates the device. The online
        // text stays for 31 and 32 but not for 10 and 6, and rows with a device id show that id
        // with a copy button.
        if (status == 10 || status == 6
                || status == 31 || status == 32) {
            holder.relationText.setVisibility(View.GONE);
            holder.sigMeshActionText.setVisibility(View.GONE);
            holder.multiLinkLayout.setVisibility(View.GONE);
            holder.actionText.setVisibility(View.GONE);
            holder.dpRecycler.setVisibility(View.GONE);
            holder.divider.setVisibility(View.GONE);
            holder.onlineText.setVisibility(status == 10 || status == 6 ? View.GONE : View.VISIBLE);
            if (!TextUtils.isEmpty(bean.getDeviceId())) {
                holder.deviceIdRow.setVisibility(View.VISIBLE);
                holder.deviceIdText.setText(this.context.getResources().getString(R.string.L2) + bean.getDeviceId());
                holder.copyButton.setOnClickListener((view) -> {
                    copyDeviceId(bean, view);
                });
                // The extra top margin separates the subtitle from the device id row; for 10 and 6
                // it is overwritten again below.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.subtitleFlex.getLayoutParams();
                layoutParams.topMargin = (int) this.context.getResources().getDimension(R.dimen.e);
                holder.subtitleFlex.setLayoutParams(layoutParams);
            } else {
                holder.deviceIdRow.setVisibility(View.GONE);
            }
            // For 10 and 6 the margins depend on what is visible. A visible subtitle gets e above
            // and b below, and a hidden one gets a on both sides. The place row gets b below only
            // when it is visible and the subtitle is GONE, so an INVISIBLE subtitle gives the
            // place row a.
            if (status == 10 || status == 6) {
                LinearLayout.LayoutParams subtitleParams = (LinearLayout.LayoutParams) holder.subtitleFlex.getLayoutParams();
                LinearLayout.LayoutParams placeRowParams = (LinearLayout.LayoutParams) holder.placeRow.getLayoutParams();
                if (holder.subtitleFlex.getVisibility() == View.VISIBLE) {
                    subtitleParams.topMargin = (int) this.context.getResources().getDimension(R.dimen.e);
                    subtitleParams.bottomMargin = (int) this.context.getResources().getDimension(R.dimen.b);
                } else {
                    subtitleParams.topMargin = (int) this.context.getResources().getDimension(R.dimen.a);
                    subtitleParams.bottomMargin = (int) this.context.getResources().getDimension(R.dimen.a);
                }
                holder.subtitleFlex.setLayoutParams(subtitleParams);

                if (holder.placeRow.getVisibility() == View.VISIBLE && holder.subtitleFlex.getVisibility() == View.GONE) {
                    placeRowParams.bottomMargin = (int) this.context.getResources().getDimension(R.dimen.b);
                } else {
                    placeRowParams.bottomMargin = (int) this.context.getResources().getDimension(R.dimen.a);
                }
                holder.placeRow.setLayoutParams(placeRowParams);

            }
        }
        // Logs the bound device's online state only when the device has both an id and a name.
        if (device != null && !TextUtils.isEmpty(device.getDevId()) && !TextUtils.isEmpty(device.getName())) {
            boolean isOnline = device.getIsOnline();
            L.i(TAG, "onBindViewHolder: " + device.getName() + " isOnline:" + isOnline + " deviceId:" + device.getDevId());
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflated without attaching, because RecyclerView adds the row view itself.
        View inflate = inflater.inflate(R.layout.L, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<ThingFitmentPositionBean> positionBeans) {
        // A null or empty list is ignored, so this method cannot empty the adapter and the current
        // rows remain.
        if (positionBeans == null || positionBeans.isEmpty()) return;
        // The lock covers only the swap; notifyDataSetChanged and listener registration run after
        // it, on the caller's thread.
        synchronized (items){
            items.clear();
            items.addAll(positionBeans);
        }
        notifyDataSetChanged();
        // Listeners are registered after the swap so they cover the new rows.
        bindDeviceListeners();
    }

    public void setPositionClickListener(OnPositionClick listener) {
        this.clickListener = listener;
    }
    /**
     * Looks up each row's child views once, when the row is created, so binds do not search the
     * view tree again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView iconView;
        TextView onlineText;
        TextView nameText;
        LinearLayout placeRow;
        TextView placeText;
        TextView actionText;
        RelativeLayout detailLayout;
        TextView relationText;
        View divider;
        RelativeLayout setupLayout;
        ImageView arrowIcon;
        TextView setupText;
        RecyclerView dpRecycler;
        FlexboxLayout subtitleFlex;
        FlexboxLayout subDeviceFlex;
        LinearLayout footerLayout;
        ImageView badgeIcon;
        RelativeLayout multiLinkLayout;
        SimpleDraweeView powerIcon;
        /**
         * onBindViewHolder removes every child of subtitleFlex on each bind and adds this view and
         * sigMeshActionText back when needed.
         */
        TextView subtitleText;
        TextView sigMeshActionText;
        LinearLayout deviceIdRow;
        TextView deviceIdText;
        TextView copyButton;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.J0);
            onlineText = itemView.findViewById(R.id.o1);
            nameText = itemView.findViewById(R.id.m1);
            placeRow = itemView.findViewById(R.id.Q);
            placeText = itemView.findViewById(R.id.k1);
            actionText = itemView.findViewById(R.id.l1);
            detailLayout = itemView.findViewById(R.id.r0);
            relationText = itemView.findViewById(R.id.a2);
            divider = itemView.findViewById(R.id.A2);
            setupLayout = itemView.findViewById(R.id.p0);
            arrowIcon = itemView.findViewById(R.id.z);
            setupText = itemView.findViewById(R.id.F1);
            dpRecycler = itemView.findViewById(R.id.x0);
            subtitleFlex = itemView.findViewById(R.id.l);
            subDeviceFlex = itemView.findViewById(R.id.m);
            footerLayout = itemView.findViewById(R.id.R);
            badgeIcon = itemView.findViewById(R.id.B);
            multiLinkLayout = itemView.findViewById(R.id.s0);
            powerIcon = itemView.findViewById(R.id.I0);
            subtitleText = itemView.findViewById(R.id.e1);
            sigMeshActionText = itemView.findViewById(R.id.d1);
            deviceIdRow = itemView.findViewById(R.id.O);
            deviceIdText = itemView.findViewById(R.id.j1);
            copyButton = itemView.findViewById(R.id.h1);

        }
    }
    /**
     * Callbacks through which rows report taps and DP updates; every call site checks for a null
     * listener first.
     */
    public interface OnPositionClick {
        void onPositionInfo(ThingFitmentPositionBean positionBean);

        void onPositionSelected(ThingFitmentPositionBean positionBean);

        /**
         * This adapter only ever passes false for the flag.
         */
        void onDeviceSelected(ThingFitmentPositionBean positionBean, boolean b);

        void onPositionSettings(ThingFitmentPositionBean positionBean);

        void onPositionLongPress(ThingFitmentPositionBean positionBean);

        void onPositionAdd(ThingFitmentPositionBean positionBean);

        void onDpItemClick(SwitchDpUiBean switchDpUiBean);

        void onDpItemToggle(SwitchDpUiBean switchDpUiBean);

        void onDpUpdate(String devId, String dataStr);
    }

    /**
     * Supplies the link state for each position id and receives DP and online updates from the
     * registered device listeners.
     */
    public interface AdapterBridge {
        boolean isPositionLinked(String positions);

        void onDpUpdate(String devId, String dataStr);
        void onStatusChanged(String devId, boolean isOnline);
    }
}
