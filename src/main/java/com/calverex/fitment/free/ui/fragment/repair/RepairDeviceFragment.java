/*
 * Lists the device positions of one repair area, supplied by the host through FragmentBridge, and
 * offers add buttons that start device activation in RepairRoomDetailActivity. initView binds
 * views and registers on the SDK event bus, and initData then loads the list. Later,
 * NotifyAreaPage events reload the list or single rows and route a mesh refresh action. The bridge
 * must be set before initView, since the adapter takes it as its listener there. The empty state,
 * add buttons and description all depend on whether the area id is NO_RELATION_AREA_ID.
 */
package com.calverex.fitment.free.ui.fragment.repair;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calverex.fitment.free.R;
import com.calverex.fitment.free.event.INotifyAllAreaListPage;
import com.calverex.fitment.free.event.bean.NotifyAreaPage;
import com.calverex.fitment.free.ui.activity.repair.RepairRoomDetailActivity;
import com.calverex.fitment.free.ui.adapter.repair.RepairDeviceAdapter;
import com.calverex.fitment.free.ui.base.HBaseFragment;
import com.calverex.fitment.sdk.bean.ThingFitmentPositionBean;
import com.calverex.smart.android.base.ThingSmartSdk;
import com.calverex.smart.android.mvp.presenter.BasePresenter;
import com.calverex.smart.api.router.UrlRouter;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SuppressLint("UsageEventBus")
public class RepairDeviceFragment extends HBaseFragment<BasePresenter> implements INotifyAllAreaListPage, View.OnClickListener {

    private RecyclerView recyclerView;
    private RepairDeviceAdapter adapter;
    private FragmentBridge bridge;
    private String areaId;
    private LinearLayout emptyLayout;
    private TextView descriptionView;
    private TextView primaryAddButton;
    private TextView secondaryAddButton;

    public static RepairDeviceFragment newInstance(String areaId) {
        Bundle bundle = new Bundle();
        bundle.putString("BUNDLE_KEY_AREA_ID", areaId);
        RepairDeviceFragment fragment = new RepairDeviceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * An empty positionId rebinds the full list; otherwise only rows with a matching position id
     * are notified, using the bridge list's index as the adapter position. A null or empty list
     * shows the empty state either way.
     */
    public void refreshPosition(String positionId) {
        if (bridge != null) {
            List<ThingFitmentPositionBean> allPosition = bridge.getPositions(areaId);
            if (allPosition == null || allPosition.isEmpty()) {
                emptyLayout.setVisibility(View.VISIBLE);
                secondaryAddButton.setVisibility(View.GONE);
                // For the unassigned area the add action moves between two buttons: the primary
                // one when there are no positions, the secondary one when there are.
                primaryAddButton.setVisibility(TextUtils.equals("NO_RELATION_AREA_ID", areaId) ? View.VISIBLE : View.GONE);
                adapter.setData(new ArrayList<>());
            } else {
                emptyLayout.setVisibility(View.GONE);
                secondaryAddButton.setVisibility(TextUtils.equals("NO_RELATION_AREA_ID", areaId) ? View.VISIBLE : View.GONE);
                if (TextUtils.isEmpty(positionId)) {
                    adapter.setData(allPosition);
                } else {
                    for (int i = 0; i < allPosition.size(); i++) {
                        ThingFitmentPositionBean bean = allPosition.get(i);
                        if (TextUtils.isEmpty(bean.getPositionId())) {
                            continue;
                        }
                        if (TextUtils.equals(positionId, bean.getPositionId())) {
                            adapter.notifyItemChanged(i);
                        }
                    }
                }
            }
            // Hidden for the unassigned area and when the bridge has no description; the text
            // falls back to an empty string, so a null description never reaches setText.
            descriptionView.setVisibility(TextUtils.equals("NO_RELATION_AREA_ID", areaId) || TextUtils.isEmpty(bridge.getDescription()) ? View.GONE : View.VISIBLE);
            descriptionView.setText(TextUtils.isEmpty(bridge.getDescription()) ? "" : bridge.getDescription());

        }
    }

    /**
     * Host contract: position clicks from the adapter, the positions of an area and the area
     * description.
     */
    public interface FragmentBridge extends RepairDeviceAdapter.OnPositionClick {

        List<ThingFitmentPositionBean> getPositions(String areaId);
        String getDescription();

    }

    public void setBridge(FragmentBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.F;
    }

    @Override
    public void initData() {
        super.initData();
        refreshData();
    }

    /**
     * Full reload that mirrors refreshPosition's empty and non-empty handling but always rebinds
     * the whole list.
     */
    public void refreshData() {
        if (bridge != null) {
            List<ThingFitmentPositionBean> allPosition = bridge.getPositions(areaId);
            if (allPosition == null || allPosition.isEmpty()) {
                emptyLayout.setVisibility(View.VISIBLE);
                secondaryAddButton.setVisibility(View.GONE);
                primaryAddButton.setVisibility(TextUtils.equals("NO_RELATION_AREA_ID", areaId) ? View.VISIBLE : View.GONE);
                adapter.setData(new ArrayList<>());
            } else {
                emptyLayout.setVisibility(View.GONE);
                adapter.setData(allPosition);
                secondaryAddButton.setVisibility(TextUtils.equals("NO_RELATION_AREA_ID", areaId) ? View.VISIBLE : View.GONE);
            }
            descriptionView.setVisibility(TextUtils.equals("NO_RELATION_AREA_ID", areaId) || TextUtils.isEmpty(bridge.getDescription()) ? View.GONE : View.VISIBLE);
            descriptionView.setText(TextUtils.isEmpty(bridge.getDescription()) ? "" : bridge.getDescription());
        }
    }

    /**
     * Both add buttons share this handler, which does nothing unless the host is a
     * RepairRoomDetailActivity.
     */
    @Override
    public void onClick(View v) {
        if( (v.getId() == R.id.O0
         || v.getId() == R.id.t1)
         && requireActivity() instanceof RepairRoomDetailActivity ) {
            ((RepairRoomDetailActivity)requireActivity()).startDeviceActivator();
        }
    }

    /**
     * Unregisters in onDestroy, pairing with the registration at the end of initView.
     */
    @Override
    public void onDestroy() {
        ThingSmartSdk.getEventBus().unregister(this);
        super.onDestroy();
    }

    /**
     * Type 0 reloads and type 2 refreshes one row, both only for a matching area id; other types
     * reload unconditionally.
     */
    @Override
    public void onEventMainThread(NotifyAreaPage page) {
        if (page != null) {
            if (page.getNotifyType() == 0) {
                if (TextUtils.equals(page.getAreaId(), areaId))
                    refreshData();
            } else if (page.getNotifyType() == 2) {
                if (TextUtils.equals(page.getAreaId(), areaId)) {
                    String positionId = page.getPositionId();
                    refreshPosition(positionId);
                }

            } else {
                refreshData();
            }
            // Runs for every non-null event, matching or not. requireActivity throws when the
            // fragment is detached, so events must arrive while it is attached.
            UrlRouter.execute(UrlRouter.makeBuilder(requireActivity(), "meshAction").putString("action", "meshRefresh"));
        }
    }


    @Override
    public void onHandleArguments(@Nullable Bundle bundle) {
        super.onHandleArguments(bundle);
        if (bundle != null) {
            areaId = bundle.getString("BUNDLE_KEY_AREA_ID");
        }
    }

    @Override
    public void initView(@NotNull View rootView) {
        super.initView(rootView);
        recyclerView = rootView.findViewById(R.id.B0);
        emptyLayout = rootView.findViewById(R.id.T);
        descriptionView = rootView.findViewById(R.id.k2);
        primaryAddButton = rootView.findViewById(R.id.O0);
        secondaryAddButton = rootView.findViewById(R.id.t1);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new RepairDeviceAdapter(requireContext());
        // The bridge must already be set here, because it becomes the adapter's position click
        // listener.
        adapter.setListener(bridge);
        recyclerView.setAdapter(adapter);
        // Lets a long description scroll inside its view.
        descriptionView.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Both add buttons get the same label with a plus prefix.
        secondaryAddButton.setText(String.format("%s%s", "+",getResources().getString(R.string.n)));
        primaryAddButton.setText(String.format("%s%s", "+",getResources().getString(R.string.n)));
        primaryAddButton.setOnClickListener(this);
        secondaryAddButton.setOnClickListener(this);
        // Registered last, after every view is bound, so events handled from then on find the
        // views in place.
        ThingSmartSdk.getEventBus().register(this);
    }
}
