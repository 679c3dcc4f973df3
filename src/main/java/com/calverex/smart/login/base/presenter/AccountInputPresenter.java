/*
 * Backs an account-entry screen. It keeps the country shown to the user, asks the user SDK or
 * LoginBusiness to send, bind or check verification codes, and shows the privacy and
 * service-agreement pages. The two-argument constructor reads the stored country and picks a base
 * privacy URL from a string resource according to the API environment. It then writes privacy and
 * agreement URLs into both preference stores; the show methods read them back, and the fetch
 * methods overwrite them from server config. Each code request reports through mHandler: 12 on
 * success, 13 with an error on failure.
 */
package com.calverex.smart.login.base.presenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;

import com.calverex.smart.android.base.utils.PreferencesUtil;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.common.utils.ThingUtil;
import com.calverex.smart.android.mvp.bean.Result;
import com.calverex.smart.android.mvp.presenter.BasePresenter;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.ThingSmartNetWork;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.android.user.api.ICommonConfigCallback;
import com.calverex.smart.android.user.bean.CommonConfigBean;
import com.calverex.smart.android.user.bean.User;
import com.calverex.smart.api.MicroContext;
import com.calverex.smart.country.select.activity.CountryListActivity;
import com.calverex.smart.country.select.api.bean.CountryData;
import com.calverex.smart.country.select.utils.CountryUtils;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.login.R;
import com.calverex.smart.login.base.business.LoginBusiness;
import com.calverex.smart.login.base.view.IAccountInputView;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.stencil.app.ApiConfig;
import com.calverex.stencil.debug.AbstractDebugConfigService;
import com.calverex.stencil.utils.ActivityUtils;
import com.calverex.stencil.utils.MessageUtil;
import com.calverex.stencil.utils.PreferencesGlobalUtil;

@SuppressLint({"ThingSharedPreferencesMigration"})
public class AccountInputPresenter extends BasePresenter {
    private IAccountInputView view;
    private Activity activity;
    // countryName, countryCode and countryFlagUrl hold the current country selection:
    // handleActivityResult replaces them and openCountryList sends countryCode to the picker.
    private String countryName;
    private String countryCode;
    private String countryFlagUrl;
    private LoginBusiness business;
    // These initializers run before either constructor body, so packageName, appVersion and
    // language are ready when initPrivacyUrl and cacheAgreementUrls read them.
    private String appVersion = MicroContext.c().g();
    private String packageName = MicroContext.getApplication().getPackageName();
    private String language = ThingUtil.getLang(ThingSmartNetWork.mAppContext);
    // Stays empty when no matching string resource exists, and cacheAgreementUrls then stores
    // nothing.
    private String privacyBaseUrl = "";

    // initPrivacyUrl must run before cacheAgreementUrls, which reads privacyBaseUrl. initCountry
    // runs first and already calls the view, before business is created.
    public AccountInputPresenter(Activity activity, IAccountInputView view) {
        this.activity = activity;
        this.view = view;
        initCountry();
        business = new LoginBusiness();
        initPrivacyUrl();
        cacheAgreementUrls();
    }

    private void initPrivacyUrl() {
        // getIdentifier returns 0 when the named string resource is absent, and the check below
        // treats 0 as no URL.
        int privacyUrlId = activity.getResources().getIdentifier("thing_splash_user_privacy_china_url", "string", packageName);
        AbstractDebugConfigService configService = (AbstractDebugConfigService) MicroContext
                .findService(AbstractDebugConfigService.class.getName());
        ApiConfig apiConfig;
        // Without the debug config service the config is built for ONLINE.
        if (configService != null) {
            apiConfig = new ApiConfig(configService.x1());
        } else {
            apiConfig = new ApiConfig(ApiConfig.EnvConfig.ONLINE);
        }
        // In PREVIEW or DAILY the preview resource replaces the first lookup even if it is
        // missing; privacyUrlId then becomes 0 and no URL is set.
        if (apiConfig.a() == ApiConfig.EnvConfig.PREVIEW || apiConfig.a() == ApiConfig.EnvConfig.DAILY) {
            privacyUrlId = activity.getResources()
                    .getIdentifier("thing_splash_user_privacy_china_url_preview", "string", packageName);
        }
        if (privacyUrlId == 0) {
            return;
        }
        privacyBaseUrl = activity.getString(privacyUrlId);
    }

    private void initCountry() {
        CountryData data = CountryUtils.getCountryData(activity);
        countryName = data.getCountryName();
        countryCode = data.getCountryCode();
        countryFlagUrl = data.getCountryFlagUrl();
        // The last argument is true here and false when the country comes back from the picker in
        // handleActivityResult.
        view.startAccountRegister(countryName, countryCode, countryFlagUrl, true);
        L.i("AccountInputPresenter", countryCode);
    }

    private void cacheAgreementUrls() {
        if (TextUtils.isEmpty(privacyBaseUrl)) {
            return;
        }
        // Both URLs share the same query. For base B, package P, version V and language L the
        // privacy URL is B/apps/privacy?packageName=P&version=V&lang=L. The values are inserted as
        // they are.
        String privacyBase = privacyBaseUrl + "/apps/privacy";
        String agreementBase = privacyBaseUrl + "/apps/service";
        String privacyUrl = String.format("%s?packageName=%s&version=%s&lang=%s", privacyBase, packageName, appVersion, language);
        String agreementUrl = String.format("%s?packageName=%s&version=%s&lang=%s", agreementBase, packageName, appVersion, language);
        // Each URL goes to both PreferencesUtil and PreferencesGlobalUtil under the same key;
        // showPrivacy and showServiceAgreement look these keys up through PreferencesGlobalUtil.
        PreferencesUtil.set("common_config_privacy", privacyUrl);
        PreferencesUtil.set("common_config_serviceagreement", agreementUrl);
        PreferencesGlobalUtil.e("common_config_privacy", privacyUrl);
        PreferencesGlobalUtil.e("common_config_serviceagreement", agreementUrl);
    }

    // Sends a code for username with an empty second argument. The callback posts 13 with the
    // error code and message, or 12 on success, so the result reaches handleMessage.
    // requestVerifyCodeForUser and resendVerifyCode both delegate here.
    private void requestVerifyCode(String countryCode, String username, int fromType) {
        ThingHomeSdk.getUserInstance()
                .sendVerifyCodeWithUserName(username, "", countryCode, fromType, new IResultCallback() {
                    @Override
                    public void onError(String error, String message) {
                        L.i("AccountInputPresenter", "codeGetListene " + error + "   " + message);
                        Message fail = MessageUtil.getCallFailMessage(13, error, message);
                        mHandler.sendMessage(fail);
                    }

                    @Override
                    public void onSuccess() {
                        Message msg = MessageUtil.getMessage(12);
                        mHandler.sendMessage(msg);
                    }
                });
    }

    // Listener for Business calls with the same contract: 13 with the response's error code and
    // message on failure, 12 on success.
    Business.ResultListener<String> codeListener = new Business.ResultListener<String>() {
        @Override
        public void onFailure(BusinessResponse error, String result, String apiName) {
            L.i("AccountInputPresenter", "codeGetListene " + error.getErrorMsg() + "   " + error.getErrorCode());
            Message fail = MessageUtil.getCallFailMessage(13, error.getErrorCode(), error.getErrorMsg());
            mHandler.sendMessage(fail);
        }

        @Override
        public void onSuccess(BusinessResponse res, String result, String apiName) {
            L.i("AccountInputPresenter", "onSuccess:" + res.getErrorMsg());
            Message msg = MessageUtil.getMessage(12);
            mHandler.sendMessage(msg);
        }
    };


    // Asks for the common server config. Only a non-empty service URL is shown, titled with
    // R.string.L, and cached under the agreement key, replacing the URL built by
    // cacheAgreementUrls. An error shows and stores nothing.
    public void fetchServiceAgreement() {
        ThingHomeSdk.getUserInstance().getCommonServices(new ICommonConfigCallback() {
            @Override
            public void onSuccess(CommonConfigBean commonConfigBean) {
                String agreementUrl = commonConfigBean.getService_url();
                if (!TextUtils.isEmpty(agreementUrl)) {
                    String title = activity.getString(R.string.L);
                    view.showAccountTip(agreementUrl, title);
                    PreferencesUtil.set("common_config_serviceagreement", agreementUrl);
                    PreferencesGlobalUtil.e("common_config_serviceagreement", agreementUrl);
                }
            }

            @Override
            public void onError(String code, String error) {
            }
        });
    }

    // Shows nothing when no privacy URL is cached, for example when privacyBaseUrl stayed empty
    // and fetchPrivacy has not succeeded.
    public void showPrivacy() {
        String privacyUrl = PreferencesGlobalUtil.c("common_config_privacy");
        if (TextUtils.isEmpty(privacyUrl)) {
            return;
        }
        String title = activity.getString(com.calverex.smart.splash.R.string.privacy);
        view.showAccountTip(privacyUrl, title);
    }

    // Same lookup as showPrivacy, but for the service-agreement key.
    public void showServiceAgreement() {
        String agreementUrl = PreferencesGlobalUtil.c("common_config_serviceagreement");
        if (TextUtils.isEmpty(agreementUrl)) {
            return;
        }
        String title = activity.getString(com.calverex.smart.splash.R.string.i);
        view.showAccountTip(agreementUrl, title);
    }

    public void requestVerifyCodeForUser(String countryCode, String username, int fromType) {
        requestVerifyCode(countryCode, username, fromType);
    }

    // Uses the given country instead of the stored one and passes a null flag URL. It skips
    // initPrivacyUrl and cacheAgreementUrls, so the show methods depend on URLs stored earlier.
    // The view is called before the country fields are assigned.
    public AccountInputPresenter(Activity activity, IAccountInputView view, String countryCode, String countryName) {
        this.activity = activity;
        this.view = view;
        view.startAccountRegister(countryName, countryCode, null, true);
        business = new LoginBusiness();
        this.countryCode = countryCode;
        this.countryName = countryName;
    }

    // Requests a mobile-binding code and reports through the same 12 and 13 messages as
    // requestVerifyCode.
    public void sendBindMobileCode(String countryCode, String phone) {
        ThingHomeSdk.getUserInstance().bindMobileSendCodeForVas(countryCode, phone, new IResultCallback() {
            @Override
            public void onError(String error, String message) {
                Message fail = MessageUtil.getCallFailMessage(13, error, message);
                mHandler.sendMessage(fail);
            }

            @Override
            public void onSuccess() {
                Message msg = MessageUtil.getMessage(12);
                mHandler.sendMessage(msg);
            }
        });
    }

    // Request codes 1 and 998 are country picks (998 is what openCountryList uses) and read name,
    // phone code and flag URL from the extras. 140 and 141 pass RESULT_OK up; 1001 returns the
    // view's account and country code to the caller; 999 finishes. Any other code, and any result
    // other than RESULT_OK, does nothing.
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    countryName = data.getStringExtra("COUNTRY_NAME");
                    countryCode = data.getStringExtra("PHONE_CODE");
                    countryFlagUrl = data.getStringExtra("flag_url");
                    view.startAccountRegister(countryName, countryCode, countryFlagUrl, false);
                }
                break;
            case 998:
                if (resultCode == Activity.RESULT_OK) {
                    countryName = data.getStringExtra("COUNTRY_NAME");
                    countryCode = data.getStringExtra("PHONE_CODE");
                    countryFlagUrl = data.getStringExtra("flag_url");
                    view.startAccountRegister(countryName, countryCode, countryFlagUrl, false);
                }
                break;
            case 140:
                if (resultCode == Activity.RESULT_OK) {
                    activity.setResult(Activity.RESULT_OK);
                    ActivityUtils.b(activity, 1);
                }
                break;
            case 141:
                if (resultCode == Activity.RESULT_OK) {
                    activity.setResult(Activity.RESULT_OK);
                    ActivityUtils.b(activity, 1);
                }
                break;
            case 1001:
                if (resultCode == Activity.RESULT_OK) {
                    Intent intent = new Intent();
                    intent.putExtra("phone", view.getAccount());
                    intent.putExtra("country_code", view.getCountryCode());
                    activity.setResult(Activity.RESULT_OK, intent);
                    ActivityUtils.b(activity, 1);
                }
                break;
            case 999:
                if (resultCode == Activity.RESULT_OK) {
                    activity.finish();
                }
                break;
            default:
        }
    }

    // The current countryCode goes to the picker, and the choice comes back through
    // handleActivityResult with request code 998.
    public void openCountryList() {
        Intent intent2Exchange = new Intent(activity, CountryListActivity.class);
        intent2Exchange.putExtra("country_code", countryCode);
        activity.startActivityForResult(intent2Exchange, 998);
    }

    // setLoginEnabled(true) is called before the request and handleMessage calls
    // setLoginEnabled(false) for every message, so the true state lasts until a 12 or 13 arrives.
    public void checkVerifyCode(String account, String verifyCode) {
        view.setLoginEnabled(true);
        business.sendEmailBindCode(account, verifyCode, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse response, Boolean success, String apiName) {
                Message fail = MessageUtil.getCallFailMessage(13, response.getErrorCode(), response.getErrorMsg());
                mHandler.sendMessage(fail);
            }

            @Override
            public void onSuccess(BusinessResponse response, Boolean success, String apiName) {
                mHandler.sendEmptyMessage(12);
            }
        });
    }

    // Same enable-then-message pattern as checkVerifyCode, using the SDK's bind-code call.
    public void requestBindVerifyCode(String countryCode, String account) {
        view.setLoginEnabled(true);
        ThingHomeSdk.getUserInstance().sendBindVerifyCode(countryCode, account, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                Message fail = MessageUtil.getCallFailMessage(13, code, error);
                mHandler.sendMessage(fail);
            }

            @Override
            public void onSuccess() {
                mHandler.sendEmptyMessage(12);
            }
        });
    }

    // Runs for every message posted to mHandler, and each one calls setLoginEnabled(false) first,
    // even codes other than 12 and 13. Case 13 casts obj to Result, which relies on
    // MessageUtil.getCallFailMessage storing one there.
    @Override
    public boolean handleMessage(Message msg) {
        view.setLoginEnabled(false);
        switch (msg.what) {
            case 12:
                view.clearAccountInput();
                break;
            case 13:
                Result result = (Result) msg.obj;
                view.onResultError(msg.what, result);
                break;
        }
        return super.handleMessage(msg);
    }

    // business is released after the base presenter's own cleanup.
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (business != null) {
            business.onDestroy();
        }
    }

    // Recreates business if it is null. The region is the logged-in user's domain region code, or
    // empty when there is no user or domain. It goes to getUsernameCode with the same 12 and 13
    // reporting.
    public void submitVerifyCode(String countryCode, String username, int fromType) {
        if (business == null) {
            business = new LoginBusiness();
        }
        User user = ThingHomeSdk.getUserInstance().getUser();
        String region = "";
        if (user != null && user.getDomain() != null) {
            region = user.getDomain().getRegionCode();
        }
        business.getUsernameCode(username, region, countryCode, fromType, new Business.ResultListener<String>() {
            @Override
            public void onFailure(BusinessResponse response, String result, String apiName) {
                Message fail = MessageUtil.getCallFailMessage(13, response.getErrorCode(), response.getErrorMsg());
                mHandler.sendMessage(fail);
            }

            @Override
            public void onSuccess(BusinessResponse response, String result, String apiName) {
                Message msg = MessageUtil.getMessage(12);
                mHandler.sendMessage(msg);
            }
        });
    }

    public void resendVerifyCode(String countryCode, String username, int fromType) {
        requestVerifyCode(countryCode, username, fromType);
    }

    // Mirror of fetchServiceAgreement for the privacy URL: only a non-empty value is shown, titled
    // with R.string.K, and cached under the privacy key; errors are ignored.
    public void fetchPrivacy() {
        ThingHomeSdk.getUserInstance().getCommonServices(new ICommonConfigCallback() {
            @Override
            public void onSuccess(CommonConfigBean commonConfigBean) {
                String privacyUrl = commonConfigBean.getPrivacy();
                if (!TextUtils.isEmpty(privacyUrl)) {
                    String title = activity.getString(R.string.K);
                    view.showAccountTip(privacyUrl, title);
                    PreferencesUtil.set("common_config_privacy", privacyUrl);
                    PreferencesGlobalUtil.e("common_config_privacy", privacyUrl);
                }
            }

            @Override
            public void onError(String code, String error) {
            }
        });
    }
}
