/*
 * Runs the second step of a password check once a check token has arrived: the password is hashed,
 * encrypted with the RSA key the token carries, then sent with the token to checkPassword on the
 * model's LoginBusiness. A failed token call, a failed encryption or a failed check call each ends
 * in callback.onError, while a true check result ends in onSuccess. The model and password fields
 * must be set before the token call completes, and every use of the callback is skipped when it is
 * null.
 */
package com.calverex.smart.login.base.model;

import com.calverex.sdk.user.bean.TokenBean;
import com.calverex.smart.android.common.utils.MD5Util;
import com.calverex.smart.android.common.utils.RSAUtil;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.sdk.api.IResultCallback;

class ChangePhoneEmailInputModel$3 implements Business.ResultListener<TokenBean> {
    IResultCallback callback;
    String password;
    ChangePhoneEmailInputModel model;

    @Override
    public void onFailure(BusinessResponse businessResponse, TokenBean tokenBean, String apiName) {
        IResultCallback iResultCallback = this.callback;
        if (iResultCallback != null) {
            iResultCallback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
        }
    }

    @Override
    public void onSuccess(BusinessResponse businessResponse, TokenBean tokenBean, String apiName) {
        // The Base64 MD5 digest is later replaced in this same variable by its RSA ciphertext, so
        // checkPassword is only ever given the encrypted form.
        String md5AsBase64 = MD5Util.md5AsBase64(this.password);
        boolean rsaEncrypted = false;
        try {
            StringBuilder sb = new StringBuilder();
            sb.append(tokenBean.getPublicKey());
            sb.append("\n");
            sb.append(tokenBean.getExponent());
            // The key text is the modulus and exponent joined by a newline; encrypt below is given
            // no key, so this call has to run before it.
            RSAUtil.generateRSAPublicKey("", sb.toString());
            md5AsBase64 = RSAUtil.encrypt("RSA/ECB/PKCS1Padding", md5AsBase64);
            rsaEncrypted = true;
        } catch (Exception e) {
            e.printStackTrace();
            IResultCallback iResultCallback = this.callback;
            if (iResultCallback != null) {
                // The code comes from the token response, which succeeded, paired with the
                // exception's own message.
                iResultCallback.onError(businessResponse.getErrorCode(), e.getMessage());
            }
            return;
        }
        // rsaEncrypted is always true here, since the only path that skips encryption returns from
        // the catch block.
        this.model.loginBusiness.checkPassword(md5AsBase64, tokenBean.getToken(), rsaEncrypted, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                IResultCallback iResultCallback2 = ChangePhoneEmailInputModel$3.this.callback;
                if (iResultCallback2 != null) {
                    iResultCallback2.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                IResultCallback iResultCallback2 = ChangePhoneEmailInputModel$3.this.callback;
                if (iResultCallback2 != null) {
                    if (bizResult.booleanValue()) {
                        ChangePhoneEmailInputModel$3.this.callback.onSuccess();
                    } else {
                        ChangePhoneEmailInputModel$3.this.callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                    }
                }
            }
        });
    }
}
