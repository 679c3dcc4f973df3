/*
 * Drives the login screen. The constructor shows the current country, registers for
 * LoginCloseModel events and builds LoginModel with mHandler. login and requestVerifyCode call the
 * model with callbacks that post messages 15 and 16. handleMessage turns 15 into saving the
 * country and opening home, and 16 into an error passed to the view. Messages 101 to 104 open the
 * privacy or service page or just end loading. onDestroy unregisters from the event bus and
 * releases the model.
 */
package com.calverex.smart.login.base.presenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.calverex.smart.android.base.ThingSmartSdk;
import com.calverex.smart.android.base.utils.PreferencesUtil;
import com.calverex.smart.android.mvp.bean.Result;
import com.calverex.smart.android.mvp.presenter.BasePresenter;
import com.calverex.smart.android.user.api.ILoginCallback;
import com.calverex.smart.android.user.api.IValidateCallback;
import com.calverex.smart.android.user.bean.CommonConfigBean;
import com.calverex.smart.android.user.bean.User;
import com.calverex.smart.api.MicroContext;
import com.calverex.smart.api.router.UrlBuilder;
import com.calverex.smart.api.router.UrlRouter;
import com.calverex.smart.country.select.api.bean.CountryData;
import com.calverex.smart.country.select.api.service.CountrySelectService;
import com.calverex.smart.country.select.api.service.ICountrySelectService;
import com.calverex.smart.login.R;
import com.calverex.smart.login.base.event.LoginCloseEvent;
import com.calverex.smart.login.base.model.LoginCloseModel;
import com.calverex.smart.login.base.model.LoginModel;
import com.calverex.smart.login.base.utils.LoginHomeHelper;
import com.calverex.smart.login.base.view.ILoginView;
import com.calverex.stencil.app.GlobalConfig;
import com.calverex.stencil.utils.MessageUtil;
import com.calverex.stencil.utils.PreferencesGlobalUtil;
import com.calverex.stencil.utils.TemperatureUtils;

public class LoginPresenter extends BasePresenter implements LoginCloseEvent {
    protected Activity activity;
    protected ILoginView view;
    private String countryName;
    private String countryCode;
    private String flagUrl;
    private LoginModel model;

    /**
     * Success posts message 15, then maps the user's numeric temperature unit; failure posts
     * message 16.
     */
    @SuppressLint("JavaChineseString")
    ILoginCallback loginCallback = new ILoginCallback() {
        @Override
        public void onSuccess(User user) {
            mHandler.sendEmptyMessage(15);
            /*
             * 接口返回的温度单位是数字类型，在此处转换为字符串
             */
            if(user.getTempUnit() == 1 ){
                // Unit 1 passes the Celsius sign and 2 the Fahrenheit sign to TemperatureUtils.b;
                // any other value leaves it uncalled.
                TemperatureUtils.b("\u2103");
            }else if (user.getTempUnit() == 2 ){
                TemperatureUtils.b("\u2109");
            }
        }

        @Override
        public void onError(String code, String error) {
            // The failure message carries the code and text and is handled as case 16 in
            // handleMessage.
            Message msg = MessageUtil.getCallFailMessage(16, code, error);
            mHandler.sendMessage(msg);
        }
    };

    /**
     * A successful code request needs no follow-up here. A failure reuses message 16, so it
     * reaches the view through the same onLoginError path as a failed login.
     */
    private IValidateCallback validateCallback = new IValidateCallback() {
        @Override
        public void onSuccess() {
        }

        @Override
        public void onError(String code, String error) {
            Message msg = MessageUtil.getCallFailMessage(16, code, error);
            mHandler.sendMessage(msg);
        }
    };

    public LoginPresenter(Context context, ILoginView view) {
        // The cast requires context to be an Activity; any other Context throws
        // ClassCastException.
        activity = (Activity) context;
        this.view = view;
        initCountry();
        // Pairs with the unregister in onDestroy; while registered, a LoginCloseModel event
        // finishes the activity.
        ThingSmartSdk.getEventBus().register(this);
        // The model is created after initCountry, so initCountry must not use it.
        model=new LoginModel(context,mHandler);
    }

    private void initCountry() {
        ICountrySelectService countrySelectService = (CountrySelectService) MicroContext.getServiceManager().findServiceByInterface(CountrySelectService.class.getName());
        // With no service found, the country fields stay null and login later passes a null
        // selected code.
        if (countrySelectService != null) {
            CountryData countryData = countrySelectService.getCountryData(activity);
            countryName = countryData.getCountryName();
            countryCode = countryData.getCountryCode();
            flagUrl = countryData.getCountryFlagUrl();
            view.showAccountError(countryCode);
            // true marks the initial push; onActivityResult passes false.
            view.startLogin(countryName, countryCode, flagUrl, true);
        }
    }

    @SuppressLint("ThingSharedPreferencesMigration")
    private void saveCountry() {
        // Writes the name and phone code through PreferencesGlobalUtil.e under "countryName" and
        // "phoneCode"; only case 15, a successful login, calls it.
        PreferencesGlobalUtil.e("countryName", countryName);
        PreferencesGlobalUtil.e("phoneCode", countryCode);
    }

    void openWebPage(String url, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("Title", title);
        bundle.putBoolean("Login", false);
        UrlRouter.openUrl(activity, url, bundle);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // Order on success: save the country, pass code 15 with no Result to the view, then
            // open home.
            case 15:
                saveCountry();
                view.onLoginError(msg.what, null);
                LoginHomeHelper.gotoHome(activity);
                break;
            case 16:
                /*login error*/
                view.showLoginSuccess();
                // msg.obj is the Result built by MessageUtil.getCallFailMessage in the callbacks.
                view.onLoginError(msg.what, (Result) msg.obj);
                break;
            // 101 and 103 expect a Result wrapping a CommonConfigBean and open the privacy or
            // service URL; 102 and 104 only hide loading.
            case 101:
                Result r = (Result) msg.obj;
                CommonConfigBean config = (CommonConfigBean) r.getObj();
                view.hideLoading();
                openWebPage(config.getPrivacy(), activity.getString(R.string.privacy_policy_title));
                break;
            case 102:
                view.hideLoading();
                break;
            case 103:
                Result rt = (Result) msg.obj;
                CommonConfigBean configBean = (CommonConfigBean) rt.getObj();
                view.hideLoading();
                openWebPage(configBean.getService_url(), activity.getString(R.string.service_agreement_title));
                break;
            case 104:
                view.hideLoading();
                break;
            default:
                break;
        }
        return super.handleMessage(msg);
    }

    public void login(String countryCode, String account, int type) {
        // When GlobalConfig.a is true, the countryCode argument is written under "cache_username"
        // and account under "cache_password".
        if (GlobalConfig.a) {
            PreferencesUtil.set("cache_username", countryCode);
            PreferencesUtil.set("cache_password", account);
        }
        // The field this.countryCode, the selected country, goes first and the countryCode
        // argument second. Type 0 uses the bind-check login and 1 the password login; any other
        // type sends nothing.
        if (type == 0) {
            view.showPasswordError();
            model.loginWithBindCheck(this.countryCode, countryCode, account, "", loginCallback);
        } else if (type == 1) {
            view.showPasswordError();
            model.loginByPassword(this.countryCode, countryCode, account, "", loginCallback);

        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null data Intent is ignored; request code 1 matches the one openCountryList sets.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            countryName = data.getStringExtra("COUNTRY_NAME");
            countryCode = data.getStringExtra("PHONE_CODE");
            flagUrl = data.getStringExtra("flag_url");
            view.startLogin(countryName, countryCode, flagUrl, false);
        }
    }

    public void openCountryList() {
        UrlBuilder urlBuilder = new UrlBuilder(activity, "country_list");
        Bundle bundle = new Bundle();
        bundle.putString("countryCode", countryCode);
        urlBuilder.putExtras(bundle);
        urlBuilder.setRequestCode(1);
        UrlRouter.execute(urlBuilder);
    }

    public void requestVerifyCode(String countryCode, String phoneNum, String token, String ticket) {
            // Passes an empty string and true after the token; failures come back as message 16
            // through validateCallback.
            model.validateLoginCode(countryCode, phoneNum, token, "", true, validateCallback);

    }

    @Override
    public void onDestroy() {
        // Unregistering first keeps close events from finishing the activity during teardown; the
        // model is then released and the base cleanup runs.
        ThingSmartSdk.getEventBus().unregister(this);
        model.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onEvent(LoginCloseModel closeModel) {
        // Any LoginCloseModel on the bus closes this screen, whatever its contents.
        activity.finish();
    }

}
