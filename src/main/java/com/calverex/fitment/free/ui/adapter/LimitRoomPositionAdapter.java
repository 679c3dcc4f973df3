/*
 * A RecyclerView adapter that draws one card per fitment position and merges each position with
 * the live DeviceBean that the task data resolves from its device id. setData replaces the list,
 * refreshes every row and registers a device listener per bound device. Those listeners refresh
 * the matching row and pass data-point and online-state events on to the AdapterBridge and the
 * OnPositionClick listener. onBindViewHolder picks one of three layouts: an unrelated position, a
 * position with no device, or a position with a device. It then lays a read-only state over the
 * card for four task-status values. Cards with switch data points host a nested two-column grid
 * built by bindDpList, and every user action leaves the adapter through OnPositionClick.
 */
package com.calverex.fitment.free.ui.adapter;

import android.animation.ValueAnimator;
import android.content.ClipData;
import android.content.ClipboardManager;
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
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.flexbox.FlexboxLayout;
import com.calverex.fitment.free.R;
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
import com.calverex.fitment.statistics.FitmentStatisticsManager;
import com.calverex.sdk.core.PluginManager;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.device.bean.SchemaBean;
import com.calverex.smart.api.router.UrlBuilder;
import com.calverex.smart.api.router.UrlRouter;
import com.calverex.smart.asynclib.schedulers.ThreadEnv;
import com.calverex.smart.fitment.ui.base.device.DeviceManager;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.interior.api.IThingDevicePlugin;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.uispecs.component.toast.ThingToast;
import com.calverex.smart.uispecs.component.util.Utils;
import com.calverex.smart.utils.ToastUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The adapter never edits rows itself. It only rebuilds the whole list in setData, or rebinds
 * single rows when a registered device listener fires.
 */
public class LimitRoomPositionAdapter extends RecyclerView.Adapter<LimitRoomPositionAdapter.ViewHolder> {

    private static final String TAG = "LimitRoomPositionAdapter";
    /**
     * Filled only by setData, which locks on this list while it clears and refills it. Binding and
     * notifyItemChangedByDevId read it by index.
     */
    private final List<ThingFitmentPositionBean> positions = new ArrayList<>();
    /**
     * Created once in the constructor. A null result from getDevice here is what marks a position
     * as having no bound device, both during binding and when listeners are registered.
     */
    private final IThingFitmentTaskData taskData;

    private final String templateKey;
    private final LayoutInflater inflater;

    private final Context context;

    /**
     * Read once at construction, so a later status change has no effect on this adapter. The
     * values 10, 6, 31 and 32 form one group, checked in several methods, that hides interactive
     * controls and disables card clicks.
     */
    private final int taskStatus;

    private OnPositionClick clickListener;

    private final int displayMode = 0;

    /**
     * Shared instance for this context. Its isDeviceFailed result decides whether the pending
     * banner shows the retry text and whether a banner click starts a new auto-set.
     */
    private final AutoSetDpVM autoSetVm;

    /**
     * Assigned by setData. When empty, the place line shows the position's place detail. Otherwise
     * it shows "areaName-positionName", and it serves as the fallback area whenever a parent or
     * gateway area name is null.
     */
    private String areaName;


    /**
     * Optional. While it is null, isPositionSelected returns false for every position, and
     * data-point and online-state events are not forwarded.
     */
    private AdapterBridge bridge;
    long[] cachedIds;

    private String headerText = "";
    private String footerText = "";

    /**
     * The task status, task data and auto-set view model are captured here for the adapter's whole
     * life. isNotTemplate is the inverse of isNetworkTask for the template key and is passed to
     * every nested data-point adapter.
     */
    public LimitRoomPositionAdapter(Context context, String templateKey) {
        this.context = context;
        this.templateKey = templateKey;
        this.taskStatus = TaskStatusManager.Companion.getInstance().getTaskStatus(context);
        this.inflater = LayoutInflater.from(context);
        this.taskData = ThingFitmentSDK.newFitmentTaskDataInstance();
        this.autoSetVm = AutoSetDpVM.Companion.getInstance(context);
        this.isNotTemplate = !TemplateTypeUtil.INSTANCE.isNetworkTask(templateKey);
    }

    public void setBridge(AdapterBridge bridge) {
        this.bridge = bridge;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to its parent itself.
        View view = inflater.inflate(R.layout.L, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // The payload overload only delegates to super, which calls the full bind below. A partial
        // update therefore rebinds the whole card.
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A null device here selects the unbound branches further down. Every branch that touches
        // the device checks it first.
        ThingFitmentPositionBean positionBean = positions.get(position);
        DeviceBean device = taskData.getDevice(positionBean.getDeviceId());

        // The device icon takes priority over the position's own icon. When neither is set, the
        // image is cleared.
        if (device != null && !TextUtils.isEmpty(device.getIconUrl())) {
            holder.iconView.setImageURI(device.getIconUrl());
        } else {
            if (!TextUtils.isEmpty(positionBean.getIcon())) {
                holder.iconView.setImageURI(positionBean.getIcon());
            } else {
                holder.iconView.setImageURI((String) null);
            }
        }
        // The nested grid is tagged with the adapter position of the card that owns it.
        holder.dpRecycler.setTag(position);
        // A non-empty custom device name wins. Otherwise the position's plain device name is
        // shown.
        holder.nameView.setText(TextUtils.isEmpty(positionBean.getCustomDeviceName()) ? positionBean.getDeviceName() : positionBean.getCustomDeviceName());

        // Holders are recycled, so the flex rows must be emptied first. tagText and sigMeshText
        // are added back into tagLayout later in this bind, and addView throws if a child still
        // has a parent.
        holder.tagLayout.removeAllViews();
        holder.subTagLayout.removeAllViews();

        holder.tagLayout.setVisibility(View.GONE);
        holder.subTagLayout.setVisibility(View.GONE);

        // A "NO_RELATION" position drops the info row, the divider, the grid and the pending
        // banner and shows only the hint. A device, if one resolves, still gets its status, its
        // power icon and its grid.
        if (TextUtils.equals(positionBean.getPlaceDetail(), "NO_RELATION")) {
            holder.infoLayout.setVisibility(View.GONE);
            holder.dividerView.setVisibility(View.GONE);
            holder.dpRecycler.setVisibility(View.GONE);
            holder.pendingLayout.setVisibility(View.GONE);
            holder.hintView.setVisibility(View.VISIBLE);
            holder.hintView.setText(context.getResources().getString(R.string.J0));
            holder.hintView.setTextColor(context.getResources().getColor(R.color.y));

            if (device != null) {
                // Both states make the status view visible. Only the text and colour differ
                // between offline and online.
                if (!device.getIsOnline()) {
                    holder.statusView.setVisibility(View.VISIBLE);
                    holder.statusView.setText(context.getResources().getString(R.string.d));
                    holder.statusView.setTextColor(context.getResources().getColor(R.color.z));
                } else {
                    holder.statusView.setVisibility(View.VISIBLE);
                    holder.statusView.setText(context.getResources().getString(R.string.e));
                    holder.statusView.setTextColor(context.getResources().getColor(R.color.n));
                }

                // The power icon is offered only to devices in the kg or dj category, as checked
                // by ExtensionKt.
                if (ExtensionKt.hasKgCategory(device) || ExtensionKt.hasDjCategory(device)) {
                    List<SwitchDpUiBean> switchList = DpControlModel.getInstance().getSwitchDpList(device);
                    if (switchList != null && switchList.size() > 0) {
                        holder.switchIcon.setVisibility(View.VISIBLE);
                        // Only the first switch entry drives the icon state and the click. Any
                        // later entries are ignored here.
                        SwitchDpUiBean switchDpUiBean = switchList.get(0);
                        holder.switchIcon.setImageResource(switchDpUiBean.isEnable() ? R.drawable.fitment_power_on : R.drawable.fitment_power_off);
                        holder.switchIcon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (clickListener != null) {
                                    clickListener.onSwitchClick(switchDpUiBean);
                                }
                            }
                        });

                    } else {
                        holder.switchIcon.setVisibility(View.GONE);
                    }
                } else {
                    holder.switchIcon.setVisibility(View.GONE);
                }

                // isShowAuto is false in this branch, so the grid is tried even when the bridge
                // reports the position as selected.
                bindDpList(device, positionBean, holder, false);


            } else {
                holder.switchIcon.setVisibility(View.GONE);
                // INVISIBLE rather than GONE, so the status slot keeps its space on an unbound
                // card of this kind.
                holder.statusView.setVisibility(View.INVISIBLE);
            }

        } else {
            // A regular position: the side panel, reminder and power icon are reset, and the place
            // line and tag text are rebuilt.
            holder.switchIcon.setVisibility(View.GONE);
            holder.sideLayout.setVisibility(View.GONE);
            holder.reminderLayout.setVisibility(View.GONE);
            holder.infoLayout.setVisibility(View.VISIBLE);

            // Example: areaName "Hall" and position name "Lamp" give the prefix string plus
            // "Hall-Lamp". A null or empty areaName gives the prefix plus getPlaceDetail().
            holder.placeView.setText(context.getString(R.string.d3) + (TextUtils.isEmpty(areaName) ? positionBean.getPlaceDetail() :
                    String.format("%s-%s", areaName, positionBean.getPositionName())));

            // Collects the tag-row text in two stages: network-topology text for network PID tasks
            // here, then sub-device or parent text for other tasks in the device branch. It is
            // shown only if it ends up non-empty.
            StringBuffer buffer = new StringBuffer();
            PositionUtil positionUtil = PositionUtil.INSTANCE;
            String gatewayAreaName = positionUtil.getGatewayAreaName(templateKey, positionBean);

            // For network PID tasks there are three cases: a gateway position shows its child
            // count, a SIG mesh device shows its sub-device count or its parent, and any other
            // position shows its gateway.
            if (TemplateTypeUtil.INSTANCE.isNetworkPidTask(templateKey)) {
                if (positionBean.checkProductType("gateway")) {
                    // Child positions in the template are counted first. Only when there are none
                    // and a device is bound does the count fall back to that device's sub-devices.
                    // Example: 0 child positions and a device with 3 sub-devices give the prefix
                    // plus "3".
                    int size = positionUtil.findChildPositions(templateKey, positionBean).size();
                    if (size == 0 && device != null) {
                        size = positionUtil.findSubDevices(templateKey, device).size();
                    }

                    buffer.append(context.getString(R.string.l3));
                    buffer.append(size);

                } else if (device != null && device.isSigMesh()) {
                    // A SIG mesh device with mesh config is counted as a parent. One without it is
                    // treated as a child and shows its parent's area and name.
                    if (device.hasConfigSigMesh()) {
                        int size = positionUtil.findSubDevices(templateKey, device).size();
                        buffer.append(context.getString(R.string.l3));
                        buffer.append(size);
                    } else {
                        String deviceName = positionUtil.getParentCustomDeviceName(templateKey, device);
                        String subAreaName = positionUtil.getParentAreaName(templateKey, device);
                        if (!TextUtils.isEmpty(deviceName)) {
                            buffer.append(context.getString(R.string.c3));
                            buffer.append(subAreaName != null ? subAreaName : areaName);
                            buffer.append("-");
                            buffer.append(deviceName);
                        } else {
                            // This placeholder still starts with the same prefix string. The SIG
                            // mesh action text further down is therefore still attached when the
                            // parent has no name.
                            buffer.append(context.getString(R.string.c3) + "    --");
                        }

                        // Only the visibility is chosen here. The view itself is added to the tag
                        // row further down, once the buffer holds the prefix.
                        if (positionUtil.isParentInTask(templateKey, device)) {
                            holder.sigMeshText.setVisibility(View.GONE);
                        } else {
                            holder.sigMeshText.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // Nothing is appended when no gateway name resolves, which leaves the tag row
                    // hidden unless a later stage adds text.
                    String gatewayName = positionUtil.getGatewayDeviceName(templateKey, positionBean);
                    if (!TextUtils.isEmpty(gatewayName)) {
                        buffer.append(context.getString(R.string.c3));
                        buffer.append(gatewayAreaName != null ? gatewayAreaName : areaName);
                        buffer.append("-");
                        buffer.append(gatewayName);
                    }
                }
            }

            // No device resolves for this position. The card shows the hint and status texts,
            // hides the grid, pending banner and switch row, and lists named sub-devices as tags.
            if (device == null) {
                holder.statusView.setVisibility(View.VISIBLE);
                holder.hintView.setVisibility(View.VISIBLE);

                holder.hintView.setText(context.getResources().getString(R.string.r2));
                holder.hintView.setTextColor(context.getResources().getColor(R.color.v));

                holder.statusView.setText(context.getResources().getString(R.string.f));
                holder.statusView.setTextColor(context.getResources().getColor(R.color.k));

                holder.dividerView.setVisibility(View.GONE);
                holder.dpRecycler.setVisibility(View.GONE);
                holder.pendingLayout.setVisibility(View.GONE);
                holder.switchLayout.setVisibility(View.GONE);

                //子设备
                if (positionBean.getSubDevices() != null && positionBean.getSubDevices().size() > 0) {
                    for (FitmentTemplateDp subDevice : positionBean.getSubDevices()) {

                        if (!TextUtils.isEmpty(subDevice.getSubDeviceName())) {
                            holder.subTagLayout.setVisibility(View.VISIBLE);
                            holder.subTagLayout.addView(createSubDeviceTag(subDevice.getSubDeviceName()));
                        }
                    }
                }
            } else {

                // Both run before the grid is bound. bindReminder returns true when the bridge
                // reports the position as selected, and bindDpList then hides the grid and
                // unregisters the device listener.
                bindSwitchButton(holder, device);
                boolean isShowAuto = bindReminder(holder, positionBean);

                device.getProductBean().getCapability();
                // For other task types, a configurable device shows its sub-device count from the
                // device-list cache, keyed by communication id, with a null list counted as 0.
                // Example: 4 cached sub-devices give "4" followed by the suffix string.
                if (!TemplateTypeUtil.INSTANCE.isNetworkPidTask(templateKey)) {
                    if (DeviceBeanExKt.isConfigurableDevice(device)) {
                        List<DeviceBean> subDevList = PluginManager.service(IThingDevicePlugin.class)
                                .getDevListCacheManager().getSubDevList(device.getCommunicationId());
                        int size = subDevList != null ? subDevList.size() : 0;
                        buffer.append(size);
                        buffer.append(context.getString(R.string.c));
                    } else {
                        String parentDevId = device.getParentDevId();
                        // A non-configurable device names its parent. Nothing is appended unless
                        // the parent id resolves through the task data.
                        DeviceBean parentDevice = taskData.getDevice(parentDevId);
                        if (parentDevice != null) {
                            buffer.append(gatewayAreaName != null ? gatewayAreaName : areaName);
                            buffer.append("-");
                            buffer.append(parentDevice.getName());
                        }

                    }
                }

                // Both states show the status view and hide the hint. Only the text and colour
                // change.
                if (!device.getIsOnline()) {
                    holder.statusView.setVisibility(View.VISIBLE);
                    holder.statusView.setText(context.getResources().getString(R.string.d));
                    holder.statusView.setTextColor(context.getResources().getColor(R.color.z));
                    holder.hintView.setVisibility(View.GONE);
                } else {
                    holder.statusView.setVisibility(View.VISIBLE);
                    holder.statusView.setText(context.getResources().getString(R.string.e));
                    holder.statusView.setTextColor(context.getResources().getColor(R.color.n));
                    holder.hintView.setVisibility(View.GONE);
                }

                bindDpList(device, positionBean, holder, isShowAuto);

                // The count-comparison banner is checked only when auto-set has not failed. A
                // failed device keeps the retry banner that bindDpList set. A compareSwitchCount
                // result of 1 shows the banner with its icon and records a statistics event. Any
                // other result hides the banner.
                if (!autoSetVm.isDeviceFailed(device.getDevId())) {
                    if (PositionsBeanFactory.compareSwitchCount(positionBean, device.getDevId()) == 1) {
                        holder.pendingLayout.setVisibility(View.VISIBLE);
                        holder.pendingText.setText(R.string.n2);
                        holder.pendingIcon.setVisibility(View.VISIBLE);
                        FitmentStatisticsManager.getInstance().trackTaskCategoryAlt("NET_TEMPLATE_WORK", device.getCategory());
                    } else {
                        holder.pendingLayout.setVisibility(View.GONE);
                    }
                }
            }
            // The shared tagText view is reattached on each bind, because the tag row was emptied
            // above.
            if (!TextUtils.isEmpty(buffer.toString())) {
                holder.tagLayout.setVisibility(View.VISIBLE);
                holder.tagLayout.addView(holder.tagText);
                holder.tagText.setText(buffer.toString());
                // The SIG mesh action text is added only when the tag text contains the parent
                // prefix and the device is SIG mesh. Tapping it goes through onDeviceItemClick,
                // which refuses offline devices.
                if (buffer.toString().contains(context.getString(R.string.c3)) && device!= null && device.isSigMesh()) {
                    holder.sigMeshText.setText(context.getResources().getText(R.string.e3));
                    holder.tagLayout.addView(holder.sigMeshText);
                    holder.sigMeshText.setOnClickListener(view -> onDeviceItemClick(device, positionBean, view));
                }
            }
        }

        if (device != null) {
            // isConfigurable already includes hasConfigSigMesh, so the action view is hidden
            // exactly when the device has SIG mesh config.
            if (isConfigurable(device) && device.hasConfigSigMesh()) {
                holder.actionView.setVisibility(View.GONE);
            } else {
                holder.actionView.setVisibility(View.VISIBLE);
            }
            holder.actionView.setEnabled(true);
            holder.actionView.setOnClickListener(view -> onDeviceInfoClick(positionBean, view));
            holder.hintView.setOnClickListener(view -> onCardClick(positionBean, view));
            holder.itemView.setOnLongClickListener(view -> onCardLongClick(positionBean, view));
        } else {
            // Unbound card: the action view is hidden and disabled. A tap on the hint reports
            // onPositionDelete instead of onPositionEdit.
            holder.actionView.setVisibility(View.GONE);
            holder.actionView.setEnabled(false);
            holder.hintView.setOnClickListener(view -> onSettingClick(positionBean, view));
        }

        // This only hides the banner on screen. The next bind can show it again.
        holder.pendingIcon.setOnClickListener(view -> hideReminder(holder, view));
        // A banner click starts auto-set again, but only for a device that auto-set marked as
        // failed.
        holder.pendingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (autoSetVm.isDeviceFailed(device.getDevId())) {
                    autoSetVm.startAutoSet(context, templateKey, positionBean);
                }
            }
        });

        // Set for every card. onItemClick ignores the tap during the read-only statuses and on
        // unbound cards.
        holder.itemView.setOnClickListener(view -> onItemClick(device, positionBean, view));
        // Runs last, so it overrides the visibility chosen by the branches above. The status view
        // stays visible except for status 10.
        if (taskStatus == 10 || taskStatus == 6
                || taskStatus == 31 || taskStatus == 32) {
            holder.hintView.setVisibility(View.GONE);
            holder.sigMeshText.setVisibility(View.GONE);
            holder.switchLayout.setVisibility(View.GONE);
            holder.actionView.setVisibility(View.GONE);


            holder.dpRecycler.setVisibility(View.GONE);
            holder.dividerView.setVisibility(View.GONE);
            holder.statusView.setVisibility(taskStatus == 10 ? View.GONE : View.VISIBLE);

            // Shows the bound device id with a copy action and adds top spacing to the tag row. A
            // position without a device id hides this row.
            if (!TextUtils.isEmpty(positionBean.getDeviceId())) {
                holder.configLayout.setVisibility(View.VISIBLE);
                holder.configText.setText(context.getResources().getString(R.string.L2) + positionBean.getDeviceId());
                holder.copyText.setOnClickListener(view -> copyDeviceId(positionBean, view));
                LinearLayout.LayoutParams tagsLayoutParams = (LinearLayout.LayoutParams) holder.tagLayout.getLayoutParams();
                tagsLayoutParams.topMargin = (int) context.getResources().getDimension(R.dimen.e);
                holder.tagLayout.setLayoutParams(tagsLayoutParams);
            } else {
                holder.configLayout.setVisibility(View.GONE);
            }

            // Spacing rules apply only to statuses 10 and 6. The tag row gets the larger margins
            // when visible. The info row gets a bottom margin only when it is visible and the tag
            // row is gone.
            if (taskStatus == 10 || taskStatus == 6) {
                LinearLayout.LayoutParams tagsLayoutParams = (LinearLayout.LayoutParams) holder.tagLayout.getLayoutParams();
                LinearLayout.LayoutParams infoLayoutParams = (LinearLayout.LayoutParams) holder.infoLayout.getLayoutParams();

                if (holder.tagLayout.getVisibility() == View.VISIBLE) {
                    tagsLayoutParams.topMargin = (int) context.getResources().getDimension(R.dimen.e);
                    tagsLayoutParams.bottomMargin = (int) context.getResources().getDimension(R.dimen.b);
                } else {
                    tagsLayoutParams.topMargin = (int) context.getResources().getDimension(R.dimen.a);
                    tagsLayoutParams.bottomMargin = (int) context.getResources().getDimension(R.dimen.a);
                }
                holder.tagLayout.setLayoutParams(tagsLayoutParams);

                if (holder.infoLayout.getVisibility() == View.VISIBLE && holder.tagLayout.getVisibility() == View.GONE) {
                    infoLayoutParams.bottomMargin = (int) context.getResources().getDimension(R.dimen.b);
                } else {
                    infoLayoutParams.bottomMargin = (int) context.getResources().getDimension(R.dimen.a);
                }
                holder.infoLayout.setLayoutParams(infoLayoutParams);
            }

        }
        // Logs only when the device has both an id and a name.
        if (device != null && !TextUtils.isEmpty(device.getDevId()) && !TextUtils.isEmpty(device.getName())) {
            L.i(TAG, "onBindViewHolder: " + device.getName() + " isOnline:" + device.getIsOnline() + " deviceId:" + device.getDevId());
        }

    }

    /**
     * True if any one of the Zigbee, sub-piece or SIG mesh config flags is set, or if the device
     * is infrared Wi-Fi.
     */
    private boolean isConfigurable(@NonNull DeviceBean device) {
        return device.hasConfigZigbee() || device.hasConfigSubpieces() || device.hasConfigSigMesh() || device.isInfraredWifi();
    }

    /**
     * A card gets the switch row only when both conditions hold: a boolean switch schema exists
     * and attribute bit 32 is set. A null device yields false.
     */
    private boolean isSwitchCapable(DeviceBean deviceBean) {
        if (deviceBean == null) return false;
        return hasBoolSwitchSchema(deviceBean) && hasAttributeBit(deviceBean.getAttribute());
    }

    /**
     * Builds a single-line tag ending in an ellipsis, with the same margin on every side, for the
     * sub-device flex row. The returned view is new and has no parent, so the caller can add it
     * directly.
     */
    private TextView createSubDeviceTag(String content) {
        int gap = (int) Utils.b(context, 2);
        int padding = (int) Utils.b(context, 4);
        int color = context.getResources().getColor(R.color.s);
        TextView textView = new TextView(context);
        textView.setText(content);
        textView.setTextSize(12);
        textView.setTextColor(color);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setBackgroundColor(context.getResources().getColor(R.color.l));
        ViewCompat.setPaddingRelative(textView, padding, gap, padding, gap);

        FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, // 宽度
                ViewGroup.LayoutParams.WRAP_CONTENT  // 高度
        );
        params.setMargins(gap, gap, gap, gap);
        textView.setLayoutParams(params);
        return textView;
    }

    /**
     * The 1L literal keeps the shift in 64-bit arithmetic. 1L << 32 is 4294967296, whereas the int
     * form 1 << 32 would wrap back to 1 and test bit 0.
     */
    private boolean hasAttributeBit(long attribute) {
        // 检查是否存在 bit 32
        return (attribute & (1L << 32)) != 0;
    }

    /**
     * With no bridge set, no position counts as selected.
     */
    private boolean isPositionSelected(String positionId) {
        if (bridge != null) {
            return bridge.isSelected(positionId);
        }

        return false;
    }

    /**
     * Returns true on the first schema whose code contains "switch_", does not start with
     * "switch_all", and has type "bool". Example: bool "switch_1" matches. "switch_all" is
     * skipped. An empty or null schema map gives false.
     */
    private boolean hasBoolSwitchSchema(DeviceBean deviceBean) {
        if (deviceBean == null) return false;

        Map<String, SchemaBean> schemaMap = deviceBean.getSchemaMap();
        if (schemaMap != null && schemaMap.size() > 0) {
            for (SchemaBean schemaBean : schemaMap.values()) {
                if (schemaBean != null && schemaBean.getCode().contains("switch_") && !schemaBean.getCode().startsWith("switch_all") && TextUtils.equals("bool", schemaBean.getSchemaType())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A linear scan that refreshes only the first row bound to the device id and then stops. An id
     * with no matching row does nothing.
     */
    private void notifyItemChangedByDevId(String devId) {
        int itemCount = positions.size();
        for (int index = 0; index < itemCount; index++) {
            ThingFitmentPositionBean positionsBean = positions.get(index);
            if (devId.equals(positionsBean.getDeviceId())) {
                notifyItemChanged(index);
                L.i(TAG, "notifyItemChangeByDevId devId:" + devId);
                return;
            }
        }
    }

    /**
     * An offline device only gets a toast, and the selection callback is not fired.
     */
    private void onDeviceItemClick(DeviceBean deviceBean, ThingFitmentPositionBean positions, View view) {
        boolean online = deviceBean.getIsOnline();
        if (!online) {
            ThingToast.c(context, context.getResources().getString(R.string.b3), 0, 17, 0, 0, false).show();
            return;
        }
        if (clickListener != null) {
            clickListener.onPositionSelected(positions);

        }

    }

    /**
     * Fired by the action view, and reports the same edit event as a tap on the hint.
     */
    private void onDeviceInfoClick(ThingFitmentPositionBean positions, View view) {
        if (clickListener != null) {
            clickListener.onPositionEdit(positions);
        }
    }

    private void onCardClick(ThingFitmentPositionBean positions, View view) {
        if (clickListener != null) {
            clickListener.onPositionEdit(positions);
        }
    }

    /**
     * Returns false, so the long click is reported as not consumed even after the callback runs.
     */
    private boolean onCardLongClick(ThingFitmentPositionBean positions, View view) {
        if (clickListener != null) {
            clickListener.onPositionLongClick(positions);
        }
        return false;
    }

    /**
     * Wired only to the hint of a card with no bound device.
     */
    private void onSettingClick(ThingFitmentPositionBean positions, View view) {
        if (clickListener != null) {
            clickListener.onPositionDelete(positions);
        }
    }

    @Override
    public int getItemCount() {
        return positions.size();
    }

    public void setClickListener(OnPositionClick listener) {
        this.clickListener = listener;
    }

    static class DValueAnimator extends ValueAnimator {

    }

    /**
     * Hands the row lookup and notify to the executor returned by ThreadEnv.j() instead of running
     * them inside the device callback. A null id is ignored.
     */
    private void notifyDevChangedAsync(String devId) {
        if (devId != null && positions != null) {
            ThreadEnv.j().execute(() -> {
                notifyItemChangedByDevId(devId);
            });
        }
    }

    /**
     * Routes to the "devMultiLink" target with the device id as its only parameter.
     */
    private void openDeviceLink(DeviceBean deviceBean) {
        if (deviceBean != null) {
            UrlBuilder builder = new UrlBuilder(context, "devMultiLink").putString("devId", deviceBean.getDevId());
            UrlRouter.execute(builder);
        }
    }

    /**
     * The returned flag is the bridge selection whatever the task status. The reminder itself
     * appears only outside the read-only status group, and tapping it reports onMoreAction.
     */
    private boolean bindReminder(ViewHolder holder, ThingFitmentPositionBean positionBean) {
        boolean isShowAuto = isPositionSelected(positionBean.getPositionId());
        holder.reminderLayout.setVisibility(View.GONE);
        if (taskStatus != 10
                && taskStatus != 6
                && taskStatus != 31
                && taskStatus != 32) {
            if (isShowAuto) {
                holder.reminderLayout.setVisibility(View.VISIBLE);
                holder.reminderLayout.setOnClickListener(view -> onMoreClick(positionBean, view));
            }
        }

        return isShowAuto;
    }

    /**
     * Card taps are dropped during the read-only statuses and for positions without a device.
     */
    private void onItemClick(DeviceBean deviceBean, ThingFitmentPositionBean positions, View view) {

        if (taskStatus == 10 || taskStatus == 6
                || taskStatus == 31 || taskStatus == 32) {
            return;
        }

        if (deviceBean == null) {
            return;
        }

        if (clickListener != null) {
            clickListener.onDeviceCardClick(positions);
        }
    }

    /**
     * Copies the position's device id as plain text and confirms with a toast. An empty id does
     * nothing.
     */
    private void copyDeviceId(ThingFitmentPositionBean positions, View view) {

        String deviceId = positions.getDeviceId();

        if (TextUtils.isEmpty(deviceId)) {
            return;
        }

        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("Label", deviceId);
        clipboard.setPrimaryClip(clipData);
        ToastUtil.c(context, context.getString(R.string.g0));
    }

    private void onMoreClick(ThingFitmentPositionBean positions, View view) {
        if (clickListener != null) {
            clickListener.onMoreAction(positions);
        }
    }

    /**
     * Static because it needs only the holder passed in.
     */
    private static void hideReminder(ViewHolder viewHolder, View view) {
        viewHolder.pendingLayout.setVisibility(View.GONE);
    }

    /**
     * areaName is updated even when the list is null or empty. In that case the old rows stay and
     * no refresh or listener registration happens. A non-empty list triggers a full refresh and
     * registers listeners again.
     */
    public void setData(List<ThingFitmentPositionBean> positionsBeanList, String areaName) {
        this.areaName = areaName;
        if (positionsBeanList != null && !positionsBeanList.isEmpty()) {
            synchronized (positions) {
                positions.clear();
                positions.addAll(positionsBeanList);
            }
            notifyDataSetChanged();
            registerDeviceListeners();
        }

    }

    private boolean isNotTemplate;

    /**
     * Builds a new nested adapter on every bind. The early exits run in this order: a selected
     * card, then null inputs, then an empty built list, then an empty limited list. Each exit that
     * hides the grid also unregisters the device listener for that id.
     */
    private void bindDpList(DeviceBean deviceBean, ThingFitmentPositionBean position, ViewHolder holder, boolean isShowAuto) {
        View dividerView = holder.dividerView;
        RecyclerView dpRecycler = holder.dpRecycler;
        LimitRoomDeviceDpAdapter limitRoomDeviceDpAdapter = new LimitRoomDeviceDpAdapter(context, isNotTemplate);

        if (isShowAuto) {
            dividerView.setVisibility(View.GONE);
            dpRecycler.setVisibility(View.GONE);

            // Unregisters through a new device instance for the id, which removes any listener for
            // that device as soon as its card is hidden.
            ThingHomeSdk.newDeviceInstance(deviceBean.getDevId()).unRegisterDevListener();
            return;
        }

        if (deviceBean == null || position == null) {
            return;
        }

        // The built list only gates whether a grid is shown. The grid itself displays the limited
        // list fetched next.
        List<SwitchDpUiBean> dpUiBeanList = DpControlModel.getInstance().buildSwitchDps(deviceBean, templateKey, position);
        if (dpUiBeanList == null || dpUiBeanList.isEmpty()) {
            dividerView.setVisibility(View.GONE);
            dpRecycler.setVisibility(View.GONE);

            ThingHomeSdk.newDeviceInstance(deviceBean.getDevId()).unRegisterDevListener();
            return;
        }

        List<SwitchDpUiBean> switchDpUiBeans = PositionsBeanFactory.getLimitedSwitchDps(deviceBean.getDevId(), position, templateKey);
        if (switchDpUiBeans == null || switchDpUiBeans.isEmpty()) {
            dividerView.setVisibility(View.GONE);
            dpRecycler.setVisibility(View.GONE);
            ThingHomeSdk.newDeviceInstance(deviceBean.getDevId()).unRegisterDevListener();
            return;
        }

        dividerView.setVisibility(View.VISIBLE);
        // A failed auto-set shows the banner with its icon invisible and the retry text. This is
        // the state in which a banner click restarts auto-set.
        if (autoSetVm.isDeviceFailed(deviceBean.getDevId())) {
            holder.pendingLayout.setVisibility(View.VISIBLE);
            holder.pendingIcon.setVisibility(View.INVISIBLE);
            holder.pendingText.setText(R.string.i2);
        } else {
            holder.pendingLayout.setVisibility(View.GONE);
        }

        dpRecycler.setVisibility(View.VISIBLE);
        // Recycled grids already carry the decoration. Without this check, every rebind would
        // stack another set of grid lines.
        if (dpRecycler.getItemDecorationCount() == 0) {
            GridItemDecoration gridLineDecoration = new GridItemDecoration.Builder(context)
                    .setHeightRes(R.dimen.f)
                    .setWidthRes(R.dimen.f)
                    .setColorRes(R.color.i)
                    .setIncludeEdge(false)
                    .build();

            dpRecycler.addItemDecoration(gridLineDecoration);
        }

        // Two columns. A new layout manager is set on every bind, together with the new adapter.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);

        dpRecycler.setLayoutManager(gridLayoutManager);

        limitRoomDeviceDpAdapter.setItemClickListener(dpClickListener);

        dpRecycler.setAdapter(limitRoomDeviceDpAdapter);

        limitRoomDeviceDpAdapter.setDpList(switchDpUiBeans);

    }

    /**
     * Forwards grid events to the outer listener. A name-edit click in the grid arrives as
     * onSwitchLongClick.
     */
    private final LimitRoomDeviceDpAdapter.OnDpItemClick dpClickListener = new LimitRoomDeviceDpAdapter.OnDpItemClick() {

        @Override
        public void onSwitchClick(SwitchDpUiBean switchDpUiBean) {
            if (clickListener != null) {
                clickListener.onSwitchClick(switchDpUiBean);
            }
        }

        @Override
        public void onNameEditClick(SwitchDpUiBean switchDpUiBean) {
            if (clickListener != null) {
                clickListener.onSwitchLongClick(switchDpUiBean);
            }
        }
    };

    /**
     * Looks up each child view once per inflated card. Binding only reads these fields afterwards.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView iconView;
        TextView statusView;
        TextView nameView;
        LinearLayout infoLayout;
        TextView placeView;
        TextView actionView;
        RelativeLayout reminderLayout;
        TextView hintView;
        View dividerView;
        RelativeLayout pendingLayout;
        ImageView pendingIcon;
        TextView pendingText;
        RecyclerView dpRecycler;

        FlexboxLayout tagLayout;
        FlexboxLayout subTagLayout;
        LinearLayout sideLayout;
        ImageView arrowIcon;
        RelativeLayout switchLayout;
        SimpleDraweeView switchIcon;
        TextView tagText;
        TextView sigMeshText;

        LinearLayout configLayout;
        TextView configText;
        TextView copyText;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.J0);
            statusView = itemView.findViewById(R.id.o1);
            nameView = itemView.findViewById(R.id.m1);
            infoLayout = itemView.findViewById(R.id.Q);
            placeView = itemView.findViewById(R.id.k1);
            actionView = itemView.findViewById(R.id.l1);
            reminderLayout = itemView.findViewById(R.id.r0);
            hintView = itemView.findViewById(R.id.a2);
            dividerView = itemView.findViewById(R.id.A2);
            pendingLayout = itemView.findViewById(R.id.p0);
            pendingIcon = itemView.findViewById(R.id.z);
            pendingText = itemView.findViewById(R.id.F1);
            dpRecycler = itemView.findViewById(R.id.x0);
            tagLayout = itemView.findViewById(R.id.l);
            subTagLayout = itemView.findViewById(R.id.m);
            sideLayout = itemView.findViewById(R.id.R);
            arrowIcon = itemView.findViewById(R.id.B);
            switchLayout = itemView.findViewById(R.id.s0);
            switchIcon = itemView.findViewById(R.id.I0);
            tagText = itemView.findViewById(R.id.e1);
            sigMeshText = itemView.findViewById(R.id.d1);
            configLayout = itemView.findViewById(R.id.O);
            configText = itemView.findViewById(R.id.j1);
            copyText = itemView.findViewById(R.id.h1);
        }
    }

    /**
     * Applies the animated value as a rotation to the referenced view and skips frames once that
     * view has been collected. The weak reference keeps the listener from holding the view in
     * memory.
     */
    static class ValueAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        private WeakReference<View> viewRef;

        @Override
        public void onAnimationUpdate(ValueAnimator valueAnimator) {
            float value = (float) valueAnimator.getAnimatedValue();
            if (viewRef.get() != null) {
                ViewCompat.setRotation(viewRef.get(), value);
            }
        }
    }

    /**
     * Supplies selection state to the adapter and receives the device events that the registered
     * listeners report.
     */
    public interface AdapterBridge {
        /**
         * A true result shows the reminder row and hides the data-point grid for that card.
         */
        boolean isSelected(String positionId);

        void onDpUpdate(String devId, String dpStr);

        void onStatusChanged(String devId, boolean isOnline);
    }

    /**
     * During the read-only statuses the switch row is always hidden. Otherwise it is shown only
     * for switch-capable devices, and tapping it opens the device link.
     */
    private void bindSwitchButton(@NonNull ViewHolder holder, DeviceBean device) {
        if (taskStatus == 10
                || taskStatus == 6
                || taskStatus == 31
                || taskStatus == 32) {
            holder.switchLayout.setVisibility(View.GONE);
            return;
        }

        if (isSwitchCapable(device)) {
            holder.switchLayout.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.switchLayout.getLayoutParams();
            params.bottomMargin = (int) context.getResources().getDimension(R.dimen.g);
            holder.switchLayout.setLayoutParams(params);
            holder.switchLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openDeviceLink(device);
                }
            });
        } else {
            holder.switchLayout.setVisibility(View.GONE);
        }
    }

    //--------------------------------------回调start-----------------------------------
    public interface OnPositionClick {
        /**
         * Fired from the SIG mesh action text, and only while the device is online.
         */
        void onPositionSelected(ThingFitmentPositionBean positions);

        void onPositionEdit(ThingFitmentPositionBean positions);

        void onPositionLongClick(ThingFitmentPositionBean positions);

        /**
         * Fired from the hint of a card with no bound device.
         */
        void onPositionDelete(ThingFitmentPositionBean positions);

        void onMoreAction(ThingFitmentPositionBean positions);

        /**
         * Fired by a card tap with a bound device outside the read-only statuses.
         */
        void onDeviceCardClick(ThingFitmentPositionBean positions);

        void onSwitchClick(SwitchDpUiBean dpUiBean);

        /**
         * Fired by a name-edit click inside a card's data-point grid.
         */
        void onSwitchLongClick(SwitchDpUiBean dpUiBean);

        /**
         * Fired for every data-point update that a registered device listener receives.
         */
        void onDpUpdate(String devId, String dpStr);
    }
    //--------------------------------------回调end-----------------------------------


    //-------------------------------------- 监听处理start -------------------------------------------------

    private void registerDeviceListeners() {
        // Called from setData after the list is replaced. Positions without a resolvable device
        // are skipped, and every other device gets a fresh listener.
        if (positions.isEmpty()) {
            return;
        }
        for (ThingFitmentPositionBean device : positions) {
            DeviceBean deviceBean = taskData.getDevice(device.getDeviceId());
            if (deviceBean == null) {
                continue;
            }
            // Every callback refreshes the device's row. Data-point updates go to both the bridge
            // and the click listener. Online-state changes go only to the bridge and are logged
            // only when a bridge is set.
            DeviceManager.registerDeviceListener(
                    deviceBean,
                    new DeviceManager.OnDeviceChangeListener() {
                        @Override
                        public void onDevInfoUpdate(String devId) {
                            notifyDevChangedAsync(devId);
                            L.i(TAG, "onDevInfoUpdate devId:" + devId);
                        }

                        @Override
                        public void onDpUpdate(String devId, String dpStr) {
                            notifyDevChangedAsync(devId);
                            if (bridge != null) {
                                bridge.onDpUpdate(devId, dpStr);
                            }

                            if (clickListener != null) {
                                clickListener.onDpUpdate(devId, dpStr);
                            }

                            L.i(TAG, "onDpUpdate devId:" + devId + " dpStr:" + dpStr);
                        }

                        @Override
                        public void onStatusChanged(String devId, boolean online) {
                            notifyDevChangedAsync(devId);
                            if (bridge != null) {
                                bridge.onStatusChanged(devId, online);
                                L.i(TAG, "onStatusChanged devId:" + devId + " online:" + online);
                            }
                        }
                    });
        }
    }


// -------------------------------------- 监听处理end -------------------------------------------------


}
