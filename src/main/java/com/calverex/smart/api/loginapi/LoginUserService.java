package com.calverex.smart.api.loginapi;

import com.calverex.smart.api.service.MicroService;

/**
 * Tells whether the current user is only trying the app out (experience mode).
 */
public abstract class LoginUserService extends MicroService {

    public abstract boolean isExperienceMode();
}
