package com.calverex.smart.api.loginapi;

import android.app.Activity;

import com.calverex.smart.api.service.MicroService;

/**
 * Checks, from a screen, whether the user still has to agree to the privacy terms.
 */
public abstract class LoginPrivacyService extends MicroService {

    public abstract void w1(Activity activity);
}
