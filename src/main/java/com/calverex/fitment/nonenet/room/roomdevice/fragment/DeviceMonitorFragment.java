/*
 * Shows one room's devices in a vertical list and passes list taps and dialog choices to a
 * DeviceMonitorPresenter, which answers through the MonitorView methods. newInstance stores the
 * arguments, and onCreate reads them back. onCreateView then builds the list, creates the
 * presenter and asks for the first load, which fetches devices or scenes depending on the relation
 * flag. A location tap leads to the presenter's room picker, then a confirm dialog, then
 * presenter.moveDevice. onDeviceChanged then tells the host through ActivityBridge and moves the
 * row to the top. The resumed flag follows onResume and onStop, and isPageActive reports it.
 */
package com.calverex.fitment.nonenet.room.roomdevice.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calverex.fitment.nonenet.R;
import com.calverex.fitment.nonenet.room.presenter.DeviceMonitorPresenter;
import com.calverex.fitment.nonenet.room.roomdevice.adapter.DeviceMonitorListAdapter;
import com.calverex.fitment.sdk.api.nonenet.bean.FDeviceBean;
import com.calverex.smart.fitment.ui.base.view.dialog.positionpick.PositionPickUtils;
import com.calverex.smart.uispecs.component.dialog.bean.ContentMultiNumberPickerBean;
import com.calverex.smart.uispecs.component.util.FamilyDialogUtils;
import com.calverex.stencil.base.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class DeviceMonitorFragment extends BaseFragment implements MonitorView, DeviceMonitorListAdapter.OnItemClick,
        DeviceMonitorListAdapter.OnSwitchLocation {
    /**
     * Returned by getFragmentTag.
     */
    public static final String TAG = "DeviceMonitorFragment";
    /**
     * newInstance writes these keys and readArguments reads them, so a key must change on both
     * sides together.
     */
    private static final String BUNDLE_KEY_RELATION = "BUNDLE_KEY_RELATION";
    private static final String BUNDLE_KEY_RECORD_ID = "BUNDLE_KEY_RECORD_ID";
    private static final String BUNDLE_KEY_ROOM_ID   = "BUNDLE_KEY_ROOM_ID";
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private DeviceMonitorListAdapter adapter;
    private DeviceMonitorPresenter presenter;
    private String recordId;
    private String roomId;
    private boolean relation;
    /**
     * Starts true, so isPageActive reports active before the first onResume. onStop clears it and
     * onResume sets it again.
     */
    private boolean resumed =true;
    /**
     * Stays null unless the host calls setActivityBridge, which is why onDeviceChanged checks it.
     */
    private ActivityBridge activityBridge;
    private LinearLayout emptyView;



    /**
     * Receives 1 when the fragment was built with relation true and 0 otherwise.
     */
    public interface ActivityBridge {
        void onRelationChanged(int checkId);
    }

    /**
     * The values go into the arguments bundle rather than into fields, so they come back when the
     * framework recreates the fragment. readArguments restores them in onCreate.
     */
    public static DeviceMonitorFragment newInstance(boolean relation, String recordId, String roomId) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(BUNDLE_KEY_RELATION, relation);
        bundle.putString(BUNDLE_KEY_RECORD_ID,recordId);
        bundle.putString(BUNDLE_KEY_ROOM_ID,roomId);
        DeviceMonitorFragment fragment = new DeviceMonitorFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Runs from onCreateView, after readArguments has filled recordId, roomId and relation in
     * onCreate and after initViews. This way the presenter gets the real values, and any device
     * list it reports finds the adapter and emptyView already built.
     */
    private void initData(){
        presenter = new DeviceMonitorPresenter(getContext(),this,recordId,roomId,relation);
        loadDevices();
    }

    /**
     * A null bundle leaves the defaults: relation false and both ids null.
     */
    private void readArguments(Bundle bundle) {
        if (bundle != null) {
            relation = bundle.getBoolean(BUNDLE_KEY_RELATION);
            recordId = bundle.getString(BUNDLE_KEY_RECORD_ID);
            roomId = bundle.getString(BUNDLE_KEY_ROOM_ID);
        }
    }

    /**
     * The empty view starts hidden, and showDevices decides its state later. The adapter gets the
     * same layout manager the RecyclerView uses.
     */
    private void initViews(View view) {
        emptyView = view.findViewById(R.id.z);
        emptyView.setVisibility(View.GONE);
        recyclerView = view.findViewById(R.id.N);
        layoutManager = new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false);
        adapter = new DeviceMonitorListAdapter(getContext(),layoutManager);
        adapter.setOnItemClickListener(this);
        adapter.setOnSwitchLocationListener(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    public void setActivityBridge(ActivityBridge activityBridge) {
        this.activityBridge = activityBridge;
    }

    /**
     * The row position and relation flag are ignored. The presenter builds the room picker from
     * the bean alone.
     */
    @Override
    public void onSwitchLocation(FDeviceBean fDeviceBean, int position, boolean relation) {
        presenter.showRoomPicker(fDeviceBean);
    }

    @Override
    public void onItemClick(FDeviceBean fDeviceBean, int position) {
        presenter.handleDeviceClick(fDeviceBean);
    }

    /**
     * The relation argument is not used here. The chosen picker entry goes through applyPosition
     * back to the presenter.
     */
    @Override
    public void showMultiNumberPicker(FDeviceBean fDeviceBean, List<ContentMultiNumberPickerBean> roomList, boolean relation) {
        PositionPickUtils.createPositionPickDialogFromList(getContext(), roomList, clickValue -> {
            applyPosition(fDeviceBean,clickValue);
        });
    }

    /**
     * The picker hands back an Object, and it is cast here. Anything other than a
     * ContentMultiNumberPickerBean throws ClassCastException.
     */
    private void applyPosition(FDeviceBean fDeviceBean,Object clickValue){
        presenter.onPickerItemSelected(fDeviceBean,(ContentMultiNumberPickerBean) clickValue);
    }

    /**
     * Only the confirm button calls moveDevice. Cancel does nothing, so the device stays where it
     * is.
     */
    @Override
    public void showConfirmDialog(FDeviceBean fDeviceBean, FDeviceBean newRoom) {
        FamilyDialogUtils.showConfirmAndCancelDialog(getContext(),getResources().getString(R.string.E1),"",new FamilyDialogUtils.ConfirmAndCancelListener() {
            @Override
            public void onCancelClick() {

            }

            @Override
            public void onConfirmClick() {
                presenter.moveDevice(fDeviceBean,newRoom);
            }
        } );
    }

    /**
     * The host is told first, then the adapter moves the changed device to the top of the list.
     */
    @Override
    public void onDeviceChanged(FDeviceBean fDeviceBean) {
        if (activityBridge != null) {
            activityBridge.onRelationChanged(relation ? 1 : 0);
        }
        adapter.moveToTop(fDeviceBean);
    }

    @Override
    public boolean isPageActive() {
        return resumed;
    }

    /**
     * The empty view is hidden first and shown again only for a null or empty list. For example,
     * null makes the empty view visible and gives the adapter a new empty list, so the adapter
     * never receives null and any old rows are cleared.
     */
    @Override
    public void showDevices(List<FDeviceBean> deviceBeans) {
        emptyView.setVisibility(View.GONE);
        if (deviceBeans == null || deviceBeans.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            adapter.setDevices(new ArrayList<>());
        } else {
            adapter.setDevices(deviceBeans);
        }
    }

    @Override
    protected String getFragmentTag() {
        return TAG;
    }

    /**
     * The same relation flag was passed to the presenter's constructor. True asks for the device
     * list and false asks for the scene list.
     */
    @Override
    public void loadDevices() {
        if (relation){
            presenter.showDeviceList();
        } else {
            presenter.showSceneList();
        }
    }

    /**
     * getContext is null once the fragment is detached, and then the tip is dropped.
     */
    @Override
    public void showTip(String message) {
        if (getContext() != null) {
            FamilyDialogUtils.showTipDialog(getContext(), message, "");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments(getArguments());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.n,container,false);
        initViews(view);
        initData();
        return view;
    }

    /**
     * presenter is created only in onCreateView, so it is still null if no view was ever made.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        resumed = false;
    }
}
