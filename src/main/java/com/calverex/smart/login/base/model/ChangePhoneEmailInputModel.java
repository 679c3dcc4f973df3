/*
 * Checks a logged-in user's password against the server in two network steps:
 * createPasswordCheckToken returns a token with an RSA public key, the password's Base64 MD5
 * digest is encrypted with that key, and checkPassword receives the ciphertext and the token.
 * verifyPasswordForChange and verifyLoginPassword run the same chain and report through an
 * IResultCallback, calling onSuccess only when the server answers true and onError for every
 * failure. The LoginBusiness made in the constructor carries both calls and is released in
 * onDestroy.
 */
package com.calverex.smart.login.base.model;

import android.content.Context;

import com.calverex.sdk.user.bean.TokenBean;
import com.calverex.smart.android.common.utils.MD5Util;
import com.calverex.smart.android.common.utils.RSAUtil;
import com.calverex.smart.android.common.utils.SafeHandler;
import com.calverex.smart.android.mvp.model.BaseModel;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.android.user.bean.User;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.login.base.business.LoginBusiness;
import com.calverex.smart.sdk.api.IResultCallback;

public class ChangePhoneEmailInputModel extends BaseModel {

    /**
     * Package-private so other classes in this package, such as the token listener in
     * ChangePhoneEmailInputModel$3, can call checkPassword on it.
     */
    LoginBusiness loginBusiness;

    public ChangePhoneEmailInputModel(Context context, SafeHandler safeHandler) {
        super(context, safeHandler);
        loginBusiness = new LoginBusiness();
    }

    /**
     * Reads the user from the SDK's user instance on each call; nothing is cached in this model.
     */
    public User getCurrentUser() {
        return ThingHomeSdk.getUserInstance().getUser();
    }

    /**
     * Needs a logged-in user, since getUid is called on getCurrentUser() without a null check. If
     * loginBusiness is null, nothing is sent and the callback is never invoked. On success, the
     * password is checked through checkPassword.
     */
    public void verifyPasswordForChange(final String password, final IResultCallback callback) {
        String uid = getCurrentUser().getUid();
        if (loginBusiness != null) {
            final String checkPassword = password;
            loginBusiness.createPasswordCheckToken(uid, new Business.ResultListener<TokenBean>() {
                @Override
                public void onFailure(BusinessResponse bizResponse, TokenBean tokenBean, String apiName) {
                    if (callback != null) {
                        callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                    }
                }

                @Override
                public void onSuccess(BusinessResponse bizResponse, TokenBean tokenBean, String apiName) {
                    boolean rsaEncrypted = false;
                    // Only the Base64 MD5 digest of the password, never the password itself, is
                    // what gets encrypted and sent.
                    String newPasswd = MD5Util.md5AsBase64(checkPassword);
                    String encryptPasswd = null;
                    try {
                        StringBuilder sb = new StringBuilder();
                        // Modulus and exponent from the token are joined by a newline to form the
                        // key text.
                        sb.append(tokenBean.getPublicKey());
                        sb.append("\n");
                        sb.append(tokenBean.getExponent());
                        RSAUtil.generateRSAPublicKey("", sb.toString());
                        // encrypt is given no key argument, so generateRSAPublicKey above has to
                        // run first; an exception from either call lands in the catch block.
                        encryptPasswd = RSAUtil.encrypt("RSA/ECB/PKCS1Padding", newPasswd);
                        rsaEncrypted = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (callback != null) {
                            // The code is taken from the successful token response while the
                            // message is the exception's, so callers see a server code with a
                            // local error text.
                            callback.onError(bizResponse.getErrorCode(), e.getMessage());
                        }
                        return;
                    }

                    // Reaching this line means encryption succeeded, so rsaEncrypted is always
                    // true and encryptPasswd is never null.
                    loginBusiness.checkPassword(encryptPasswd, tokenBean.getToken(), rsaEncrypted, new Business.ResultListener<Boolean>() {
                        @Override
                        public void onFailure(BusinessResponse bizResponse, Boolean aBoolean, String apiName) {
                            if (callback != null) {
                                callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                            }
                        }

                        @Override
                        public void onSuccess(BusinessResponse bizResponse, Boolean aBoolean, String apiName) {
                            if (callback != null) {
                                // A false answer still arrives through onSuccess, so it is turned
                                // into onError with the response's code and message.
                                if (aBoolean) {
                                    callback.onSuccess();
                                } else {
                                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                                }
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Same two-step chain as verifyPasswordForChange with the same rules: getCurrentUser() must
     * return a user, and a null loginBusiness means no request and no callback.
     */
    public void verifyLoginPassword(final String password, final IResultCallback callback) {
        String uid = getCurrentUser().getUid();
        if (loginBusiness != null) {
            final String checkPassword = password;
            loginBusiness.createPasswordCheckToken(uid, new Business.ResultListener<TokenBean>() {
                @Override
                public void onFailure(BusinessResponse bizResponse, TokenBean tokenBean, String apiName) {
                    if (callback != null) {
                        callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                    }
                }

                @Override
                public void onSuccess(BusinessResponse bizResponse, TokenBean tokenBean, String apiName) {
                    String newPasswd = MD5Util.md5AsBase64(checkPassword);
                    boolean rsaEncrypted = false;
                    String encryptPasswd = null;
                    try {
                        StringBuilder sb = new StringBuilder();
                        sb.append(tokenBean.getPublicKey());
                        sb.append("\n");
                        sb.append(tokenBean.getExponent());
                        RSAUtil.generateRSAPublicKey("", sb.toString());
                        encryptPasswd = RSAUtil.encrypt("RSA/ECB/PKCS1Padding", newPasswd);
                        rsaEncrypted = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (callback != null) {
                            callback.onError(bizResponse.getErrorCode(), e.getMessage());
                        }
                        return;
                    }
                    // Only reached after a successful encryption, so rsaEncrypted is true here.
                    loginBusiness.checkPassword(encryptPasswd, tokenBean.getToken(), rsaEncrypted, new Business.ResultListener<Boolean>() {
                        @Override
                        public void onFailure(BusinessResponse bizResponse, Boolean aBoolean, String apiName) {
                            if (callback != null) {
                                callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                            }
                        }

                        @Override
                        public void onSuccess(BusinessResponse bizResponse, Boolean aBoolean, String apiName) {
                            if (callback != null) {
                                // As above, a false server answer is reported through onError, not
                                // onSuccess.
                                if (aBoolean) {
                                    callback.onSuccess();
                                } else {
                                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                                }
                            }
                        }
                    });

                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // Releases the LoginBusiness made in the constructor; it is called without a null check,
        // so the field must still hold that instance.
        loginBusiness.onDestroy();
    }

}
