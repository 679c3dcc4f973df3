/*
 * Forwards common-config results to a LoginModel, tagging each error or success with the stored
 * errorCode or successCode; model and both codes must be set before a callback fires.
 */
package com.calverex.smart.login.base.model;

import com.calverex.smart.android.user.api.ICommonConfigCallback;
import com.calverex.smart.android.user.bean.CommonConfigBean;

class LoginConfigCallback implements ICommonConfigCallback {
    int successCode;
    int errorCode;
    LoginModel model;

    LoginConfigCallback() {
    }

    @Override
    public void onError(String code, String error) {
        this.model.resultError(this.errorCode, code, error);
    }

    @Override
    public void onSuccess(CommonConfigBean bean) {
        this.model.resultSuccess(this.successCode, bean);
    }
}
