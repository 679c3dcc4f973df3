/*
 * Shows the device positions offered for removal in a vertical RecyclerView, switching to an empty
 * view when there are none. The host fills it through BatchRemoveBridge in initData and later
 * through showDevices, reads the selection back through getSelectedDeviceIds, and drives
 * select-all or clear, while the adapter reports selection changes to the DeviceSelectStatusCall
 * the host sets. When made for a long click, showDevices preselects the position passed as the
 * "positionBean" argument. tempFlag and longClick survive recreation through the saved instance
 * state.
 */
package com.calverex.fitment.free.ui.activity.repair.batchremove;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calverex.fitment.free.R;
import com.calverex.fitment.free.ui.activity.repair.batchremove.adapter.BatchRemoveDeviceAdapter;
import com.calverex.fitment.free.ui.activity.repair.batchremove.callback.DeviceSelectStatusCall;
import com.calverex.fitment.free.ui.base.HBaseFragment;
import com.calverex.fitment.sdk.bean.ThingFitmentPositionBean;
import com.calverex.smart.android.mvp.presenter.BasePresenter;
import com.calverex.smart.uispecs.component.recyclerView.decorator.HorizontalDividerItemDecoration;

import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

/**
 * 未连接设备移除Fragment
 */
public class BatchRemoveUnLinkDeviceFragment extends HBaseFragment<BasePresenter> {
    private RecyclerView recyclerView;
    private BatchRemoveDeviceAdapter adapter;
    /**
     * Must be set before initView, the only place it reaches the adapter.
     */
    private DeviceSelectStatusCall selectStatusCall;

    /**
     * Read from the arguments in showDevices; only its device id is compared.
     */
    private ThingFitmentPositionBean positionBean;
    private LinearLayout emptyView;
    private TextView tipText;
    private boolean tempFlag;
    private boolean longClick;
    /**
     * Host-side source of the list, consulted once in initData.
     */
    private BatchRemoveBridge bridge;

    /**
     * 设置获取未连接设备列表的桥接
     */
    public void setBridge(BatchRemoveBridge bridge) {
        this.bridge = bridge;
    }

    /** 设置选择状态回调 */
    public void setSelectStatusCall(DeviceSelectStatusCall selectStatusCall) {
        this.selectStatusCall = selectStatusCall;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.z;
    }

    @Override
    public void initView(@NotNull View rootView) {
        super.initView(rootView);
        recyclerView = rootView.findViewById(R.id.u0);
        emptyView = rootView.findViewById(R.id.T);
        tipText = rootView.findViewById(R.id.s1);
        tipText.setText(getResources().getString(R.string.I0));
        recyclerView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);

        // 设置RecyclerView布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));

        // 添加分割线
        if (getContext() != null) {
            HorizontalDividerItemDecoration itemDecoration = new HorizontalDividerItemDecoration.Builder(getContext())
                    .o(R.dimen.c)
                    .k(R.color.b).q();
            recyclerView.addItemDecoration(itemDecoration);
        }
        // The adapter is built with tempFlag as held at view creation; changing the field later
        // does not reach it.
        adapter = new BatchRemoveDeviceAdapter(getContext(), tempFlag);
        if (selectStatusCall != null) {
            adapter.setCallback(selectStatusCall);
        }
        recyclerView.setAdapter(adapter);
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        super.initData();
        // Without a bridge nothing is loaded and the views keep the list-visible state set in
        // initView.
        if (bridge != null) {
            List<ThingFitmentPositionBean> list = bridge.getUnlinkPositions();
            showDevices(list);
        }
    }

    /**
     * 显示设备列表
     *
     * @param devices 设备列表
     */
    public void showDevices(List<ThingFitmentPositionBean> devices) {
        // Calls before initView are dropped, since neither the adapter nor the views exist yet.
        if (adapter != null) {
            adapter.setDevices(devices);
        }

        // 更新空状态显示
        if (recyclerView != null && emptyView != null) {
            // Null and empty lists both show the empty view.
            if (devices != null && !devices.isEmpty()) {
                recyclerView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }
        }

        if(adapter!=null&&devices!=null&&longClick)
        {

            if(getArguments()!=null)
            {

                // The argument is reread on every call; without arguments the previous
                // positionBean is kept.
                positionBean=(ThingFitmentPositionBean)getArguments().getParcelable("positionBean");
            }

            ThingFitmentPositionBean position=null;
            // A single device is chosen whatever its id; otherwise the first position whose device
            // id equals the argument's, compared null-safely, is chosen. Example: ids [d1, d2]
            // with argument d2 picks the second.
            if(devices.size()==1)
            {
                position=devices.get(0);
            }else{
                for (ThingFitmentPositionBean fitmentPosition : devices)
                {
                    if(positionBean!=null&&Objects.equals(fitmentPosition.getDeviceId(),positionBean.getDeviceId()))
                    {
                        position=fitmentPosition;
                        break;
                    }
                }
            }


            if(longClick&&position!=null)
            {
                // toggleSelect flips the chosen position's selection in the adapter; with no match
                // nothing is selected.
                adapter.toggleSelect(position);
            }
        }
    }

    /** 全选 */
    public void selectAll() {
        if (adapter != null) {
            adapter.selectAll(true);
        }
    }

    /** 清空选中 */
    public void clearSelection() {
        if (adapter != null) {
            adapter.selectAll(false);
        }
    }

    /** @return 设备数量 */
    public int getDeviceCount() {
        // Reports 0 until the adapter exists, which makes the host hide its buttons.
        return adapter != null ? adapter.getItemCount() : 0;
    }

    /** @return 选中的设备ID列表 */
    public List<String> getSelectedDeviceIds() {
        // Returns null before the adapter exists; the host treats that as no selection.
        return adapter != null ? adapter.getRemovableIds() : null;
    }


    /**
     * 创建Fragment实例
     */
    public BatchRemoveUnLinkDeviceFragment(boolean tempFlag, boolean longClick) {
        super();
        this.tempFlag = tempFlag;
        this.longClick = longClick;
    }

    /**
     * The no-argument form, used when the system recreates the fragment, starts with both flags
     * false; onCreate then restores them from saved state.
     */
    public BatchRemoveUnLinkDeviceFragment() {
        this(false, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Saved values win over the constructor's, which serve only as defaults when a key is
            // missing.
            tempFlag = savedInstanceState.getBoolean("tempFlag", tempFlag);
            longClick = savedInstanceState.getBoolean("longClick", longClick);
        }
    }

    @Override
    public void onSaveInstanceState(@NotNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("tempFlag", tempFlag);
        outState.putBoolean("longClick", longClick);
    }

    /**
     * Activity 与 Fragment 之间的反向通道，用于读取未连接设备列表
     */
    public interface BatchRemoveBridge {
        /**
         * Implemented by the host activity, whose version also rebuilds its unnamed-device list.
         */
        List<ThingFitmentPositionBean> getUnlinkPositions();
    }

}
