/*
 * Finishes a login by sending the user to the home route, either when the mall-entrance request
 * succeeds or when a one-second timer fires, and the isJumped check keeps each path from
 * navigating once home has already been opened. login stores two preference flags, arms the timer,
 * starts the mall request and then notifies the login service. The static isJumped flag and the
 * static TimeHandler are shared by every instance. jumpToHome sets the flag and tears the timer
 * down.
 */
package com.calverex.smart.login.base.action;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import com.calverex.smart.android.base.utils.PreferencesUtil;
import com.calverex.smart.api.MicroContext;
import com.calverex.smart.api.loginapi.LoginService;
import com.calverex.smart.api.router.UrlRouter;
import com.calverex.smart.social.auth.manager.api.google.GoogleFlipService;
import com.calverex.smart.thingmall.api.IRequestMallEntranceCallback;
import com.calverex.smart.thingmall.api.ThingMallService;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;

/**
 * Login action: navigates to home after login.
 */
public class LoginActionBusiness {
    /**
     * Reset at the start of each login and set once home has been opened; both the timer and the
     * mall callback check it before navigating.
     */
    private static boolean isJumped = false;
    private static TimeHandler timeHandler;
    /**
     * Created fresh by each login; while it is non-null the mall callback only counts it down
     * instead of navigating.
     */
    private CountDownLatch countDownLatch;

    private void requestMall(Context context) {
        ThingMallService mallService = (ThingMallService) MicroContext.findService(ThingMallService.class.getName());
        if (mallService != null) {
            mallService.requestMallEntrance(new IRequestMallEntranceCallback() {
                @Override
                public void onSuccess(boolean hasEntrance) {
                    // login always creates the latch before calling requestMall, so a success
                    // counts it down and leaves navigation to the timer.
                    if (countDownLatch != null) {
                        countDownLatch.countDown();
                    } else {
                        if (!isJumped) {
                            goHome(context);
                        }
                    }
                }

                // Errors are ignored; the pending timer still sends the user home.
                @Override
                public void onError(String errorCode, String errorMsg) {

                }
            });
        }
    }

    public void login(final Context context) {
        isJumped = false;
        countDownLatch = new CountDownLatch(1);
        GoogleFlipService googleFlipService = (GoogleFlipService) MicroContext.getServiceManager().findServiceByInterface(GoogleFlipService.class.getName());
        boolean isFliped = false;
        if (googleFlipService != null) {
            // The context is cast to Activity, so it must be one whenever this service exists; a
            // true result ends login here, before any flag is stored or the timer is armed.
            isFliped = googleFlipService.w1((Activity) context);
        }
        if (isFliped) {
            return;
        }
        PreferencesUtil.set("gesture_password_from_login", true);
        PreferencesUtil.set("user_agree_terms", true);// mark terms as agreed on each login
        // fall back to home after a timeout
        startTimeout(context);
        requestMall(context);

        LoginService loginService = (LoginService) MicroContext.getServiceManager().findServiceByInterface(LoginService.class.getName());
        if (loginService != null) {
            loginService.onLoginSuccess(context);
        }
    }


    static void goHome(Context context) {
        jumpToHome(context);
    }

    private static void jumpToHome(Context context) {
        // The killOther extra is passed as the string "true", not a boolean.
        UrlRouter.execute(UrlRouter.makeBuilder(context, "home").putString("killOther", "true"));

        isJumped = true;
        // Clearing pending messages and dropping the handler stops a later timeout from navigating
        // again, and makes the next startTimeout build a handler for its new context.
        if (timeHandler != null) {
            timeHandler.removeCallbacksAndMessages(null);
            timeHandler = null;
        }
    }

    private synchronized void startTimeout(Context context) {
        if (timeHandler == null) {
            timeHandler = new TimeHandler(context);
        }
        // Each call queues another TIME_HOME message; a handler kept from an earlier login still
        // holds that login's context.
        timeHandler.sendEmptyMessageDelayed(TimeHandler.TIME_HOME, 1000L);
    }

    static class TimeHandler extends Handler {
        public static final int TIME_HOME = 1100;
        /**
         * Held weakly so a queued timeout does not keep the screen alive.
         */
        WeakReference<Context> contextRef;

        public TimeHandler(Context context) {
            contextRef = new WeakReference<Context>(context);
        }

        @Override
        public void dispatchMessage(@NonNull Message msg) {
            super.dispatchMessage(msg);
            // If the context has been collected, null is what reaches goHome.
            Context context = contextRef.get();
            if (msg.what == TIME_HOME) {
                if (!isJumped) {
                    goHome(context);
                }
            }

        }
    }

}
