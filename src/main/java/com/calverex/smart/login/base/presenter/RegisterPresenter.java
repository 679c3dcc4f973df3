/*
 * Backs the registration screen: sends or resends a verification code, opens the country picker
 * and applies its answer. Code requests go through LoginBusiness when the login user service
 * reports experience mode, or else through the SDK's sendVerifyCodeWithUserName. Both paths post
 * message 12 on success or 13 on failure to mHandler, and handleMessage passes either to the view.
 * openCountryList starts the picker with request code 1, which handleActivityResult later matches.
 */
package com.calverex.smart.login.base.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.mvp.bean.Result;
import com.calverex.smart.android.mvp.presenter.BasePresenter;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.android.user.bean.Region;
import com.calverex.smart.android.user.bean.User;
import com.calverex.smart.api.MicroContext;
import com.calverex.smart.api.loginapi.LoginUserService;
import com.calverex.smart.api.router.UrlBuilder;
import com.calverex.smart.api.router.UrlRouter;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.login.base.FlutterRoute;
import com.calverex.smart.login.base.business.LoginBusiness;
import com.calverex.smart.login.base.view.IRegisterView;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.stencil.utils.MessageUtil;

import java.util.ArrayList;
import java.util.List;

public class RegisterPresenter extends BasePresenter {

    /**
     * Package-private so that RegisterPresenter$1 and RegisterPresenter$2 can reach it through
     * presenter.view.
     */
    IRegisterView view;
    private Activity activity;
    private LoginBusiness loginBusiness;

    /**
     * Posts 12 on success and 13 with the error code and message on failure, the same codes the
     * verification-code paths use.
     */
    Business.ResultListener<String> sendCodeListener = new Business.ResultListener<String>() {
        @Override
        public void onSuccess(BusinessResponse bizResponse, String bizResult, String apiName) {
            L.i("RegisterPresenter", "onSuccess");
            Message message = MessageUtil.getMessage(12);
            mHandler.sendMessage(message);
        }

        @Override
        public void onFailure(BusinessResponse bizResponse, String bizResult, String apiName) {
            L.i("RegisterPresenter", "codeGetListene " + bizResponse.getErrorMsg() + "   " + bizResponse.getErrorCode());
            Message message = MessageUtil.getCallFailMessage(13, bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            mHandler.sendMessage(message);
        }
    };

    /**
     * The context is cast to Activity, so any other Context throws ClassCastException here.
     */
    public RegisterPresenter(Context context, IRegisterView view) {
        this.activity = (Activity) context;
        this.view = view;
        loginBusiness = new LoginBusiness();
    }

    /**
     * True only when LoginUserService is registered and reports experience mode; a missing service
     * counts as false and routes code requests to the SDK path.
     */
    private boolean isUserServiceAvailable() {
        LoginUserService service = (LoginUserService) MicroContext.getServiceManager().getService(LoginUserService.class.getName());
        return service != null && service.isExperienceMode();
    }

    /**
     * Success 12 and failure 13 both go to onRegisterError, and the view tells them apart by
     * msg.what; other codes are left to the superclass.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 12:
                L.i("RegisterPresenter", "MSG_SEND_VALIDATE_CODE_SUCCESS");
                view.onRegisterError(msg.what, (Result) msg.obj);
                break;

            case 13:
                L.i("RegisterPresenter", "MSG_SEND_VALIDATE_CODE_ERROR");
                view.onRegisterError(msg.what, (Result) msg.obj);
                break;
            default:
                break;
        }
        return super.handleMessage(msg);
    }

    /**
     * Releases LoginBusiness after the superclass cleanup.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        loginBusiness.onDestroy();
    }

    /**
     * In experience mode the region is replaced by the signed-in user's domain region when one
     * exists, and the request goes through LoginBusiness. Otherwise the SDK sends the code by user
     * name. Both paths end in message 12 or 13.
     */
    public void sendVerifyCode(final String countryCode, String account, String region, final int registerType) {
        if (isUserServiceAvailable()) {
            User user = ThingHomeSdk.getUserInstance().getUser();
            if (null != user && null != user.getDomain()) {
                region = user.getDomain().getRegionCode();
            }
            loginBusiness.getUsernameCode(account, region, countryCode, registerType, new Business.ResultListener<String>() {
                @Override
                public void onFailure(BusinessResponse bizResponse, String bizResult, String apiName) {
                    // A failure without a response posts nothing, so the view gets no result.
                    if (null != bizResponse) {
                        Message message = MessageUtil.getCallFailMessage(13, bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                        mHandler.sendMessage(message);
                    }
                }

                @Override
                public void onSuccess(BusinessResponse bizResponse, String bizResult, String apiName) {
                    Message message = MessageUtil.getMessage(12);
                    mHandler.sendMessage(message);
                }
            });
        } else {
            ThingHomeSdk.getUserInstance().sendVerifyCodeWithUserName(account, "",
                    countryCode, registerType, new IResultCallback() {
                        @Override
                        public void onError(String code, String error) {
                            Message message = MessageUtil.getCallFailMessage(13, code, error);
                            mHandler.sendMessage(message);
                        }

                        @Override
                        public void onSuccess() {
                            Message message = MessageUtil.getMessage(12);
                            mHandler.sendMessage(message);
                        }
                    });
        }
    }

    /**
     * Updates the view with the chosen country, passing true as the last flag where
     * handleActivityResult passes false, then hands the country code to showRegisterError.
     */
    public void applyCountry(String countryName, String countryCode, String flagUrl) {
        view.startRegister(countryName, countryCode, flagUrl, true);
        view.showRegisterError(countryCode);
        L.i("RegisterPresenter", countryCode);
    }

    /**
     * Same request as sendVerifyCode, with the same region override and the same messages 12 and
     * 13.
     */
    public void resendVerifyCode(final String countryCode, String account, String region, final int registerType) {
        if (isUserServiceAvailable()) {
            User user = ThingHomeSdk.getUserInstance().getUser();
            if (null != user && null != user.getDomain()) {
                region = user.getDomain().getRegionCode();
            }
            loginBusiness.getUsernameCode(account, region, countryCode, registerType, new Business.ResultListener<String>() {
                @Override
                public void onFailure(BusinessResponse bizResponse, String bizResult, String apiName) {
                    if (null != bizResponse) {
                        Message message = MessageUtil.getCallFailMessage(13, bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                        mHandler.sendMessage(message);
                    }
                }

                @Override
                public void onSuccess(BusinessResponse bizResponse, String bizResult, String apiName) {
                    Message message = MessageUtil.getMessage(12);
                    mHandler.sendMessage(message);
                }
            });
        } else {
            ThingHomeSdk.getUserInstance().sendVerifyCodeWithUserName(account,
                    "",
                    countryCode,
                    registerType,
                    new IResultCallback() {
                        @Override
                        public void onError(String code, String error) {
                            Message message = MessageUtil.getCallFailMessage(13, code, error);
                            mHandler.sendMessage(message);
                        }

                        @Override
                        public void onSuccess() {
                            Message message = MessageUtil.getMessage(12);
                            mHandler.sendMessage(message);
                        }
                    });
        }
    }

    /**
     * Request code 1 is the country picker started by openCountryList; request code 2 carries a
     * server choice.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        List<String> urls = new ArrayList<>();
        new StringBuilder().append("onActivityResult ").append(requestCode).append("   ").append(resultCode);
        switch (requestCode) {
            case 1:
                // Only a RESULT_OK answer is read. The country extras update the view, and if
                // isAgreementChecked is true the register page opens and this activity finishes.
                if (resultCode == Activity.RESULT_OK) {
                    String countryName = data.getStringExtra("COUNTRY_NAME");
                    String countryCode = data.getStringExtra("PHONE_CODE");
                    String flagUrl = data.getStringExtra("flag_url");
                    view.startRegister(countryName, countryCode, flagUrl, false);
                    if (view.isAgreementChecked()) {
                        FlutterRoute.Companion.openRegisterPage(activity);
                        activity.finish();
                    }
                }


                break;

            case 2:
                // Only result code 54321 is accepted; the serializable "server" extra is then
                // shown in the view.
                if (resultCode == 54321) {
                    Region.Server server = (Region.Server) data.getSerializableExtra("server");
                    view.showServer(server);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Request code 1 ties the picker's answer to case 1 of handleActivityResult.
     */
    public void openCountryList() {
        UrlBuilder builder = new UrlBuilder(activity, "country_list");
        builder.setRequestCode(1);
        UrlRouter.execute(builder);
    }
}
