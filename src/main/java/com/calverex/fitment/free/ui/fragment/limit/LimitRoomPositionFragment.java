/*
 * Shows the positions of one area of a fitment task in a pull-to-refresh list. For the unassigned
 * area of a NETWORK_PID template, it also preselects positions whose device can be matched to the
 * template and offers them through a batch button. The host supplies positions, selection state
 * and click handling through FragmentBridge, which must be set before initView because the adapter
 * takes it as its click listener there. Arguments are read in onHandleArguments, views are bound
 * in initView, and initData loads the list. After that, area events from the SDK event bus and
 * onResume reload the whole list or single rows, and each reload re-derives the selection.
 */
package com.calverex.fitment.free.ui.fragment.limit;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calverex.fitment.free.R;
import com.calverex.fitment.free.event.INotifyAllAreaListPage;
import com.calverex.fitment.free.event.bean.NotifyAreaPage;
import com.calverex.fitment.free.ui.adapter.LimitRoomPositionAdapter;
import com.calverex.fitment.free.ui.base.HBaseFragment;
import com.calverex.fitment.free.ui.data.TaskStatusManager;
import com.calverex.fitment.free.ui.logic.position.PositionUtil;
import com.calverex.fitment.free.ui.logic.position.TemplatePositionCache;
import com.calverex.fitment.sdk.ThingFitmentSDK;
import com.calverex.fitment.sdk.bean.ThingFitmentPositionBean;
import com.calverex.smart.android.base.ThingSmartSdk;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.mvp.presenter.BasePresenter;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

/**
 * Acts as the adapter's AdapterBridge itself by forwarding isSelected to the host bridge, and
 * receives NotifyAreaPage events as an INotifyAllAreaListPage.
 */
public class LimitRoomPositionFragment extends HBaseFragment<BasePresenter> implements
        INotifyAllAreaListPage, LimitRoomPositionAdapter.AdapterBridge {
    private static final String logTag = "LimitRoomPositionFragment";
    private RecyclerView recyclerView;
    private LimitRoomPositionAdapter adapter;
    private FragmentBridge bridge;
    private String areaId;
    private TextView tipView;
    private TextView titleView;
    private TextView batchButton;
    private Group emptyGroup;
    private Group contentGroup;
    private String taskId;
    private String areaName;
    private SwipeRefreshLayout refreshLayout;
    private String templateType;
    /**
     * Selection handed to the host when the batch button is confirmed: keys are position ids of
     * template positions and values are device ids of the matching current positions.
     * updateSelection rebuilds it, and the same map object goes to onSelectionConfirmed.
     */
    private final Map<String, String> selectedDevices = new HashMap<>();
    /**
     * Read once when arguments are handled; the values 10, 6, 31 and 32 hide the batch button in
     * updateSelection.
     */
    private int taskStatus;


    /**
     * Recomputes the preselection only for the unassigned area of a NETWORK_PID template; other
     * areas keep their selection and button state. templateType must be non-null here because
     * equals is called on it.
     */
    private void refreshPositions() {
        if (bridge != null && templateType.equals("NETWORK_PID")
                && !TextUtils.isEmpty( areaName ) && areaName.equals("NO_RELATION")) {
            updateSelection(bridge.getPositions(areaId));
        }
    }

    // Pre-selects devices whose product id occurs exactly once both in the template and in the current positions
    private void updateSelection(List<ThingFitmentPositionBean> lasIeEditPosSet) {

        // Each pair of sets splits product ids into those seen at least once and those seen more
        // than once; removing the second from the first leaves ids that occur exactly once.
        Set<String> unTEditPos = new HashSet<>();
        Set<String> duplicateTEditPos = new HashSet<>();
        Set<String> unLastEditPos = new HashSet<>();
        Set<String> duplicateLastEditPos = new HashSet<>();
        List<ThingFitmentPositionBean> tempTEditPosSet = TemplatePositionCache.getInstance().getPositions(taskId);
        // Button visibility is settled before the null checks below, so it is updated even when no
        // template or position list is available.
        if (areaName.equals("NO_RELATION")) {
            if (taskStatus == 10
                    || taskStatus == 6
                    || taskStatus == 31
                    || taskStatus == 32) {
                batchButton.setVisibility(View.GONE);
            } else {
                batchButton.setVisibility(View.VISIBLE);
            }
        } else {
            batchButton.setVisibility(View.GONE);
        }
        // Without cached template positions the method returns before clearing selectedDevices, so
        // the previous selection and button text stay.
        if (tempTEditPosSet == null) {
            return;
        }
        // Counts template gateways; selectDevice only checks a sub device's parent gateway when
        // this count is above one.
        int gatewayCount = 0;
        for (ThingFitmentPositionBean temp : tempTEditPosSet) {
            if (temp.checkProductType("gateway")) {
                gatewayCount++;
            }
            if (!unTEditPos.add(temp.getProductId())) {
                duplicateTEditPos.add(temp.getProductId());
            }
        }
        List<String> listTTemp = new ArrayList<>(unTEditPos);
        listTTemp.removeAll(duplicateTEditPos);

        if (lasIeEditPosSet == null) {
            return;
        }
        for (ThingFitmentPositionBean last : lasIeEditPosSet) {
            if (!unLastEditPos.add(last.getProductId())) {
                duplicateLastEditPos.add(last.getProductId());
            }
        }
        List<String> listTemp = new ArrayList<>(unLastEditPos);
        listTemp.removeAll(duplicateLastEditPos);

        // Example: template ids A, A, B, C and current ids B, C, C give unique sets {B, C} and
        // {B}, so only B matches. A is skipped as repeated in the template, and C as repeated in
        // the current list.
        Set<String> templateInstall = new HashSet<>(listTTemp);
        templateInstall.retainAll(listTemp);
        selectedDevices.clear();
        if (!templateInstall.isEmpty()) {
            // Each matched id occurs once in both lists, so the nested loops pair exactly one
            // template position with one current position per id.
            for (String productId : templateInstall) {
                for (ThingFitmentPositionBean tPosition : tempTEditPosSet) {
                    if (productId.equals(tPosition.getProductId())) {
                        for (ThingFitmentPositionBean lastEdit : lasIeEditPosSet) {
                            if (productId.equals(lastEdit.getProductId())) {
                                selectDevice(gatewayCount, tPosition, lastEdit);
                            }
                        }
                    }
                }
            }
        }else {
            batchButton.setText(getContext().getResources().getString(R.string.Q2));
        }
        // With at least one match the button is enabled and shows the count, e.g. the label
        // followed by (2) for two selections; otherwise it is disabled and shows the plain label.
        if (!selectedDevices.isEmpty()) {
            batchButton.setEnabled(true);
            batchButton.setBackgroundResource(R.drawable.fitment_bt_bg_solid_2);
            String text = getContext().getResources().getString(R.string.Q2) + "(" + selectedDevices.size() + ")";
            batchButton.setText(text);
        } else {
            batchButton.setBackgroundResource(R.drawable.fitment_bt_batch_bg_2);
            batchButton.setText(getContext().getResources().getString(R.string.Q2));
            batchButton.setEnabled(false);
        }
    }

    //网关复位不确定网关详情, 若为子设备 若上次编辑物管有网关,则只选上次编辑点位所属网关子设备
    private void selectDevice(int gatewayCount, ThingFitmentPositionBean lastEdit, ThingFitmentPositionBean tTemp) {
        DeviceBean deviceBean = ThingFitmentSDK.newFitmentTaskDataInstance().getDevice(tTemp.getDeviceId());
        if (deviceBean != null && deviceBean.isZigBeeSubDev()) {
            // With at most one gateway in the template, or when the template position has no
            // gateway id, the sub device is selected without checking its parent.
            if (gatewayCount > 1) { // 网关复位模板 可能存在子设备所属网关不确定
                if (!TextUtils.isEmpty(lastEdit.getGatewayId())) {
                    // Resolves the template position's gateway for this task. If no gateway
                    // position is found, or the device's parent id differs from that gateway's
                    // device id, this pair is not selected.
                    ThingFitmentPositionBean gatewayBean = PositionUtil.INSTANCE.findGatewayPosition(taskId, lastEdit);
                    if (gatewayBean != null) {
                        if (deviceBean.getParentId().equals(gatewayBean.getDeviceId())) {
                            selectedDevices.put(lastEdit.getPositionId(), tTemp.getDeviceId());
                        }
                    }
                } else {
                    selectedDevices.put(lastEdit.getPositionId(), tTemp.getDeviceId());
                }
            } else {
                selectedDevices.put(lastEdit.getPositionId(), tTemp.getDeviceId());
            }
        } else {
            selectedDevices.put(lastEdit.getPositionId(), tTemp.getDeviceId());
        }
    }


    /**
     * Pull-to-refresh posts type 4, which onEventMainThread handles in its default branch as a
     * full reload, so every listening area page refreshes, not only this one.
     */
    private static void postRefreshEvent() {
        NotifyAreaPage page = new NotifyAreaPage();
        page.setNotifyType(4);
        ThingSmartSdk.getEventBus().post(page);
    }

    /**
     * Hands the live selectedDevices map to the host; the view parameter only fits the click
     * listener signature.
     */
    private void submitSelection(View view) {
        if (bridge != null) {
            bridge.onSelectionConfirmed(selectedDevices);
        }
    }

    /**
     * onHandleArguments reads these values back under the same keys.
     */
    public static LimitRoomPositionFragment newInstance(String taskId, String areaId, String areaName, String templateType) {
        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_KEY_TASK_ID", taskId);
        bundle.putString("BUNDLE_KEY_AREA_ID", areaId);
        bundle.putString("BUNDLE_KEY_AREA_NAME", areaName);
        bundle.putString("BUNDLE_KEY_TEMPLATE_TYPE", templateType);
        LimitRoomPositionFragment fragment = new LimitRoomPositionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * An empty positionId rebinds the whole list; otherwise only rows with that position id are
     * notified. The index in the bridge's list is used as the adapter position, so the adapter
     * must hold the same list in the same order.
     */
    public void refreshPosition(String positionId) {
        if (bridge != null) {
            List<ThingFitmentPositionBean> positionList = bridge.getPositions(areaId);
            L.i(logTag, "refreshData:" + positionList);
            if (positionList != null && !positionList.isEmpty()) {
                emptyGroup.setVisibility(View.GONE);
                contentGroup.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(positionId)) {
                    adapter.setData(positionList, areaName);
                } else {
                    for (int i = 0; i < positionList.size(); i++) {
                        ThingFitmentPositionBean bean = positionList.get(i);
                        if (TextUtils.isEmpty(bean.getPositionId())) {
                            continue;
                        }
                        if (TextUtils.equals(positionId, bean.getPositionId())) {
                            adapter.notifyItemChanged(i);
                        }
                    }
                }
                L.i(logTag, "onEventMainThread:NOTIFY_TYPE_SINGLE_WITH_POSITION_ID" + positionList);
            } else {
                emptyGroup.setVisibility(View.VISIBLE);
                contentGroup.setVisibility(View.GONE);
                adapter.setData(new ArrayList<>(), "");
                L.i(logTag, "onEventMainThread:NOTIFY_TYPE_SINGLE_WITH_POSITION_ID" + positionList);
            }
            // Both the full-list and single-row paths re-derive the selection and stop the spinner
            // that pull-to-refresh started.
            refreshPositions();
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * Host-side contract: besides the click and selection callbacks inherited from the adapter
     * interfaces, it supplies an area's positions and receives the confirmed selection.
     */
    public interface FragmentBridge extends LimitRoomPositionAdapter.OnPositionClick, LimitRoomPositionAdapter.AdapterBridge {

        List<ThingFitmentPositionBean> getPositions(String areaId);

        void onSelectionConfirmed(Map<String, String> selectedDevices);
    }

    public void setBridge(FragmentBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.D;
    }

    @Override
    public void initData() {
        super.initData();
        refreshData();
    }


    /**
     * The adapter asks this to draw selection; without a bridge every position reads as
     * unselected.
     */
    @Override
    public boolean isSelected(String positionId) {
        if (bridge != null) {
            return bridge.isSelected(positionId);
        }
        return false;
    }

    /**
     * Reloads the whole list for this area. The bridge's list is used without a null check, so
     * getPositions must return a list, empty when there is nothing.
     */
    public void refreshData() {
        if (bridge != null) {
            List<ThingFitmentPositionBean> allPosition = bridge.getPositions(areaId);
            if (allPosition.size() == 0) {
                emptyGroup.setVisibility(View.VISIBLE);
                contentGroup.setVisibility(View.GONE);
                adapter.setData(new ArrayList<>(), "");

                tipView.setVisibility(View.GONE);
                L.i(logTag, "refreshData empty");
            } else {
                emptyGroup.setVisibility(View.GONE);
                contentGroup.setVisibility(View.VISIBLE);
                tipView.setVisibility(View.GONE);
                // The tip appears only for the unassigned area, and only when that area has
                // positions.
                tipView.setVisibility(areaName.equals("NO_RELATION") ? View.VISIBLE : View.GONE);
                String tip = getString(R.string.Z1);
                tipView.setText(tip);
                adapter.setData(allPosition, areaName);
                L.i(logTag, "refreshData list:" + allPosition);
            }
            refreshPositions();
            refreshLayout.setRefreshing(false);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Unregisters in onDestroyView, pairing with the registration in initView.
     */
    @Override
    public void onDestroyView() {
        ThingSmartSdk.getEventBus().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onDpUpdate(String deviceId, String dpStr) {

    }

    @Override
    public void onStatusChanged(String deviceId, boolean online) {

    }

    /**
     * Type 0 reloads and type 2 refreshes one row, both only when the event's area id matches this
     * page. Any other type, including 4 from pull-to-refresh, reloads regardless of area.
     */
    @Override
    public void onEventMainThread(NotifyAreaPage page) {
        if (page != null) {
            if (page.getNotifyType() == 0) {
                if (TextUtils.equals(page.getAreaId(), areaId)) {
                    refreshData();
                    L.i(logTag, "onEventMainThread:NOTIFY_TYPE_SINGLE" + areaId);
                }
            } else if (page.getNotifyType() == 2) {
                if (TextUtils.equals(page.getAreaId(), areaId)) {
                    String positionId = page.getPositionId();
                    refreshPosition(positionId);
                    L.i(logTag, "onEventMainThread:NOTIFY_TYPE_SINGLE_WITH_POSITION_ID" + positionId);
                }

            } else {
                refreshData();
                L.i(logTag, "onEventMainThread:refreshData");
            }
        }
    }

    /**
     * Re-derives the selection each time the fragment resumes, without reloading the list.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshPositions();
    }

    /**
     * Fetches the task status once. initView reads taskId and areaName, so arguments must be
     * handled before it runs.
     */
    @Override
    public void onHandleArguments(Bundle bundle) {
        super.onHandleArguments(bundle);
        if (bundle != null) {
            taskId = bundle.getString("BUNDLE_KEY_TASK_ID");
            areaId = bundle.getString("BUNDLE_KEY_AREA_ID");
            areaName = bundle.getString("BUNDLE_KEY_AREA_NAME");
            templateType = bundle.getString("BUNDLE_KEY_TEMPLATE_TYPE");
            taskStatus = TaskStatusManager.Companion.getInstance().getTaskStatus(getContext());
        }
    }

    @Override
    public void initView(@NotNull View rootView) {
        super.initView(rootView);
        ThingSmartSdk.getEventBus().register(this);
        recyclerView = rootView.findViewById(R.id.B0);
        refreshLayout = rootView.findViewById(R.id.K0);
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new LimitRoomPositionAdapter(requireContext(), taskId);
        adapter.setBridge(this);
        // Passes the bridge as it is now; a bridge set after this call never reaches the adapter's
        // click listener.
        adapter.setClickListener(bridge);
        recyclerView.setAdapter(adapter);
        titleView = rootView.findViewById(R.id.s1);
        tipView = rootView.findViewById(R.id.M0);
        emptyGroup = rootView.findViewById(R.id.p);
        contentGroup = rootView.findViewById(R.id.o);
        batchButton = rootView.findViewById(R.id.Q0);
        emptyGroup.setVisibility(View.GONE);
        String title = getResources().getString(R.string.W);
        titleView.setText(title);
        refreshLayout.setOnRefreshListener(LimitRoomPositionFragment::postRefreshEvent);
      // Only the unassigned area gets a click listener on the batch button, which confirms the
      // current selection.
      if(!TextUtils.isEmpty( areaName ) && areaName.equals("NO_RELATION")) {
          batchButton.setEnabled(true);
          batchButton.setOnClickListener(this::submitSelection);
      }
    }
}
