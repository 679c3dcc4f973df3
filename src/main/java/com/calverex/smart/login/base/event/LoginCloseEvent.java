/*
 * Declares the callback that receives a LoginCloseModel through onEvent.
 */
package com.calverex.smart.login.base.event;

import com.calverex.smart.login.base.model.LoginCloseModel;

public interface LoginCloseEvent {

    void onEvent(LoginCloseModel model);
}
