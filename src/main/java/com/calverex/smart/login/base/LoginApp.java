/*
 * Dispatches named login-module actions: route switches on the action string and either finishes
 * the work itself and returns, or only sets the target Activity and extras on one shared Intent.
 * After the switch that Intent is started exactly once. It gets NEW_TASK when the caller is not an
 * Activity, and for bind and change-phone actions from an Activity it goes through ActivityUtils.f
 * with the caller's request code. The private helpers find agreement URLs in preferences or fetch
 * the not-received-code URL from the SDK's common config, then open a web page through UrlRouter.
 */
package com.calverex.smart.login.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.calverex.smart.android.base.utils.PreferencesUtil;
import com.calverex.smart.android.common.utils.ValidatorUtil;
import com.calverex.smart.android.user.api.ICommonConfigCallback;
import com.calverex.smart.android.user.bean.CommonConfigBean;
import com.calverex.smart.api.MicroContext;
import com.calverex.smart.api.loginapi.LoginMethodService;
import com.calverex.smart.api.module.ModuleApp;
import com.calverex.smart.api.router.UrlRouter;
import com.calverex.smart.commonbiz.api.login.AbsLoginEventService;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.login.R;
import com.calverex.smart.login.base.activity.AccountInputActivity;
import com.calverex.smart.login.base.activity.ChangePhoneOrEmailNumberActivity;
import com.calverex.smart.login.base.activity.ExperienceExitActivity;
import com.calverex.smart.login.base.activity.LoginActivity;
import com.calverex.smart.login.base.activity.LogoffOtherUserActivity;
import com.calverex.smart.login.base.activity.SmsLoginPhoneBindActivity;
import com.calverex.smart.login.base.activity.UserInfoCompleteActivity;
import com.calverex.smart.login.base.activity.VerificationCodeInputActivity;
import com.calverex.smart.login.base.utils.LoginHomeHelper;
import com.calverex.smart.thingmodule_annotation.ThingRouter;
import com.calverex.smart.utils.ActivityStackUtil;
import com.calverex.stencil.utils.ActivityUtils;
import com.calverex.stencil.utils.PreferencesGlobalUtil;

import java.util.HashMap;

/**
 * 登录模块路由
 */
@ThingRouter
public class LoginApp extends ModuleApp {

    /**
     * 获取当前登录方式，服务不可用时默认为账号登录
     */
    private LoginMethodService.LoginType getLoginType() {
        // The service is resolved by interface name; when none is registered the lookup yields
        // null and account login is returned, so route then sends registration to LoginActivity.
        LoginMethodService loginMethodService = (LoginMethodService)MicroContext.getServiceManager()
                .findServiceByInterface(LoginMethodService.class.getName());
        if (loginMethodService != null) {
            return loginMethodService.w1();
        }
        return LoginMethodService.LoginType.ACCOUNT_LOGIN;
    }

    /**
     * Reads the privacy or service-agreement key from PreferencesUtil, falling back to
     * PreferencesGlobalUtil.c with the same key when that is empty. If both are null or empty,
     * nothing opens and the caller gets no signal.
     */
    @SuppressLint("ThingSharedPreferencesMigration")
    private void openAgreementPage(Context mContext, boolean isPrivacy) {
        if (isPrivacy) {
            String privacyUrl = PreferencesUtil.getString("common_config_privacy");
            if(TextUtils.isEmpty(privacyUrl)){
                privacyUrl = PreferencesGlobalUtil.c("common_config_privacy");
            }
            if (!TextUtils.isEmpty(privacyUrl)) {
                openWebPage(mContext, privacyUrl, mContext.getString(R.string.login_privacy_policy));
            }
        } else {
            String serviceAgreementUrl = PreferencesUtil.getString("common_config_serviceagreement");
            if(TextUtils.isEmpty(serviceAgreementUrl)){
                serviceAgreementUrl = PreferencesGlobalUtil.c("common_config_serviceagreement");
            }
            if (!TextUtils.isEmpty(serviceAgreementUrl)) {
                openWebPage(mContext, serviceAgreementUrl, mContext.getString(R.string.login_service_agreement));
            }
        }
    }

    /**
     * Shared by both agreement pages: the URL goes to UrlRouter.openUrl directly, and the bundle
     * adds the page title with Login set to false.
     */
    private void openWebPage(Context mContext, String url, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("Title", title);
        bundle.putBoolean("Login", false);
        UrlRouter.openUrl(mContext, url, bundle);
    }

    /**
     * Asynchronous: the account is classified before the request and the page opens later from the
     * callback, so route returns before anything appears. An email-shaped account selects the
     * email help URL; any other string selects the message URL.
     */
    private void openNotReceiveCodePage(String account) {
        boolean isEmail = ValidatorUtil.isEmail(account);
        ThingHomeSdk.getUserInstance().getCommonServices(new ICommonConfigCallback() {
            @Override
            public void onSuccess(CommonConfigBean result) {
                String notReceiveUrl;
                if (isEmail) {
                    notReceiveUrl = result.getNot_receive_email_url();
                } else {
                    notReceiveUrl = result.getNot_receive_message_url();
                }
                if (!TextUtils.isEmpty(notReceiveUrl)) {
                    // No caller context reaches this method, so both the title resource and the
                    // router builder use the application.
                    String title = MicroContext.getApplication().getResources().getString(R.string.login_not_receive_code);
                    Bundle bundle = new Bundle();
                    bundle.putString("Uri", notReceiveUrl);
                    bundle.putString("Title", title);
                    bundle.putBoolean("Login", false);
                    bundle.putBoolean("Toolbar", true);
                    // Unlike openWebPage, the URL travels inside the bundle under Uri and the
                    // router resolves the thingweb target; Toolbar is also set to true here.
                    UrlRouter.execute(UrlRouter.makeBuilder(MicroContext.getApplication(), "thingweb", bundle));
                }
            }

            @Override
            public void onError(String errorCode, String error) {
            }
        });


    }

    @Override
    public void route(Context context, String action, Bundle data, int callbackRequestCode) {
        Intent intent = new Intent();
        // Cases ending in return do all their work inline and never reach the start logic below;
        // cases ending in break only configure the intent.
        switch (action) {
            case "resetToLogin":
                // Runs before the service lookup, so if no AbsLoginEventService is registered this
                // stack call is the only effect.
                ActivityStackUtil.h();
                Object service = MicroContext.getServiceManager().findServiceByInterface(AbsLoginEventService.class.getName());
                if (service != null) {
                    ((AbsLoginEventService) service).forceRelogin(context, false);
                }
                return;
            case "resetToHome":
                LoginHomeHelper.goHome(context);
                return;
            case "privacyPage":
                openAgreementPage(context, true);
                return;
            case "userProtocalPage":
                openAgreementPage(context, false);
                return;
            case "notReceiveCodepage":
                // The data bundle is required here; the account string decides between the email
                // and message help pages.
                String account = data.getString("account");
                openNotReceiveCodePage(account);
                return;
            case "login_registerstyle1":
                // Code-login mode opens AccountInputActivity in mode 2 with an empty username and
                // the caller's country name and code. Every other login type, including the
                // fallback when the service is missing, opens LoginActivity with all caller
                // extras.
                if (getLoginType() == LoginMethodService.LoginType.CODE_LOGIN) {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("title", context.getString(R.string.login_register));
                    params.put("username", "");
                    params.put("mode", 2);
                    params.put("countryName", data.getString("countryName"));
                    params.put("countryCode", data.getString("countryCode"));
                    intent.setClass(context, AccountInputActivity.class);
                    // A HashMap is Serializable, so the whole parameter map travels as one extra
                    // under obj.
                    intent.putExtra("obj", params);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                } else {
                    intent.setClass(context, LoginActivity.class);
                    intent.putExtras(data);
                }
                break;
            case "login_exit_experience":
                intent.setClass(context, ExperienceExitActivity.class);
                break;
            case "change_password":
                intent.setClass(context, VerificationCodeInputActivity.class);
                // Every extra from the caller is copied unchanged, so the receiving screen sees
                // exactly the keys the caller supplied.
                intent.putExtras(data);
                break;
            case "bind_email_style":
                intent.setClass(context, SmsLoginPhoneBindActivity.class);
                intent.putExtra("phoneOrEmailType", data.getString("phoneOrEmailType"));
                // getBoolean yields false when islogin is absent.
                intent.putExtra("islogin", data.getBoolean("islogin"));
                break;
            case "bind_cellphonestyle1":
                // Only a true value is forwarded, so when the flag is false or missing the extra
                // is left out entirely rather than set to false.
                boolean keyBindPhoneFromService = data.getBoolean("key_bind_phone_from_service", false);
                if (keyBindPhoneFromService) {
                    intent.putExtra("key_bind_phone_from_service", true);
                }
                intent.setClass(context, SmsLoginPhoneBindActivity.class);
                break;
            case "activity_login":
                intent.setClass(context, LoginActivity.class);
                intent.putExtras(data);
                break;
            case "complete_user_information":
                intent.setClass(context, UserInfoCompleteActivity.class);
                break;
            case "change_phone_email":
                intent.setClass(context, ChangePhoneOrEmailNumberActivity.class);
                // A missing key is forwarded as true.
                boolean isChangePhoneType = data.getBoolean("is_change_phone_type", true);
                intent.putExtra("is_change_phone_type", isChangePhoneType);
                break;
            case "route_logoff":
                intent.setClass(context, LogoffOtherUserActivity.class);
                intent.putExtras(data);
                break;
            default:
                break;
        }

        // Starting an Activity from a non-Activity context requires NEW_TASK; in this branch
        // callbackRequestCode is not used and the registration post-steps below are skipped.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            // Only these three actions hand callbackRequestCode to ActivityUtils.f; every other
            // action starts the intent without it.
            if ("bind_cellphonestyle1".equals(action) || "bind_email_style".equals(action) || "change_phone_email".equals(action)) {
                ActivityUtils.f((Activity) context, intent, callbackRequestCode, 0, false);
            } else {
                context.startActivity(intent);
            }
            // Registration closes the calling screen unless IS_FROM_GOOGLE is true, with absent
            // counting as false, and applies the login animation in either case. The redirect
            // interceptor in LoginPipeLine applies the same finish rule to the same target.
            if ("login_registerstyle1".equals(action)) {
                boolean isAutoLogin = data.getBoolean("IS_FROM_GOOGLE");
                if (!isAutoLogin) {
                    ((Activity) context).finish();
                }
                ((Activity) context).overridePendingTransition(R.anim.login_enter, R.anim.login_exit);
            }
        }
    }

}
