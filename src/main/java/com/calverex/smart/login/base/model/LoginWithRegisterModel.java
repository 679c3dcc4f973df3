/*
 * Empty model for the login-and-register interface, built with no context or handler, releasing
 * nothing.
 */
package com.calverex.smart.login.base.model;

import com.calverex.smart.android.mvp.model.BaseModel;

public class LoginWithRegisterModel extends BaseModel implements ILoginWithRegisterModel {

    @Override
    public void onDestroy() {

    }

    protected LoginWithRegisterModel() {
        super(null, null);
    }
}
