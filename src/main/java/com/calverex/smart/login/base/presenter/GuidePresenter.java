/*
 * Backs the guide screen. The constructor reads the current country and shows it as a tip;
 * openCountryList and onActivityResult let the user change it. submitInform sends the chosen
 * country through ExperienceInformMode, and replies come back through mHandler into handleMessage.
 * There the returned user is logged in and home opened, or the error is reported. GuidePresenter$1
 * and $2 read context and view directly, which is why those fields are package-private.
 */
package com.calverex.smart.login.base.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.calverex.smart.android.common.utils.NetworkUtil;
import com.calverex.smart.android.mvp.bean.Result;
import com.calverex.smart.android.mvp.presenter.BasePresenter;
import com.calverex.smart.android.user.bean.User;
import com.calverex.smart.api.MicroContext;
import com.calverex.smart.api.router.UrlBuilder;
import com.calverex.smart.api.router.UrlRouter;
import com.calverex.smart.country.select.api.bean.CountryData;
import com.calverex.smart.country.select.api.service.CountrySelectService;
import com.calverex.smart.country.select.api.service.ICountrySelectService;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.login.base.business.LoginBusiness;
import com.calverex.smart.login.base.model.ExperienceInformMode;
import com.calverex.smart.login.base.utils.LoginHomeHelper;
import com.calverex.smart.login.base.view.IGuideView;
import com.calverex.smart.network.error.api.NetworkErrorHandler;

public class GuidePresenter extends BasePresenter {
    Context context;
    IGuideView view;
    private String countryName;
    private String countryCode;
    private ExperienceInformMode informMode;
    private LoginBusiness business;

    /**
     * informMode is built with mHandler first so its replies reach handleMessage. initCountry then
     * calls view, which must already accept calls.
     */
    public GuidePresenter(Context context, IGuideView view) {
        this.context = context;
        this.view = view;
        informMode = new ExperienceInformMode(context, mHandler);
        initBusiness();
        initCountry();
    }

    private void initBusiness() {
        business = new LoginBusiness();
    }

    private void initCountry() {
        ICountrySelectService countrySelectService = (CountrySelectService) MicroContext.getServiceManager().findServiceByInterface(CountrySelectService.class.getName());
        // With no service found, countryName and countryCode stay null and no tip is shown.
        if (countrySelectService != null) {
            CountryData countryData = countrySelectService.getCountryData(context);
            countryName = countryData.getCountryName();
            countryCode = countryData.getCountryCode();
            view.showGuideTip(countryName, countryCode);
        }
    }

    private boolean isChinaMainland() {
        // True only for exactly "86"; null or any other code gives false.
        if (countryCode != null && "86".equals(countryCode)) {
            return true;
        }
        return false;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // 1001 expects msg.obj to be a Result holding a User; the user is passed to
            // loginSuccess before home opens.
            case 1001:
                view.showAgreement();
                Result result = (Result) msg.obj;
                User user = (User) result.getObj();
                ThingHomeSdk.getUserInstance().loginSuccess(user);
                LoginHomeHelper.gotoHome(context);
                break;
            // 1002 shows the agreement again and hands the Result's error code and text to
            // NetworkErrorHandler.c.
            case 1002:
                Result serverResult = (Result) msg.obj;
                view.showAgreement();
                NetworkErrorHandler.c(context, serverResult.errorCode, serverResult.error);
                break;
            default:
                break;
        }
        return super.handleMessage(msg);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 matches openCountryList. PHONE_CODE becomes countryCode, which also
        // changes what isChinaMainland and the next openCountryList see.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            countryName = data.getStringExtra("COUNTRY_NAME");
            countryCode = data.getStringExtra("PHONE_CODE");
            view.showGuideTip(countryName, countryCode);
        }
    }

    public void submitInform(String country) {
        // Offline, the guide page is shown and no request is sent; otherwise the guide finishes
        // before the request goes out.
        if (!NetworkUtil.networkAvailable(context)) {
            view.showGuidePage();
            return;
        }
        view.finishGuide();
        informMode.submitInform(country,"", "{\"group\": 1}");
    }

    public void openCountryList() {
        UrlBuilder urlBuilder = new UrlBuilder(context, "country_list");
        Bundle bundle = new Bundle();
        bundle.putString("countryCode", countryCode);
        // need_filter is added for every code except "86", including when countryCode is null.
        if (!isChinaMainland()) {
            bundle.putBoolean("need_filter", true);
        }
        urlBuilder.putExtras(bundle);
        urlBuilder.setRequestCode(1);
        UrlRouter.execute(urlBuilder);
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first; business and informMode are each released only if present.
        super.onDestroy();
        if (business != null) {
            business.onDestroy();
        }
        if (informMode != null) {
            informMode.onDestroy();
        }
    }
}
