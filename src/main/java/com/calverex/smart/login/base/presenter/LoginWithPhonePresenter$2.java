/*
 * Relays login results to the presenter's handler. Success posts message 15, and failure posts
 * message 16 built by MessageUtil.getCallFailMessage from the error code and text.
 */
package com.calverex.smart.login.base.presenter;

import android.os.Message;

import com.calverex.smart.android.user.api.ILoginCallback;
import com.calverex.smart.android.user.bean.User;
import com.calverex.stencil.utils.MessageUtil;

class LoginWithPhonePresenter$2 implements ILoginCallback {
    /**
     * Must be set before either callback runs.
     */
    LoginWithPhonePresenter presenter;
    @Override
    public void onSuccess(User user) {
        presenter.mHandler.sendEmptyMessage(15);
    }

    @Override
    public void onError(String errorCode, String error) {
        Message msg = MessageUtil.getCallFailMessage(16, errorCode, error);
        presenter.mHandler.sendMessage(msg);
    }
}
