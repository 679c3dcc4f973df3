/*
 * Robolectric tests for the login SDK's QR-code login and guest bind, and for
 * LoginHomeHelper.gotoHome. Tests that need services build the module registry by hand through
 * registry(). That method installs a Source whose only non-empty maps are the service map and one
 * global_user_event entry naming SplashApp. Passing false leaves out ISktLoginApiService, and
 * ThingLoginCore's QR login is then expected to fail with NOT_IMPLEMENT. signOut() clears
 * UserSession and the CloudServer session after each test, so a login does not carry into the next
 * test.
 */
package com.calverex.smart.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.calverex.smart.android.user.bean.User;
import com.calverex.smart.framework.config.EventModuleModel;
import com.calverex.smart.framework.config.ModuleRegistry;
import com.calverex.smart.framework.config.RoutePageModel;
import com.calverex.smart.login.base.service.LoginServiceImpl;
import com.calverex.smart.login.base.utils.LoginHomeHelper;
import com.calverex.smart.login.core.ThingLoginCore;
import com.calverex.smart.login.core.api.IThingQRCodeLogin;
import com.calverex.smart.login.skt.LoginSktApiServiceImpl;
import com.calverex.smart.login.skt.api.callback.ILoginSdkCallback;
import com.calverex.smart.login.skt.api.entity.ExperienceLocalEntity;
import com.calverex.smart.login.skt.api.entity.QRCodeLoginRequestEntity;
import com.calverex.smart.login.skt.api.entity.QRCodeTokenRequestEntity;
import com.calverex.smart.login.skt.api.exception.ThingLoginSdkException;
import com.calverex.smart.login.skt.impl.ThingDefaultAnonymousApi;
import com.calverex.smart.splash.SplashApp;
import com.calverex.smart.splash.SplashSession;
import com.calverex.standin.CloudServer;
import com.calverex.standin.UserSession;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The login SDK's public API (ISktLoginApiService and ThingLoginCore) and the end of a login:
 * the login event that lets the start go on to the tab host.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginSdkTest {

    /** The entries of ModuleConfigClazzCache these tests go through (it is still out of the build). */
    private static void registry(boolean withLoginService) {
        Map<String, Class<?>> services = new HashMap<>();
        services.put("com.calverex.smart.api.loginapi.LoginService", LoginServiceImpl.class);
        // Without this entry, the registry has no class for ISktLoginApiService.
        if (withLoginService) {
            services.put("com.calverex.smart.login.skt.api.service.ISktLoginApiService", LoginSktApiServiceImpl.class);
        }
        EventModuleModel splash = new EventModuleModel();
        // SplashApp is the only module listed for global_user_event, so the login event gotoHome
        // sends has to reach it for SplashSession to change.
        splash.name = SplashApp.class;
        Map<String, List<EventModuleModel>> events = Collections.singletonMap("global_user_event", Collections.singletonList(splash));
        ModuleRegistry.use(new ModuleRegistry.Source() {
            public Map<String, Class<?>> getModuleMap() { return Collections.emptyMap(); }
            public Map<String, Class<?>> getServiceMap() { return services; }
            public Map<String, List<Class<?>>> getPipeLineMap() { return Collections.emptyMap(); }
            public Map<Class<?>, List<Class<?>>> getPipeLineDep() { return Collections.emptyMap(); }
            public Map<String, Class<?>> getRouteInterceptorMap() { return Collections.emptyMap(); }
            public Map<String, List<EventModuleModel>> getEventMap() { return events; }
            public Map<String, RoutePageModel> getPageRouteMap() { return Collections.emptyMap(); }
        });
    }

    @After
    public void signOut() {
        UserSession.get().saveUser(null);
        CloudServer.get().closeSession();
    }

    private static final class Answer<T> implements ILoginSdkCallback<T> {
        T result;
        ThingLoginSdkException error;

        public void onSuccess(T result) {
            this.result = result;
        }

        public void onError(ThingLoginSdkException e) {
            error = e;
        }
    }

    @Test
    public void aFinishedLoginSendsTheLoginEventThatTheStartHears() {
        registry(false);
        // Both the flag and the stored user start cleared, so the final assert can pass only
        // through the event that gotoHome sends.
        SplashSession.setLoggedIn(false);
        UserSession.get().saveUser(null);
        assertFalse(SplashSession.isLoggedIn());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoginHomeHelper.gotoHome(activity);
        assertTrue(SplashSession.isLoggedIn());
    }

    @Test
    public void qrCodeLoginThroughTheLoginServiceOpensTheSessionAndAStaleTokenIsRefused() {
        registry(true);
        IThingQRCodeLogin qrLogin = ThingLoginCore.createQrCodeLogin();
        Answer<String> token = new Answer<>();
        // The token from this request is kept and used below as the valid token.
        qrLogin.getQRCodeToken(new QRCodeTokenRequestEntity("86"), token);
        shadowOf(Looper.getMainLooper()).idle();

        Answer<User> stale = new Answer<>();
        // CloudServer never issued this token, so it is refused as expired.
        qrLogin.loginByQRCode(new QRCodeLoginRequestEntity("old-token", "key"), stale);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("QR_TOKEN_EXPIRED", stale.error.getErrorCode());

        Answer<User> login = new Answer<>();
        qrLogin.loginByQRCode(new QRCodeLoginRequestEntity(token.result, "key"), login);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("standin-uid-1", login.result.getUid());
        assertTrue(UserSession.get().isLogin());
    }

    @Test
    public void withoutTheLoginServiceQrCodeLoginFailsAsNotImplemented() {
        registry(false);
        Answer<User> login = new Answer<>();
        // The test reads the error without idling the looper, so the failure is reported before
        // loginByQRCode returns.
        ThingLoginCore.createQrCodeLogin().loginByQRCode(new QRCodeLoginRequestEntity("t", "k"), login);
        assertEquals("NOT_IMPLEMENT", login.error.getErrorCode());
    }

    @Test
    public void aGuestBindWithoutLocalDataFailsBeforeAnyRequest() {
        // The request count is taken before the call; the same count after it shows the check on
        // the entity runs before any request is sent.
        int before = CloudServer.get().sent().size();
        Answer<Object> bind = new Answer<>();
        new ThingDefaultAnonymousApi().experienceBind(new ExperienceLocalEntity(null, null), bind);
        assertEquals("ExperienceLocalEntity biochemistry is empty.", bind.error.getErrorMsg());
        assertEquals(before, CloudServer.get().sent().size());
    }
}
