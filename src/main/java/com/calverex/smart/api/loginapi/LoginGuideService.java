package com.calverex.smart.api.loginapi;

import com.calverex.smart.api.service.MicroService;

/**
 * Names the screen a user who is not logged in starts from (the login guide). The splash opens it.
 */
public abstract class LoginGuideService extends MicroService {

    /** The guide Activity's class name, full or simple (simple names are looked up among the app's Activities). */
    public abstract String getGuideActivityName();
}
