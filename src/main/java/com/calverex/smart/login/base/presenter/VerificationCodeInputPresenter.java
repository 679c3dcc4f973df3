/*
 * Wraps each LoginBusiness request in a listener that answers through the view's single
 * onVerifyError method with a number and a Result, so success and failure take the same path.
 * sendListener serves code requests and reports 12 on success; answer serves checks, binds and
 * account changes with a success and a failure number the caller picks. The multi-factor login
 * check chains two requests: a token fetch, then the code check with the password hash. Help links
 * come from the SDK's common config, and onDestroy passes on to the business object before the
 * base class.
 */
package com.calverex.smart.login.base.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.calverex.sdk.user.bean.TokenBean;
import com.calverex.smart.android.common.utils.MD5Util;
import com.calverex.smart.android.mvp.bean.Result;
import com.calverex.smart.android.mvp.presenter.BasePresenter;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.android.user.api.ICommonConfigCallback;
import com.calverex.smart.android.user.bean.CommonConfigBean;
import com.calverex.smart.api.router.UrlRouter;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.login.R;
import com.calverex.smart.login.base.bean.LoginCodeBean;
import com.calverex.smart.login.base.business.LoginBusiness;
import com.calverex.smart.login.base.view.IVertificationInputView;

/**
 * Sends and checks verification codes (register, reset, bind, change account, login check) and
 * answers the screen with the message codes it handles in onVerifyError: 12 code sent, 13 sending
 * failed, 18 code right, 17 code wrong; for binding and login checks 22 login checked, 20 phone
 * bound, 25 e-mail bound or account changed, and 19/21/24/26 their failures.
 */
public class VerificationCodeInputPresenter extends BasePresenter {

    private final Context context;
    private final IVertificationInputView view;
    private final LoginBusiness business = new LoginBusiness();

    public VerificationCodeInputPresenter(Context context, IVertificationInputView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * Failure reports failCode with the server's error code and message; success reports 12 with
     * the raw string result, whichever send method asked.
     */
    private Business.ResultListener<String> sendListener(final int failCode) {
        return new Business.ResultListener<String>() {
            @Override
            public void onFailure(BusinessResponse response, String result, String apiName) {
                view.onVerifyError(failCode, new Result(response.getErrorCode(), response.getErrorMsg()));
            }

            @Override
            public void onSuccess(BusinessResponse response, String result, String apiName) {
                view.onVerifyError(12, new Result(result));
            }
        };
    }

    /**
     * Generic so that one helper fits String, LoginCodeBean and other result types; for example
     * answer(18, 17) reports 18 with the result on success and 17 with the server error on
     * failure.
     */
    private <T> Business.ResultListener<T> answer(final int okCode, final int failCode) {
        return new Business.ResultListener<T>() {
            @Override
            public void onFailure(BusinessResponse response, T result, String apiName) {
                view.onVerifyError(failCode, new Result(response.getErrorCode(), response.getErrorMsg()));
            }

            @Override
            public void onSuccess(BusinessResponse response, T result, String apiName) {
                view.onVerifyError(okCode, new Result(result));
            }
        };
    }

    /**
     * Phone, e-mail and change-account sends make the same request with an empty region; only the
     * mode the caller passes tells them apart, and each reports 13 on failure.
     */
    public void sendPhoneCode(String countryCode, String username, int mode) {
        business.getUsernameCode(username, "", countryCode, mode, sendListener(13));
    }

    public void sendEmailCode(String countryCode, String username, int mode) {
        business.getUsernameCode(username, "", countryCode, mode, sendListener(13));
    }

    public void sendChangeUserCode(String countryCode, String username, int mode) {
        business.getUsernameCode(username, "", countryCode, mode, sendListener(13));
    }

    /**
     * Unlike the sends, the check passes the caller's regionCode in the slot where the sends pass
     * an empty string.
     */
    public void verifyPhoneCode(String countryCode, String username, String regionCode, String code, int mode) {
        business.verifyUsernameCode(username, regionCode, countryCode, code, mode, answer(18, 17));
    }

    public void verifyEmailCode(String countryCode, String username, String regionCode, String code, int mode) {
        business.verifyUsernameCode(username, regionCode, countryCode, code, mode, answer(18, 17));
    }

    /** The register check of a phone account, from what the screen holds. */
    public void verifyPhoneAccountCode() {
        // Reads account, country and code from the view at call time and uses mode 2, the same
        // mode verifyEmailAccountCode uses.
        business.verifyUsernameCode(view.getAccountName(), "", view.getCountryCode(),
                view.getVerificationCode(), 2, answer(18, 17));
    }

    public void verifyEmailAccountCode(String countryCode, String username, String code) {
        business.verifyUsernameCode(username, "", countryCode, code, 2, answer(18, 17));
    }

    /**
     * Mode 7 with the region asks for the login-check code; a failed send reports 19 rather than
     * 13.
     */
    public void sendLoginCheckCode(String countryCode, String username, String password, String region) {
        business.getUsernameCode(username, region, countryCode, 7, sendListener(19));
    }

    /**
     * E-mail and phone login checks share one path; the account type is not passed on.
     */
    public void loginCheckByEmail(String countryCode, String username, String password, String code) {
        loginCheck(countryCode, username, password, code);
    }

    public void loginCheckByPhone(String countryCode, String username, String password, String code) {
        loginCheck(countryCode, username, password, code);
    }

    /** Checks the account's password hash with the code (multi-factor login). */
    private void loginCheck(final String countryCode, final String username, final String password, final String code) {
        // The token is fetched without a region; its failure reports 21, the same number the later
        // code check reports, so both steps fail alike for the view.
        business.getUsernameTokenForLogin(countryCode, username, false, "", new Business.ResultListener<TokenBean>() {
            @Override
            public void onFailure(BusinessResponse response, TokenBean result, String apiName) {
                view.onVerifyError(21, new Result(response.getErrorCode(), response.getErrorMsg()));
            }

            @Override
            public void onSuccess(BusinessResponse response, TokenBean token, String apiName) {
                // Runs only once the token arrives: the password goes as an MD5 Base64 hash with
                // the token and code, and the answer is typed as LoginCodeBean, reporting 22 or
                // 21.
                business.getUsernameMfaCode(countryCode, username, MD5Util.md5AsBase64(password),
                        token.getToken(), false, code, VerificationCodeInputPresenter.this.<LoginCodeBean>answer(22, 21));
            }
        });
    }

    public void sendBindPhoneCode(String countryCode, String phone) {
        // Mode 5 marks a bind; a failed send reports 24, and bindPhone checks the code with the
        // same mode, reporting 20 or 26.
        business.getUsernameCode(phone, "", countryCode, 5, sendListener(24));
    }

    public void bindPhone(String countryCode, String phone, String code) {
        business.verifyUsernameCode(phone, "", countryCode, code, 5, answer(20, 26));
    }

    public void sendBindEmailCode(String email, String countryCode) {
        // E-mail binding has its own send request with a Boolean result, yet answers 12 and 24
        // just like the phone bind send.
        business.sendEmailBindCode(email, countryCode, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse response, Boolean result, String apiName) {
                view.onVerifyError(24, new Result(response.getErrorCode(), response.getErrorMsg()));
            }

            @Override
            public void onSuccess(BusinessResponse response, Boolean result, String apiName) {
                view.onVerifyError(12, new Result(result));
            }
        });
    }

    public void bindEmail(String countryCode, String email, String sid, String code) {
        // The sid is passed on as given; binding an e-mail and changing the account both report 25
        // or 26.
        business.bindEmail(countryCode, email, sid, code, answer(25, 26));
    }

    public void verifyChangeUserCode(String username, String code, String countryCode, String sid) {
        business.changeUsername(username, code, countryCode, sid, answer(25, 26));
    }

    /**
     * Opens the help page whose address the common config holds under this key
     * (not_receive_message_url or not_receive_email_url); nothing while it holds none.
     */
    public void openHelpUrl(final String key) {
        // The config is fetched again on each call; an SDK error is dropped, so nothing opens and
        // the view hears nothing.
        ThingHomeSdk.getUserInstance().getCommonServices(new ICommonConfigCallback() {
            @Override
            public void onSuccess(CommonConfigBean config) {
                // Any key other than not_receive_email_url, null included, falls back to the
                // message URL; for example "not_receive_message_url" and "abc" both pick it.
                String url = "not_receive_email_url".equals(key)
                        ? config.getNot_receive_email_url() : config.getNot_receive_message_url();
                // A config that holds no address for the key ends here without opening a page.
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("Title", context.getString(R.string.login_not_receive_code));
                bundle.putBoolean("Login", false);
                UrlRouter.openUrl(context, url, bundle);
            }

            @Override
            public void onError(String code, String error) {
            }
        });
    }

    /** The help for a code that did not arrive: the page of this common-config key. */
    public void openNotReceiveHelp(String key) {
        openHelpUrl(key);
    }

    @Override
    public void onDestroy() {
        business.onDestroy();
        super.onDestroy();
    }
}
