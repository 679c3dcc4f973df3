/*
 * Backs the screen where a new phone number or email is entered and decides which verification
 * channels are still available. switchVerifyMethod asks the model whether a code may be sent. On
 * refresh the model queries notify info, which returns through mHandler as message 10 and becomes
 * a channel code for view.showCountdown. Message 11 clears the input.
 */
package com.calverex.smart.login.base.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Message;

import com.calverex.smart.android.mvp.bean.Result;
import com.calverex.smart.android.mvp.presenter.BasePresenter;
import com.calverex.smart.android.user.bean.User;
import com.calverex.smart.login.base.bean.NotifyInfoBean;
import com.calverex.smart.login.base.model.ChangePhoneEmailNumberModel;
import com.calverex.smart.login.base.view.IChangePhoneEmailNumberView;

public class ChangePhoneEmailNumberPresenter extends BasePresenter {
    private IChangePhoneEmailNumberView view;
    private Context context;

    private ChangePhoneEmailNumberModel model;


    public ChangePhoneEmailNumberPresenter(Context context, IChangePhoneEmailNumberView view) {
        this.context = context;
        this.view = view;
        model = new ChangePhoneEmailNumberModel(context, mHandler);

    }

    public User getCurrentUser() {
        return model.getCurrentUser();
    }

    /**
     * When canSendCode fails the view shows an error; otherwise a refresh queries the model and a
     * non-refresh only clears the input.
     */
    public void switchVerifyMethod(boolean isRefresh) {
        // 判断是否需要发送请求
        if (model.canSendCode(isRefresh)) {
            if (isRefresh) {
                model.queryNotifyInfo();
            } else {
                view.clearNumberInput();
            }
        } else {
            view.showNumberError();
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Channel codes are -1 for none, 1 SMS, 2 voice and 3 both. A bean with phone 0 and SMS 2
        // remaining gives 1, and all counts at 0 leave -1.
        int verifyMethod = -1;

        switch (msg.what) {
            case 10:
                NotifyInfoBean bean = (NotifyInfoBean) ((Result) msg.obj).getObj();

                if (bean == null || bean.getPhone_notify_serve() == null || bean.getSms_notification() == null) {
                    verifyMethod = -1;
                } else if (bean.getPhone_notify_serve().getRemainingTimes() > 0 && bean.getSms_notification().getRemainingTimes() > 0) {
                    verifyMethod = 3; // 短信 + 语音
                } else if (bean.getPhone_notify_serve().getRemainingTimes() > 0) {
                    verifyMethod = 2; // 语音
                } else if (bean.getSms_notification().getRemainingTimes() > 0) {
                    verifyMethod = 1; // 短信
                }

                // The context is cast to Activity, so the presenter must be built with one. The
                // countdown is skipped once the screen is finishing or destroyed, since the reply
                // can arrive after it closes.
                if (view != null && !((Activity) context).isDestroyed() && !((Activity) context).isFinishing()) {
                    view.showCountdown(verifyMethod);
                }
                break;

            case 11:
                if (view != null) {
                    view.clearNumberInput();
                }
                break;
        }
        return super.handleMessage(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        model.onDestroy();
    }
}
