/*
 * Shows the gateways returned by a ConfigExManager query in a list, and routes taps to one of two
 * actions: activating the gateway category passed in the intent, or starting a device guide for
 * the selected gateway. onCreate runs view setup, toolbar, adapter and data loading in that order,
 * and the query result is copied into the one list the adapter holds. Both tap paths depend on the
 * two CategoryLevelThirdBean extras read from the intent, and each does nothing when its extra is
 * absent.
 */
package com.calverex.fitment.apartment.room.sharegw.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calverex.fitment.activator.curtains.api.FitmentActivatorCurtainsManager;
import com.calverex.fitment.apartment.R;
import com.calverex.fitment.apartment.room.sharegw.ApartmentZigbeeGatewayHolder;
import com.calverex.fitment.apartment.room.sharegw.adapter.GateWayAdapter;
import com.calverex.fitment.sdk.api.hasnet.bean.GatewayInfoBean;
import com.calverex.fitment.sdk.hasnet.manager.configex.ConfigExManager;
import com.calverex.smart.activator.core.kit.bean.CategoryLevelThirdBean;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.stencil.base.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class GateWayManagerActivity extends BaseActivity implements GateWayAdapter.IGateWayClick {

    private Context context;
    private RecyclerView recyclerView;
    private GateWayAdapter adapter;

    /**
     * Created once in initAdapter and shared by reference with the adapter, so it must be refilled
     * in place rather than replaced for the list view to see new data.
     */
    List<GatewayInfoBean> gatewayList;
    /**
     * Read from the "cableGateway" extra; it stays null when the intent has no extras, which makes
     * the header tap do nothing.
     */
    private CategoryLevelThirdBean cableGatewayBean;
    private CategoryLevelThirdBean cableZigbeeBean;

    private ConstraintLayout gatewayLayout;

    @Override
    protected String getPageName() {
        return GateWayManagerActivity.class.getSimpleName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gateway_manager);
        context = this;
        // initView must run first because initAdapter attaches to the RecyclerView it finds, and
        // initAdapter must come before initData because the query callback writes to gatewayList
        // and notifies the adapter.
        initView();
        setupToolbar();
        initAdapter();
        initData();
    }

    private void loadGatewayList() {
        ConfigExManager.getInstance().queryGateways(new Business.ResultListener<ArrayList<GatewayInfoBean>>() {
            @Override
            public void onFailure(BusinessResponse response, ArrayList<GatewayInfoBean> bean, String apiName) {

            }

            @Override
            public void onSuccess(BusinessResponse response, ArrayList<GatewayInfoBean> bean, String apiName) {
                // A null result leaves the current rows unchanged; otherwise, for example, three
                // returned gateways replace whatever rows were shown before.
                if (null != bean) {
                    gatewayList.clear();
                    gatewayList.addAll(bean);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void initAdapter() {
        gatewayList = new ArrayList<>();
        adapter = new GateWayAdapter(context, gatewayList, this);
        recyclerView.setAdapter(adapter);
    }

    private void setupToolbar() {
        initToolbar();
        setTitle(getString(R.string.gateway_manager_title));
        setDisplayHomeAsUpEnabled(null);
    }

    private void initData() {
        loadGatewayList();
    }

    private void initView() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            cableGatewayBean = (CategoryLevelThirdBean) getIntent().getExtras().getSerializable("cableGateway");
            cableZigbeeBean = (CategoryLevelThirdBean) getIntent().getExtras().getSerializable("cable_zigbee");
        }

        View addNewGw = findViewById(R.id.add_gateway);
        // The add-gateway entry in the layout is hidden on this screen.
        addNewGw.setVisibility(View.GONE);

        recyclerView = findViewById(R.id.rv_gateway);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        gatewayLayout = findViewById(R.id.cl_gateway);
        gatewayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cableGatewayBean != null) {
                    ApartmentZigbeeGatewayHolder.activateDevice(GateWayManagerActivity.this, cableGatewayBean, true);
                }
            }
        });
    }


    @Override
    public void onGatewayItemClick(GatewayInfoBean device) {
        if (device != null) {
            bindCableDevice(this, device.getDeviceId());
        }
    }

    public void bindCableDevice(Activity activity, String devId) {
        // Without the cable_zigbee extra nothing happens and the screen stays open; with it the
        // guide starts for devId and the given activity is finished, which from onGatewayItemClick
        // is this screen.
        if (cableZigbeeBean != null) {
            FitmentActivatorCurtainsManager.INSTANCE.startDeviceGuid(activity, cableZigbeeBean, devId);
            activity.finish();
        }
    }

}
