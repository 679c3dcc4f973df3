/*
 * Only handles teardown: after the base cleanup it releases the register model when one is
 * present.
 */
package com.calverex.smart.login.base.presenter;

import com.calverex.smart.android.mvp.presenter.BasePresenter;
import com.calverex.smart.login.base.model.LoginWithRegisterModel;

public class LoginWithRegisterPresenter extends BasePresenter {

    private LoginWithRegisterModel model;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (model != null) {
            model.onDestroy();
        }
    }
}
