/*
 * Runs account login and verification as two chained backend requests, reporting results through
 * caller callbacks or the shared handler. Each public flow first validates username and password
 * with checkInputs, which posts a failure message to mHandler instead of calling the callback. It
 * then fetches a token with a public key, hashes the password with MD5 and Base64, tries to
 * RSA-encrypt that digest, and sends it with the token in a second request. Successful logins are
 * registered with ThingHomeSdk before the callback runs; some results open a Flutter login route
 * or a binding screen instead.
 */
package com.calverex.smart.login.base.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.calverex.sdk.user.bean.TokenBean;
import com.calverex.smart.android.base.database.StorageHelper;
import com.calverex.smart.android.common.utils.MD5Util;
import com.calverex.smart.android.common.utils.RSAUtil;
import com.calverex.smart.android.common.utils.SafeHandler;
import com.calverex.smart.android.mvp.bean.Result;
import com.calverex.smart.android.mvp.model.BaseModel;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.android.user.api.ILoginCallback;
import com.calverex.smart.android.user.api.IValidateCallback;
import com.calverex.smart.android.user.bean.User;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.login.R;
import com.calverex.smart.login.base.FlutterRoute;
import com.calverex.smart.login.base.activity.SmsLoginPhoneBindActivity;
import com.calverex.smart.login.base.bean.LoginCodeBean;
import com.calverex.smart.login.base.business.LoginBusiness;
import com.calverex.stencil.utils.ActivityUtils;
import com.calverex.stencil.utils.MessageUtil;

import java.util.HashMap;
import java.util.Map;

public class LoginModel extends BaseModel {

    /**
     * Created in the constructor and released in onDestroy; every network request of this model
     * goes through it, so no flow should start after onDestroy.
     */
    LoginBusiness loginBusiness;

    public LoginModel(Context context, SafeHandler handler) {
        super(context, handler);
        loginBusiness = new LoginBusiness();
    }

    /**
     * Only null or empty input fails; any other string passes, since no format check is made.
     */
    private Result checkUsername(String email) {
        if (TextUtils.isEmpty(email)) {
            return new Result("WHAT_USERNAME_ERROR", "username error");
        }

        return new Result();
    }

    private Result checkPassword(String password) {
        if (TextUtils.isEmpty(password)) {
            return new Result("WHAT_PASSWORD_ERROR", "password error");
        }

        return new Result();
    }

    /**
     * Verifies a login code through the same token, hash and encrypt steps as the login flows.
     * When isLogin is true, success routes to the Flutter login instead of calling
     * validateCallback; when false, only validateCallback.onSuccess is called.
     */
    public void validateLoginCode(String countryCode, final String username, final String password, final String verifyCode, final boolean isLogin, final IValidateCallback validateCallback) {
        // A failed check has already posted its message to mHandler, so validateCallback is not
        // called here.
        if (!checkInputs(username, password)) {
            return;
        }
        loginBusiness.getUsernameTokenForLogin(countryCode, username, false, "", new Business.ResultListener<TokenBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, TokenBean tokenBean, String apiName) {
                if (validateCallback != null) {
                    validateCallback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, TokenBean tokenBean, String apiName) {
                // The password is never sent as typed: it starts as an MD5 digest in Base64, and
                // that digest is what RSA encrypts next.
                String bizResult = MD5Util.md5AsBase64(password);
                boolean ifencrypt = false;
                try {
                    // The key is built from the token's modulus and exponent joined by a newline.
                    // If building the key or encrypting throws, bizResult stays the plain digest
                    // and ifencrypt stays false, and the flag tells the server which form it
                    // receives.
                    RSAUtil.generateRSAPublicKey("", tokenBean.getPublicKey() + "\n" + tokenBean.getExponent());
                    bizResult = RSAUtil.encrypt("RSA/ECB/PKCS1Padding", bizResult);
                    ifencrypt = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The token from the first response must accompany the second request, so this
                // call only runs inside the first success handler.
                loginBusiness.getUsernameMfaCode(countryCode, username, bizResult, tokenBean.getToken(), ifencrypt, verifyCode, new Business.ResultListener<LoginCodeBean>() {
                    @Override
                    public void onFailure(BusinessResponse bizResponse, LoginCodeBean user, String apiName) {
                        if (validateCallback != null) {
                            validateCallback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                        }
                    }

                    @Override
                    public void onSuccess(BusinessResponse bizResponse, LoginCodeBean result, String apiName) {

                        // Email wins over mobile: a result with both routes with the email, and
                        // the country code from the result is used rather than the caller's.
                        if (isLogin) {
                            if (!TextUtils.isEmpty(result.getEmail())) {
                                routeToFlutterLogin(result.getEmail(), result.getCountryCode(), password, false, true);
                            } else if (!TextUtils.isEmpty(result.getMobile())) {
                                routeToFlutterLogin(result.getMobile(), result.getCountryCode(), password, false, true);
                            }
                        } else {
                            if (validateCallback != null) {
                                validateCallback.onSuccess();
                            }
                        }

                    }
                });

            }
        });
    }

    /**
     * mContext must be an Activity, or the cast throws ClassCastException. The activity's result
     * comes back under request code 1001. The third argument is stored under the phoneOrEmailType
     * extra; loginWithBindCheck passes a bind type label there.
     */
    public void startPhoneBindActivity(String email, String countryCode, String password, boolean isBindPhone) {
        Intent intent = new Intent(mContext, SmsLoginPhoneBindActivity.class);
        intent.putExtra("user_name", email);
        intent.putExtra("countrycode", countryCode);
        intent.putExtra("islogin", isBindPhone);
        intent.putExtra("phoneOrEmailType", password);
        ActivityUtils.startActivityForResult((Activity) mContext, intent, 1001, 0, false);
    }

    /**
     * Opens the Flutter login route with the given country code and account, using the fixed mode
     * value 4.
     */
    public void routeToFlutterLogin(String email, String countryCode, String password, boolean isBindPhone, boolean isFromValidate) {
        FlutterRoute.Companion.openLogin(mContext, countryCode, email, 4);
    }

    /**
     * Same token and encryption steps as validateLoginCode, then logs in through the email
     * password request. Errors from either request reach loginCallback.onError with the server's
     * code and message.
     */
    public void loginByPassword(final String countryCode, final String username, final String password, final String verifyCode, final ILoginCallback loginCallback) {
        if (!checkInputs(username, password)) {
            return;
        }

        loginBusiness.getUsernameTokenForLogin(countryCode, username, false, "", new Business.ResultListener<TokenBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, TokenBean tokenBean, String apiName) {
                if (loginCallback != null) {
                    loginCallback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, TokenBean tokenBean, String apiName) {
                String bizResult = MD5Util.md5AsBase64(password);
                boolean ifencrypt = false;
                try {
                    RSAUtil.generateRSAPublicKey("", tokenBean.getPublicKey() + "\n" + tokenBean.getExponent());
                    bizResult = RSAUtil.encrypt("RSA/ECB/PKCS1Padding", bizResult);
                    ifencrypt = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                loginBusiness.loginByEmailPassword(countryCode, username, bizResult, tokenBean.getToken(), ifencrypt, verifyCode, new Business.ResultListener<User>() {
                    @Override
                    public void onFailure(BusinessResponse bizResponse, User user, String apiName) {
                        if (loginCallback != null) {
                            loginCallback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                        }
                    }

                    @Override
                    public void onSuccess(BusinessResponse bizResponse, User user, String apiName) {
                        // The user is registered with the SDK before the callback runs, so the
                        // caller already sees a logged-in session in onSuccess.
                        ThingHomeSdk.getUserInstance().loginSuccess(user);
                        if (loginCallback != null) {
                            loginCallback.onSuccess(user);
                        }

                    }
                });

            }
        });
    }


    /**
     * Username is checked before password, so at most one failure message is posted per call.
     * Returns false after posting, letting callers return without starting a request.
     */
    public boolean checkInputs(String email, String password) {
        Result result;
        result = checkUsername(email);
        if (!result.isSuccess()) {
            // Failures are posted with message code 16 and the Result's error code, e.g.
            // WHAT_USERNAME_ERROR for an empty username.
            Message msg = MessageUtil.getCallFailMessage(16, result.getErrorCode(), result.getError());
            mHandler.sendMessage(msg);
            return false;
        }
        result = checkPassword(password);
        if (!result.isSuccess()) {
            Message msg = MessageUtil.getCallFailMessage(16, result.getErrorCode(), result.getError());
            mHandler.sendMessage(msg);
            return false;
        }
        return true;
    }
    /**
     * Mobile-password login that inspects the user's extras before finishing: an email-binding
     * requirement opens the bind screen instead of completing the login. Input checks, token fetch
     * and encryption match loginByPassword.
     */
    public void loginWithBindCheck(final String countryCode, final String username, final String password, final String code, final ILoginCallback loginCallback) {

        if(!checkInputs(username,password)){
            return;
        }

        loginBusiness.getUsernameTokenForLogin(countryCode, username, false, "", new Business.ResultListener<TokenBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, TokenBean tokenBean, String apiName) {
                if (loginCallback != null) {
                    loginCallback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, TokenBean tokenBean, String apiName) {
                String bizResult = MD5Util.md5AsBase64(password);
                boolean ifencrypt = false;
                try {
                    RSAUtil.generateRSAPublicKey("", tokenBean.getPublicKey() + "\n" + tokenBean.getExponent());
                    bizResult = RSAUtil.encrypt("RSA/ECB/PKCS1Padding", bizResult);
                    ifencrypt = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                loginBusiness.loginByMobilePassword(countryCode, username, bizResult, tokenBean.getToken(), ifencrypt, code, new Business.ResultListener<User>() {
                    @Override
                    public void onFailure(BusinessResponse bizResponse, User user, String apiName) {
                        if (loginCallback != null) {
                            loginCallback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                        }
                    }

                    @Override
                    public void onSuccess(BusinessResponse bizResponse, User user, String apiName) {
                        Map<String, Object> resultMap = new HashMap<>();
                        // With a null user neither callback is called and login is not completed.
                        if(user==null){
                            return;
                        }
                        // A null extras map means the server sent no check items, so the login
                        // completes at once.
                        Map<String, Object> map = user.getExtras();
                        // Login success without checkItems
                        if(map == null){
                            ThingHomeSdk.getUserInstance().loginSuccess(user);
                            if(loginCallback != null){
                                loginCallback.onSuccess(user);
                            }
                            return;
                        }
                        // Login success with checkItems
                        if (map.containsKey("checkItems")) {
                            // The checkItems value is turned into a string and parsed as JSON, so
                            // it must be a JSON object in text or map form.
                            String checkItems = map.get("checkItems").toString();
                            try {
                                JSONObject jsonObject = JSON.parseObject(checkItems);
                                // need_email_bind has three cases: absent or false completes the
                                // login and calls the callback; true stores the user and opens the
                                // bind screen without calling the callback.
                                if (jsonObject.getBoolean("need_email_bind") != null) {
                                    if (jsonObject.getBoolean("need_email_bind")) {
                                        // email binding required: keep the user and open the bind page
                                        StorageHelper.setStringValue("json_user", JSON.toJSONString(user));
                                        // The user is stored as JSON under json_user before the
                                        // bind screen opens, and loginSuccess is not called on
                                        // this path. The bind-email label goes in the third
                                        // argument and isBindPhone is true.
                                        startPhoneBindActivity(username,countryCode,mContext.getString(
                                                            R.string.bind_email_type),
                                                            true);

                                    } else {
                                        // success: save user and notify the callback
                                        ThingHomeSdk.getUserInstance().loginSuccess(user);
                                        if(loginCallback != null){
                                            loginCallback.onSuccess(user);
                                        }
                                    }
                                } else {
                                    // success: save user and notify the callback
                                    ThingHomeSdk.getUserInstance().loginSuccess(user);
                                    if(loginCallback != null){
                                        loginCallback.onSuccess(user);
                                    }
                                }

                            } catch (JSONException e1) {
                                e1.printStackTrace();
                            }
                        } else {
                            // success: save user and notify the callback
                            ThingHomeSdk.getUserInstance().loginSuccess(user);
                            if(loginCallback != null){
                                loginCallback.onSuccess(user);
                            }
                        }
                    }
                });

            }
        });
    }

    @Override
    public void onDestroy() {
        // Releases the business object's resources; this model holds no other state to clear.
        loginBusiness.onDestroy();
    }
}
