package com.calverex.smart.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.calverex.smart.android.common.utils.SafeHandler;
import com.calverex.smart.android.user.api.ILoginCallback;
import com.calverex.smart.android.user.bean.LoginOutBean;
import com.calverex.smart.android.user.bean.User;
import com.calverex.smart.api.router.UrlRouter;
import com.calverex.smart.framework.config.EventModuleModel;
import com.calverex.smart.framework.config.ModuleRegistry;
import com.calverex.smart.framework.config.RoutePageModel;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.login.base.LoginApp;
import com.calverex.smart.login.base.LoginPipeLine;
import com.calverex.smart.login.base.activity.ChangePhoneOrEmailNumberActivity;
import com.calverex.smart.login.base.activity.GuideActivity;
import com.calverex.smart.login.base.activity.LoginActivity;
import com.calverex.smart.login.base.model.LoginModel;
import com.calverex.smart.login_guide.service.LoginGuideServiceImpl;
import com.calverex.standin.UserSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The login part as the program joins it: the guide, a password login through the stand-ins'
 * account check, LoginApp's routes and LoginPipeLine's forced re-login.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {

    @Before
    public void registry() {
        // The entries of ModuleConfigClazzCache for this part (it is still out of the build).
        Map<String, Class<?>> modules = new HashMap<>();
        for (String key : new String[]{"activity_login", "change_phone_email", "resetToLogin", "privacyPage"}) {
            modules.put(key, LoginApp.class);
        }
        Map<String, Class<?>> services = new HashMap<>();
        services.put("com.calverex.smart.api.loginapi.LoginGuideService", LoginGuideServiceImpl.class);
        ModuleRegistry.use(new ModuleRegistry.Source() {
            public Map<String, Class<?>> getModuleMap() { return modules; }
            public Map<String, Class<?>> getServiceMap() { return services; }
            public Map<String, List<Class<?>>> getPipeLineMap() { return Collections.emptyMap(); }
            public Map<Class<?>, List<Class<?>>> getPipeLineDep() { return Collections.emptyMap(); }
            public Map<String, Class<?>> getRouteInterceptorMap() { return Collections.emptyMap(); }
            public Map<String, List<EventModuleModel>> getEventMap() { return Collections.emptyMap(); }
            public Map<String, RoutePageModel> getPageRouteMap() { return Collections.emptyMap(); }
        });
    }

    @Test
    public void guideLoginButtonOpensTheLoginScreen() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        guide.findViewById(R.id.btn_login).performClick();
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    private static final class Answer implements ILoginCallback {
        User user;
        String errorCode;

        public void onSuccess(User user) {
            this.user = user;
        }

        public void onError(String code, String error) {
            errorCode = code;
        }
    }

    @Test
    public void passwordLoginOpensTheSessionAndAWrongPasswordIsRefused() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoginModel model = new LoginModel(activity, new SafeHandler(Looper.getMainLooper()));

        Answer wrong = new Answer();
        model.loginByPassword("86", "fitter@example.com", "not-the-password", "", wrong);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(wrong.errorCode);
        assertFalse(UserSession.get().isLogin());

        Answer right = new Answer();
        model.loginByPassword("86", "fitter@example.com", "fitter123", "", right);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("standin-uid-1", right.user.getUid());
        assertTrue(UserSession.get().isLogin());
    }

    @Test
    public void loginAppRoutesOpenTheirScreensWithTheirExtras() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        UrlRouter.d(UrlRouter.h(from, "activity_login", new Bundle()));
        assertEquals(LoginActivity.class.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());

        UrlRouter.d(UrlRouter.h(from, "change_phone_email", new Bundle()));
        Intent change = shadowOf(from).getNextStartedActivity();
        assertEquals(ChangePhoneOrEmailNumberActivity.class.getName(), change.getComponent().getClassName());
        assertTrue(change.getBooleanExtra("is_change_phone_type", false));
    }

    @Test
    public void anExpiredSessionTellsTheUserWhy() {
        new LoginPipeLine().run();
        Robolectric.buildActivity(GuideActivity.class).setup();
        LoginOutBean bean = new LoginOutBean();
        bean.setFrom("accountChange");
        ThingHomeSdk.getNeedLoginWithTypeListener().onNeedLogin(bean);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("login_account_changed", ShadowToast.getTextOfLatestToast());
    }
}
