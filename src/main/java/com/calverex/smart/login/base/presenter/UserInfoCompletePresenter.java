package com.calverex.smart.login.base.presenter;

import android.content.Context;

import com.calverex.smart.android.base.utils.PreferencesUtil;
import com.calverex.smart.android.mvp.presenter.BasePresenter;
import com.calverex.smart.login.base.FlutterRoute;
import com.calverex.smart.login.base.view.IUserInfoCompleteView;

/**
 * Completing a guest's information: once the user agrees to the terms, the form opens.
 */
public class UserInfoCompletePresenter extends BasePresenter {

    private final Context context;
    private final IUserInfoCompleteView view;

    public UserInfoCompletePresenter(Context context, IUserInfoCompleteView view) {
        this.context = context;
        this.view = view;
    }

    /** Records the agreement and opens the form. */
    public void confirmAgreement() {
        PreferencesUtil.set("user_agree_terms", true);
        view.hideLoading();
        view.showInfoForm();
    }
}
