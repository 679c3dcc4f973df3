/*
 * Handles phone login. Messages 12 and 13 come from sending a code and 15 and 16 from the login
 * itself. handleMessage forwards each to view.onPhoneLoginError with its code and any Result. A
 * 60-second Countdown starts once a code is sent, reports the seconds left on each tick and clears
 * counting when it ends.
 */
package com.calverex.smart.login.base.presenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.CountDownTimer;
import android.os.Message;

import com.calverex.smart.android.mvp.bean.Result;
import com.calverex.smart.android.mvp.presenter.BasePresenter;
import com.calverex.smart.login.base.utils.LoginHomeHelper;
import com.calverex.smart.login.base.view.ILoginWithPhoneView;
import com.calverex.stencil.utils.MessageUtil;
import com.calverex.stencil.utils.PreferencesGlobalUtil;

public class LoginWithPhonePresenter extends BasePresenter {
    protected Activity activity;
    protected ILoginWithPhoneView view;
    protected String countryCode;
    private String countryName;
    /**
     * Cleared when a send fails or the countdown ends; being protected, subclasses can read it.
     */
    protected boolean counting;
    private CountDownTimer countdown;

    private void startCountdown() {
        // 60000 ms in total with a 1000 ms tick, so onTick fires about once a second.
        countdown = new Countdown(60 * 1000, 1000);
        countdown.start();
        view.showPhoneInput();
    }

    @SuppressLint("ThingSharedPreferencesMigration")
    private void saveCountry() {
        PreferencesGlobalUtil.e("countryName", countryName);
        PreferencesGlobalUtil.e("phoneCode", countryCode);
    }

    protected void onSendFailed(String code, String error) {
        // The failure is posted as message 13 and counting is cleared.
        Message msg = MessageUtil.getCallFailMessage(13, code, error);
        mHandler.sendMessage(msg);
        counting = false;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 12:
                startCountdown();
                view.onPhoneLoginError(msg.what, null);
                break;
            case 13:
                /*send sms code error*/
                view.onPhoneLoginError(msg.what, (Result) msg.obj);
                break;
            // On success the view gets code 15 first, home opens, then the country is saved.
            case 15:
                view.onPhoneLoginError(msg.what, null);
                LoginHomeHelper.gotoHome(activity);
                saveCountry();
                break;
            case 16:
                /*login error*/
                view.onPhoneLoginError(msg.what, (Result) msg.obj);
                break;
            default:
                break;
        }
        return super.handleMessage(msg);
    }

    @Override
    public void onDestroy() {
        // Cancelling stops further onTick and onFinish calls into the view after teardown.
        if (countdown != null) {
            countdown.cancel();
        }
        countdown = null;
    }

    private class Countdown extends CountDownTimer {
        public Countdown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            view.clearPhoneInput();
            counting = false;
            view.showCodeError();
        }

        @Override
        public void onTick(long leftTime) {
            // Integer division truncates: 59500 ms left shows 59.
            view.showCodeCountdown((int) (leftTime / 1000));
        }
    }

}
