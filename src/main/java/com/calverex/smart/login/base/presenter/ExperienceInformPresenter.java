/*
 * Drives the experience-entry screen. The constructor reads the current country from the
 * country-select service and pushes it to the view, then builds the feature list from string
 * resources. openCountryList and onActivityResult let the user change the country. submitInform
 * hands the chosen country to ExperienceInformMode. Messages posted to mHandler, which the mode
 * was given, arrive in handleMessage. There the loading state is cleared, a privacy or service
 * page is opened, or a returned user is logged in and the home screen opened.
 */
package com.calverex.smart.login.base.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.calverex.smart.android.common.utils.NetworkUtil;
import com.calverex.smart.android.mvp.bean.Result;
import com.calverex.smart.android.mvp.presenter.BasePresenter;
import com.calverex.smart.android.user.bean.CommonConfigBean;
import com.calverex.smart.android.user.bean.User;
import com.calverex.smart.api.MicroContext;
import com.calverex.smart.api.router.UrlBuilder;
import com.calverex.smart.api.router.UrlRouter;
import com.calverex.smart.country.select.api.bean.CountryData;
import com.calverex.smart.country.select.api.service.CountrySelectService;
import com.calverex.smart.country.select.api.service.ICountrySelectService;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.login.R;
import com.calverex.smart.login.base.bean.ExperienceFeatureItemBean;
import com.calverex.smart.login.base.model.ExperienceInformMode;
import com.calverex.smart.login.base.utils.LoginHomeHelper;
import com.calverex.smart.login.base.view.IExperienceInformView;
import com.calverex.smart.network.error.api.NetworkErrorHandler;

import java.util.ArrayList;

public class ExperienceInformPresenter extends BasePresenter {
    private Activity activity;

    private IExperienceInformView view;

    private String countryName;

    private String countryCode;

    private String flagUrl;

    private ExperienceInformMode informMode;

    /**
     * informMode must receive mHandler before any reply can be posted. initCountry and
     * initFeatureList both call into view, so the view has to accept calls while the presenter is
     * still being constructed.
     */
    public ExperienceInformPresenter(Activity activity, IExperienceInformView view) {
        this.activity = activity;
        this.view = view;
        informMode = new ExperienceInformMode(activity, mHandler);
        initCountry();
        initFeatureList();
    }

    private ExperienceFeatureItemBean buildFeatureItem() {
        ExperienceFeatureItemBean bean = new ExperienceFeatureItemBean();
        bean.setTitle(activity.getString(R.string.experience_feature_title));
        bean.setContent(activity.getString(R.string.experience_feature_content));
        return bean;
    }

    private void initCountry() {
        // If the lookup yields null, no country is set: the three fields stay null and
        // openCountryList later sends a null countryCode.
        ICountrySelectService countrySelectService = (CountrySelectService) MicroContext.getServiceManager().findServiceByInterface(CountrySelectService.class.getName());
        if (countrySelectService != null) {
            CountryData countryData = countrySelectService.getCountryData(activity);
            countryName = countryData.getCountryName();
            countryCode = countryData.getCountryCode();
            flagUrl = countryData.getCountryFlagUrl();
            // true marks this initial push; onActivityResult passes false when the user picks a
            // country.
            view.startExperience(countryName, countryCode, flagUrl, true);
        }
    }

    private void initFeatureList() {
        ArrayList<ExperienceFeatureItemBean> dataList = new ArrayList<>();
        String data = activity.getString(R.string.experience_feature_list);
        // The fixed title/content pair always comes first, so the list holds at least one item
        // even when the list resource is blank.
        dataList.add(buildFeatureItem());
        if (!TextUtils.isEmpty(data)) {
            // entries alternate title and content, separated by "<&&>"
            String[] texts = data.split("<&&>");
            // Pairs are taken only when the part count is even. Example: "A<&&>a<&&>B<&&>b" gives
            // 4 parts, adding A/a and B/b after the fixed item, while 3 parts add nothing.
            // String.split also drops trailing empty parts, so "A<&&>a<&&>" still gives 2.
            if (texts.length % 2 == 0) {
                for (int i = 0; i < texts.length; i += 2) {
                    ExperienceFeatureItemBean bean = new ExperienceFeatureItemBean();
                    bean.setTitle(texts[i]);
                    bean.setContent(texts[i + 1]);
                    dataList.add(bean);
                }
            }
        }
        view.showFeatures(dataList);
    }

    /**
     * Opens url through the router with the title under "Title" and "Login" set to false; both the
     * privacy and the service cases of handleMessage use it.
     */
    void openWebPage(String url, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("Title", title);
        bundle.putBoolean("Login", false);
        UrlRouter.openUrl(activity, url, bundle);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 matches the one openCountryList sets. The PHONE_CODE extra becomes
        // countryCode, next to the name and flag URL extras.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            countryName = data.getStringExtra("COUNTRY_NAME");
            countryCode = data.getStringExtra("PHONE_CODE");
            flagUrl = data.getStringExtra("flag_url");
            view.startExperience(countryName, countryCode, flagUrl, false);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // 1003 and 1005 expect msg.obj to be a Result wrapping a CommonConfigBean; any other
            // payload fails the cast.
            case 1003:
                view.hideLoading();
                Result result = (Result) msg.obj;
                CommonConfigBean config = (CommonConfigBean) result.getObj();
                openWebPage(config.getPrivacy(), activity.getString(R.string.privacy_policy_title));
                break;
            case 1005:
                view.hideLoading();
                Result serviceResult = (Result) msg.obj;
                CommonConfigBean serviceConfig = (CommonConfigBean) serviceResult.getObj();
                openWebPage(serviceConfig.getService_url(), activity.getString(R.string.service_agreement_title));
                break;
            // 1004 and 1006 only end the loading state, so no page is opened.
            case 1004:
                view.hideLoading();
                break;
            case 1006:
                view.hideLoading();
                break;
            // 1001 expects a Result holding a User; loginSuccess is called with it before the home
            // screen opens.
            case 1001:
                view.showAgreement();
                Result userInfoResult = (Result) msg.obj;
                User user = (User) userInfoResult.getObj();
                ThingHomeSdk.getUserInstance().loginSuccess(user);
                LoginHomeHelper.gotoHome(activity);
                break;
            // 1002 passes the Result's error code and text to NetworkErrorHandler.c.
            case 1002:
                Result serverResult = (Result) msg.obj;
                view.showAgreement();
                NetworkErrorHandler.c(activity, serverResult.errorCode, serverResult.error);
                break;
            default:
                break;
        }
        return super.handleMessage(msg);
    }

    public void submitInform(String country) {
        // Offline, the feature list is shown again and nothing is sent. Otherwise the view
        // finishes the inform step before the request goes out with an empty second argument and a
        // fixed JSON group value.
        if (!NetworkUtil.networkAvailable(activity)) {
            view.showFeatureList();
            return;
        }
        view.finishInform();
        informMode.submitInform(country,"","{\"group\": 1}");
    }

    public void openCountryList() {
        // Sends the current code and request code 1, so the user's pick comes back through
        // onActivityResult.
        UrlBuilder urlBuilder = new UrlBuilder(activity, "country_list");
        Bundle bundle = new Bundle();
        bundle.putString("countryCode", countryCode);
        urlBuilder.putExtras(bundle);
        urlBuilder.setRequestCode(1);
        UrlRouter.execute(urlBuilder);
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first, then informMode is released; the null check covers only that
        // field.
        super.onDestroy();
        if (informMode != null) {
            informMode.onDestroy();
        }
    }

}
