/*
 * Startup step for the login module. run registers a listener for when the SDK reports that login
 * is needed, then an activity lifecycle callback, then, only if a FlutterRouteRedirectService
 * exists, a URL interceptor. The listener takes one of two paths depending on whether
 * ActivityStackUtil.l returns an Activity. The interceptor lets navigation continue first and
 * afterwards may close the caller for the registration target.
 */
package com.calverex.smart.login.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.user.api.INeedLoginWithTypeListener;
import com.calverex.smart.android.user.bean.LoginOutBean;
import com.calverex.smart.api.MicroContext;
import com.calverex.smart.api.router.UrlBuilder;
import com.calverex.smart.api.service.FlutterRouteRedirectService;
import com.calverex.smart.api.service.MicroServiceManager;
import com.calverex.smart.api.service.RedirectService;
import com.calverex.smart.api.start.AbstractPipeLineRunnable;
import com.calverex.smart.commonbiz.api.login.AbsLoginEventService;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.login.R;
import com.calverex.smart.splash.activity.SplashActivity;
import com.calverex.smart.utils.ActivityStackUtil;
import com.calverex.smart.utils.ToastUtil;

/**
 * - 登录模块注册相关的流程事件, 包括退出登录的流程
 */
public class LoginPipeLine extends AbstractPipeLineRunnable {

    /**
     * - 注册登录态失效回调的监听器
     *
     */
    private void registerLoginListener() {
        ThingHomeSdk.setOnNeedLoginWithTypeListener(new INeedLoginWithTypeListener() {
            @Override
            public void onNeedLogin(LoginOutBean loginOutBean) {
                // With no Activity returned, the service's x1 and ActivityStackUtil.f run and the
                // method returns with no message. Otherwise a forced relogin runs and a message
                // follows.
                Activity activity = ActivityStackUtil.l();
                if (activity == null) {
                    Object service = MicroContext.findService(AbsLoginEventService.class.getName());
                    if (service != null) {
                        ((AbsLoginEventService) service).x1(MicroContext.getApplication());
                    }
                    ActivityStackUtil.f();
                    return;
                } else {
                    // Passes the application context rather than the current Activity, with
                    // logoutByRemote false.
                    forceRelogin(MicroContext.getApplication(), false);
                }

                String msg = MicroContext.getApplication().getString(R.string.login_session_expired);
                // A null bean, an empty from, or any unlisted from value keeps the session-expired
                // text; modifyPwd selects that same text explicitly.
                if (loginOutBean != null && !TextUtils.isEmpty(loginOutBean.getFrom())) {
                    switch (loginOutBean.getFrom()) {
                        case "modifyPwd":
                            msg = MicroContext.getApplication().getString(R.string.login_session_expired);
                            break;
                        case "accountChange":
                            msg = MicroContext.getApplication().getString(R.string.login_account_changed);
                            break;
                        case "applyLogout":
                            msg = MicroContext.getApplication().getString(R.string.login_logout_applied);
                            break;
                        case "denyLoginWithMultipleDevice":
                            msg = MicroContext.getApplication().getString(R.string.login_multi_device_denied);
                            break;
                    }
                }
                // The chosen text goes to ToastUtil.e with the application context, only on the
                // path where an Activity was found.
                ToastUtil.e(MicroContext.getApplication(), msg);
            }
        });
    }

    /**
     * Passes a JSON object with location set to wgine to L.logServer and L.i, then delegates to
     * AbsLoginEventService. The two L calls run even when no service is registered, and in that
     * case nothing else happens.
     */
    private static void forceRelogin(Context context, boolean logoutByRemote) {
        JSONObject object = new JSONObject();
        object.put("location", "wgine");
        L.logServer("session_invalid", object.toJSONString());
        L.i("reloginTag", object.toJSONString());

        AbsLoginEventService service = (AbsLoginEventService) MicroContext.findService(AbsLoginEventService.class.getName());
        if (service != null) {
            service.forceRelogin(context, logoutByRemote);
        }
    }

    private void registerLifecycleCallbacks() {
        MicroContext.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {

            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                // Only the SplashActivity check is inside the try. If it throws, the message goes
                // to L.e and this callback unregisters itself, so later resumes no longer reach
                // it.
                try {
                    boolean splashActivity = activity instanceof SplashActivity;
                    if (splashActivity) return;
                } catch (Exception e) {
                    L.e("finger", "onActivityResumed backToForegroundCheck exception:" + e.getMessage());
                    MicroContext.getApplication().unregisterActivityLifecycleCallbacks(this);
                }
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @androidx.annotation.NonNull  Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {

            }
        });
    }

    @Override
    public void run() {
        // Both registrations happen before the service lookup, so they still take effect when
        // FlutterRouteRedirectService is missing and run returns early.
        registerLoginListener();
        registerLifecycleCallbacks();
        FlutterRouteRedirectService flutterRouteRedirectService = (FlutterRouteRedirectService) MicroServiceManager.getInstance().findServiceByInterface(FlutterRouteRedirectService.class.getName());
        if (flutterRouteRedirectService == null) {
            return;
        }

        // Every URL routed through the service passes this interceptor; non-registration targets
        // are simply continued unchanged.
        flutterRouteRedirectService.w1(new RedirectService.UrlInterceptor() {
            @Override
            public void forUrlBuilder(UrlBuilder urlBuilder, RedirectService.InterceptorCallback interceptorCallback) {
                // 先放行跳转，再处理当前页面
                interceptorCallback.onContinue(urlBuilder);

                // 跳转注册页时，非 Google 来源则关闭当前 Activity
                if ("login_registerstyle1".equals(urlBuilder.target)) {
                    // getBoolean yields false when the extra is missing, so only an explicit true
                    // keeps the current screen open.
                    boolean isAutoLogin = urlBuilder.extras.getBoolean("IS_FROM_GOOGLE");
                    Context context = urlBuilder.context;
                    // A non-Activity context cannot be finished, so in that case navigation
                    // proceeds and nothing else happens.
                    if (context instanceof Activity && !isAutoLogin) {
                        ((Activity) context).finish();
                    }
                }

            }
        });
    }
}
