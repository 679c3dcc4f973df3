/*
 * Maps outlet-module route paths to screens. Five paths each open their own activity, with the
 * caller's query bundle copied into the intent. The company-dialog path instead queries the
 * company list through OutletBusiness and picks where to go based on how many companies come back.
 * That choice re-enters navigation through UrlBuilder and UrlRouter, and passes the company's id
 * and name along when there is exactly one. A failed query or an empty list is shown as a toast,
 * and no screen is opened.
 */
package com.calverex.fitment.outlet.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.calverex.fitment.outlet.R;
import com.calverex.fitment.outlet.view.bean.CompanyBean;
import com.calverex.fitment.outlet.view.business.OutletBusiness;
import com.calverex.fitment.outlet.view.view.AddOutletActivity;
import com.calverex.fitment.outlet.view.view.CompanyListActivity;
import com.calverex.fitment.outlet.view.view.DeviceMoreActionActivity;
import com.calverex.fitment.outlet.view.view.OutLetDetailActivity;
import com.calverex.fitment.outlet.view.view.OutletListActivity;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.api.module.ModuleApp;
import com.calverex.smart.api.router.UrlBuilder;
import com.calverex.smart.api.router.UrlRouter;
import com.calverex.smart.thingmodule_annotation.ThingRouter;
import com.calverex.smart.utils.ToastUtil;
import com.calverex.stencil.utils.ActivityUtils;

import java.util.ArrayList;

/**
 * 网点UI界面
 */
@ThingRouter
public class OutletApp extends ModuleApp {

    @Override
    public void route(Context context, String urlPath, Bundle urlQueryStrings, int requestCode) {
        Intent intent = null;
        // A path that matches no case falls through and nothing starts. A null urlPath throws,
        // because switching on a String dereferences it.
        switch (urlPath) {
            case "router_add_outlet":
                intent = new Intent(context, AddOutletActivity.class);
                intent.putExtras(urlQueryStrings);
                // Every launching case casts the context to Activity, so callers must pass an
                // Activity context or a ClassCastException is thrown.
                ActivityUtils.f((Activity) context, intent, 0, 0, false);
                break;
            case "router_outlet_company":
                intent = new Intent(context, CompanyListActivity.class);
                intent.putExtras(urlQueryStrings);
                ActivityUtils.f((Activity) context, intent, 0, 0, false);
                break;
            case "router_outlet_list":
                intent = new Intent(context, OutletListActivity.class);
                intent.putExtras(urlQueryStrings);
                ActivityUtils.f((Activity) context, intent, 0, 0, false);
                break;
            case "router_outlet_device":
                intent = new Intent(context, OutLetDetailActivity.class);
                intent.putExtras(urlQueryStrings);
                ActivityUtils.f((Activity) context, intent, 0, 0, false);
                break;
            case "router_more_action":
                intent = new Intent(context, DeviceMoreActionActivity.class);
                intent.putExtras(urlQueryStrings);
                ActivityUtils.f((Activity) context, intent, 0, 0, false);
                break;
            case "router_outlet_company_dialog":
                // This path ignores urlQueryStrings and requestCode. The destination depends only
                // on the company list the query returns.
                routeByCompanyCount(context);
                break;
        }

    }

    private void routeByCompanyCount(Context appContext) {
        OutletBusiness outletBusiness = new OutletBusiness();
        outletBusiness.queryCompanyList(new Business.ResultListener<ArrayList<CompanyBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<CompanyBean> bizResult, String apiName) {
                // On failure, only the response's error message is toasted and no screen is
                // opened.
                ToastUtil.c(appContext, bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<CompanyBean> bizResult, String apiName) {
                // A null list is dropped silently, while an empty list shows the no-company toast
                // below.
                if (bizResult == null) return;
                if (bizResult.size() == 0) {
                    ToastUtil.c(appContext, appContext.getResources().getString(R.string.no_company));
                } else if (bizResult.size() == 1) {
                    CompanyBean companyBean = bizResult.get(0);
                    Bundle bundle = new Bundle();
                    bundle.putString("company_id", companyBean.getCompanyId());
                    bundle.putString("company_name", companyBean.getCompanyName());
                    UrlBuilder urlBuilder = new UrlBuilder(appContext, "router_outlet_list");
                    urlBuilder.putExtras(bundle);
                    UrlRouter.execute(urlBuilder);
                } else {
                    UrlBuilder urlBuilder = new UrlBuilder(appContext, "router_outlet_company");
                    UrlRouter.execute(urlBuilder);
                }
            }
        });

    }
}
