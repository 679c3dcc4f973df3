/*
 * Supplies the gateway-picking step of the curtains activator for zigbee sub-devices. When asked
 * to pick a gateway, it queries gateways through ConfigExManager. If any exist, it opens
 * GateWayManagerActivity carrying the cable gateway and cable zigbee categories. With no gateways
 * or a failed query, it shows a dialog chosen by needGateway: a plain tip when a gateway is
 * required, or a confirm/cancel dialog whose confirm starts the gateway's device guide. Dialogs
 * cast the context to Activity, so it must be one.
 */
package com.calverex.fitment.apartment.room.sharegw;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.calverex.fitment.activator.curtains.api.FitmentActivatorCurtainsManager;
import com.calverex.fitment.activator.curtains.api.bean.ShareGatewayTaskBean;
import com.calverex.fitment.activator.curtains.api.core.IZigbeeSubActivatorGatewayLogicHolder;
import com.calverex.fitment.apartment.R;
import com.calverex.fitment.apartment.room.sharegw.activity.GateWayManagerActivity;
import com.calverex.fitment.sdk.api.hasnet.bean.GatewayInfoBean;
import com.calverex.fitment.sdk.hasnet.manager.configex.ConfigExManager;
import com.calverex.smart.activator.core.kit.bean.CategoryLevelThirdBean;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.uispecs.component.util.FamilyDialogUtils;

import java.util.ArrayList;

public class ApartmentZigbeeGatewayHolder implements IZigbeeSubActivatorGatewayLogicHolder {
    /**
     * Set once in the constructor; chooses between the tip dialog and the confirm dialog.
     */
    private boolean needGateway = false;
    public ApartmentZigbeeGatewayHolder(boolean needGateway){
        this.needGateway=needGateway;
    }
    private void queryGatewayAndNavigate(final Context context, final CategoryLevelThirdBean cableZigbeeBean, final CategoryLevelThirdBean cableGatewayBean){
        // A failed query and a null or empty list lead to the same dialog.
        ConfigExManager.getInstance().queryGateways(new Business.ResultListener<ArrayList<GatewayInfoBean>>(){
            @Override
            public void onFailure(BusinessResponse businessResponse, ArrayList<GatewayInfoBean> arrayList, String s) {
                showGatewayDialog(context,cableGatewayBean,needGateway);
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, ArrayList<GatewayInfoBean> arrayList, String s) {
                if (arrayList != null && !arrayList.isEmpty()) {
                    Intent intent = new Intent(context, GateWayManagerActivity.class);
                    intent.putExtra("cableGateway", cableGatewayBean);
                    intent.putExtra("cable_zigbee", cableZigbeeBean);
                    context.startActivity(intent);
                } else {
                    showGatewayDialog(context,cableGatewayBean,needGateway);
                }

            }
        });
    }

    /**
     * Starts the device guide for the category with an empty extra string. A null category does
     * nothing. When isFinish is true the context is also finished, so it must then be an Activity.
     */
    public static void activateDevice(Context context, CategoryLevelThirdBean categoryLevelThirdBean, boolean isFinish) {
        if (categoryLevelThirdBean == null)
            return;

        FitmentActivatorCurtainsManager.INSTANCE.startDeviceGuid(context, categoryLevelThirdBean, "");
        if (isFinish)
            ((Activity) context).finish();
    }

    public void showGatewayDialog(Context context, CategoryLevelThirdBean gateway,boolean needGateway) {
        // The parameter decides here, not the field; queryGatewayAndNavigate passes the field's
        // value.
        if (needGateway) {
            FamilyDialogUtils.showTipDialog((Activity) context,
                    context.getString(R.string.d0),
                    context.getString(R.string.f0),
                    context.getString(R.string.i0),null
            );

            return ;
        }
        FamilyDialogUtils.showConfirmAndCancelDialog((Activity) context,
                context.getString(R.string.d0),
                context.getString(R.string.e0),
                context.getString(R.string.h0),
                context.getString(R.string.g0), new FamilyDialogUtils.ConfirmAndCancelListener() {
                    @Override
                    public void onConfirmClick() {
                        // Confirm with a null gateway does nothing, and cancel always does
                        // nothing; activation keeps the current screen open.
                        if (gateway != null)
                            activateDevice(context, gateway, false);
                    }

                    @Override
                    public void onCancelClick() {

                    }
                }
        );
    }

    @Override
    public void onGateWayPickLogic(@Nullable Context context, @Nullable CategoryLevelThirdBean cableZigbeeBean, @Nullable CategoryLevelThirdBean cableGatewayBean, @Nullable CategoryLevelThirdBean selectedCategoryBean, @Nullable String s, boolean b, @Nullable ShareGatewayTaskBean shareGatewayTaskBean, @Nullable IZigbeeSubActivatorGatewayLogicHolder iZigbeeSubActivatorGatewayLogicHolder) {

        // Only the context and the two cable categories are used; the other arguments are ignored.
        queryGatewayAndNavigate(context,cableZigbeeBean,cableGatewayBean);

    }
}
