package com.calverex.smart.api.loginapi;

import android.content.Context;

import com.calverex.smart.api.service.MicroService;

/**
 * Told when a login finished, to go on from the given context.
 */
public abstract class LoginService extends MicroService {

    public abstract void onLoginSuccess(Context context);
}
