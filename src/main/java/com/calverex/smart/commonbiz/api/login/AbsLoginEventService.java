package com.calverex.smart.commonbiz.api.login;

import android.app.Activity;
import android.content.Context;

import com.calverex.smart.api.service.MicroService;

/**
 * Told of the login events: a forced return to login (forceRelogin), a session lost with no screen open
 * (x1), a logout (logout), a login (onLogin); parts register for the events with registerLoginEventCallback.
 */
public abstract class AbsLoginEventService extends MicroService {

    /** Told when the user logs in or out. */
    public interface LoginEventCallback {
        default void onLogin() {
        }

        default void onLogout() {
        }
    }

    /** Back to the login screen; logoutByRemote when the server ended the session. */
    public abstract void forceRelogin(Context context, boolean logoutByRemote);

    /** The session was lost while no screen is open. */
    public abstract void x1(Context context);

    /** The user logged out from the given screen. */
    public abstract void logout(Context context, Object extra);

    /** Logs in again from the given screen (after a register or a password change). */
    public abstract void reLogin(Activity activity, boolean clearStack);

    /** The user logged out (or cancelled the account). */
    public abstract void onLogout(Context context);

    /** The user logged in (the login service tells it at the end of a login). */
    public abstract void onLogin(Context context);

    /** Registers a callback for the login events. */
    public abstract void registerLoginEventCallback(LoginEventCallback callback);
}
