package com.calverex.smart.social.auth.manager.api.google;

import android.app.Activity;

import com.calverex.smart.api.service.MicroService;

/**
 * Google sign-in hand-over after login: true when it took the screen over.
 */
public abstract class GoogleFlipService extends MicroService {

    public abstract boolean w1(Activity activity);
}
