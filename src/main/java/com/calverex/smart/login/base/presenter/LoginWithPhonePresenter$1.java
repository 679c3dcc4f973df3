/*
 * Relays the code-request result: failure goes to presenter.onSendFailed, success posts message
 * 12, which starts the countdown.
 */
package com.calverex.smart.login.base.presenter;

import com.calverex.smart.android.user.api.IValidateCallback;

class LoginWithPhonePresenter$1 implements IValidateCallback {
    LoginWithPhonePresenter presenter;
    @Override
    public void onError(String errorCode, String error) {
        presenter.onSendFailed(errorCode, error);
    }

    @Override
    public void onSuccess() {
        presenter.mHandler.sendEmptyMessage(12);
    }
}
