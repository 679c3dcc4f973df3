/*
 * Adds an outlet by sending a bind-device-by-QR-code request through OutletBusiness and handling
 * the result in callbacks. On failure, the response's error message is toasted. On success, the
 * calling activity is finished and true is posted on the add_outlet ThingLiveBus channel for any
 * observers of it.
 */
package com.calverex.fitment.outlet.view;

import android.app.Activity;
import android.content.Context;

import com.calverex.android.eventbus.ThingLiveBus;
import com.calverex.fitment.outlet.api.AbsOutletService;
import com.calverex.fitment.outlet.view.business.OutletBusiness;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.thingmodule_annotation.ThingService;
import com.calverex.smart.utils.ToastUtil;

@ThingService
public class OutletsServiceImpl extends AbsOutletService {

    @Override
    public void addOutlet(Context context, String qrCode, String shopId, String locationId) {
        OutletBusiness outletBusiness = new OutletBusiness();
        outletBusiness.bindDeviceByQrCode(qrCode, shopId, locationId, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                ToastUtil.c(context, bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                ((Activity) context).finish();
                ThingLiveBus.with("add_outlet").send(true);
            }
        });

    }
}
