package com.calverex.smart.api.loginapi;

import com.calverex.smart.api.service.MicroService;

/**
 * Tells which way of logging in the app offers first.
 */
public abstract class LoginMethodService extends MicroService {

    public abstract LoginType w1();

    public enum LoginType {
        ACCOUNT_LOGIN,
        CODE_LOGIN
    }
}
