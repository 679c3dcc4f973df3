/*
 * Robolectric tests that drive the login screens, LoginModel and UrlRouter routes against
 * CloudServer and UserSession, and read those back to see which request went out and whether a
 * session is open. Some state outlives a single test: the CloudServer session, its canned api
 * answers, global preferences and Constants.maxRetryCount. Tests that change this state close the
 * session, reload the server or restore the field, mostly in finally blocks. Tests that need a
 * signed-in user first log in through LoginModel with the correct password. Each request is
 * checked by taking the last entry of CloudServer.get().sent(). The main looper is idled after
 * each action so that posted callbacks have run before the asserts.
 */
package com.calverex.smart.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSON;
import com.calverex.smart.android.common.utils.SafeHandler;
import com.calverex.smart.android.user.api.ILoginCallback;
import com.calverex.smart.android.user.bean.LoginOutBean;
import com.calverex.smart.android.user.bean.User;
import com.calverex.smart.api.router.UrlRouter;
import com.calverex.smart.framework.config.ModuleRegistry;
import com.calverex.smart.hometab.HomeTabActivity;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.login.base.LoginApp;
import com.calverex.smart.login.base.LoginPipeLine;
import com.calverex.smart.login.base.activity.AccountInputActivity;
import com.calverex.smart.login.base.activity.BindPhoneVerificationCodeActivity;
import com.calverex.smart.login.base.activity.ChangePhoneEmailInputActivity;
import com.calverex.smart.login.base.activity.ChangePhoneOrEmailNumberActivity;
import com.calverex.smart.login.base.activity.GuideActivity;
import com.calverex.smart.login.base.activity.ExperienceExitActivity;
import com.calverex.smart.login.base.activity.LoginActivity;
import com.calverex.smart.login.base.activity.LogoffOtherUserActivity;
import com.calverex.smart.login.base.activity.PasswordInputActivity;
import com.calverex.smart.login.base.activity.RegisterActivity;
import com.calverex.smart.login.base.activity.SmsLoginPhoneBindActivity;
import com.calverex.smart.login.base.activity.UserInfoCompleteActivity;
import com.calverex.smart.login.base.activity.VerificationCodeInputActivity;
import com.calverex.smart.login.base.global.Constants;
import com.calverex.smart.login.base.model.LoginModel;
import com.calverex.smart.uispecs.component.loadingButton.LoadingButton;
import com.calverex.standin.CloudServer;
import com.calverex.standin.UserSession;
import com.calverex.stencil.utils.PreferencesGlobalUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;

/**
 * The login part as the program joins it: the guide, a password login through the stand-ins'
 * account check, LoginApp's routes (through the registry ModuleConfigClazzCache) and LoginPipeLine's forced re-login.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {

    /**
     * Resets the registry before every test, so that no Source installed earlier through
     * ModuleRegistry.use decides where these routes lead.
     */
    @Before
    public void registry() {
        ModuleRegistry.use(null); // the program's own registry, ModuleConfigClazzCache
    }

    @Test
    public void guideLoginButtonOpensTheLoginScreen() {
        // The guide's buttons only start activities, so the test builds each target from the
        // captured Intent to create the real login and register pages with whatever extras the
        // guide set.
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        guide.findViewById(R.id.btn_login).performClick();
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class, next).setup();
        guide.findViewById(R.id.btn_register).performClick();
        ActivityController<RegisterActivity> register = Robolectric.buildActivity(RegisterActivity.class, shadowOf(guide).getNextStartedActivity()).setup();
        // The pages' buttons show a word.
        assertEquals("login_submit", ((LoadingButton) login.get().findViewById(R.id.login_button)).getTextView().getText().toString());
        assertEquals("register_submit", ((LoadingButton) register.get().findViewById(R.id.btn_submit)).getTextView().getText().toString());
        login.destroy();
        register.destroy();
    }

    /**
     * Records what LoginModel reports. After an error, user stays null; after a success, errorCode
     * stays null, and that is how the tests tell the two apart. Only the error code is kept; the
     * message is dropped.
     */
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

        CloudServer.get().closeSession(); // a session an earlier test opened
        Answer wrong = new Answer();
        model.loginByPassword("86", "fitter@example.com", "not-the-password", "", wrong);
        // The model was built with a SafeHandler on the main looper, so idling the looper lets any
        // callback posted there run before the answer is read.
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
        UrlRouter.execute(UrlRouter.makeBuilder(from, "activity_login", new Bundle()));
        assertEquals(LoginActivity.class.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());

        UrlRouter.execute(UrlRouter.makeBuilder(from, "change_phone_email", new Bundle()));
        Intent change = shadowOf(from).getNextStartedActivity();
        assertEquals(ChangePhoneOrEmailNumberActivity.class.getName(), change.getComponent().getClassName());
        // The Bundle passed in was empty, so a true value here shows that the route itself sets
        // is_change_phone_type; a missing extra would give the default false.
        assertTrue(change.getBooleanExtra("is_change_phone_type", false));

        // Each row pairs a route name with the activity class it must start. Both bind routes lead
        // to SmsLoginPhoneBindActivity, and login_registerstyle1 leads to LoginActivity, not
        // RegisterActivity.
        String[][] routes = {{"login_exit_experience", ExperienceExitActivity.class.getName()},
                {"change_password", VerificationCodeInputActivity.class.getName()},
                {"bind_email_style", SmsLoginPhoneBindActivity.class.getName()},
                {"bind_cellphonestyle1", SmsLoginPhoneBindActivity.class.getName()},
                {"complete_user_information", UserInfoCompleteActivity.class.getName()},
                {"route_logoff", LogoffOtherUserActivity.class.getName()},
                {"login_registerstyle1", LoginActivity.class.getName()}};
        for (String[] route : routes) {
            UrlRouter.execute(UrlRouter.makeBuilder(from, route[0], new Bundle()));
            // The route name is the assertion message, so a failure names the route that went
            // elsewhere. getNextStartedActivity consumes the intent it returns, so each loop step
            // sees only its own start.
            assertEquals(route[0], route[1], shadowOf(from).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void notReceivedCodeHelpIsTheEmailPageForAnEmailAccount() {
        Bundle data = new Bundle();
        data.putString("account", "fitter@example.com");
        // The route is run from the Application context, so the started intent is read from the
        // application's shadow rather than an activity's.
        UrlRouter.execute(UrlRouter.makeBuilder(RuntimeEnvironment.getApplication(), "notReceiveCodepage", data));
        shadowOf(Looper.getMainLooper()).idle();
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The account string is an email address, so the email-code help page is expected in the
        // Uri extra.
        assertEquals("https://support.standin.invalid/no-email-code", web.getStringExtra("Uri"));
    }

    @Test
    public void notReceivedCodeOnTheCodePagesOpensTheCommonConfigAddressOfTheAccountsKind() {
        // The code page reads its whole setup from this obj HashMap; isPhoneType true should lead
        // to the SMS help address.
        HashMap<String, Object> phone = new HashMap<>();
        phone.put("mode", 2);
        phone.put("isPhoneType", true);
        phone.put("username", "13800000000");
        phone.put("countryCode", "86");
        phone.put("title", "register");
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<VerificationCodeInputActivity> register = Robolectric.buildActivity(VerificationCodeInputActivity.class,
                new Intent(app, VerificationCodeInputActivity.class).putExtra("obj", phone)).setup();
        register.get().findViewById(R.id.tv_not_receive).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://support.standin.invalid/no-sms-code", shadowOf(register.get()).getNextStartedActivity().getStringExtra("Uri"));
        register.destroy();

        // This page takes the account and the country code as two separate extras instead of an
        // obj map. An email user_name should lead to the email help address.
        ActivityController<BindPhoneVerificationCodeActivity> bind = Robolectric.buildActivity(BindPhoneVerificationCodeActivity.class,
                new Intent(app, BindPhoneVerificationCodeActivity.class).putExtra("user_name", "fitter@example.com").putExtra("countrycode", "86")).setup();
        bind.get().findViewById(R.id.tv_not_receive_code).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://support.standin.invalid/no-email-code", shadowOf(bind.get()).getNextStartedActivity().getStringExtra("Uri"));
        bind.destroy();
    }

    @Test
    public void theCodePageOpenedWithoutAMapVerifiesWithTheUsersRegion() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Logging in first gives UserSession a user, and the page falls back to that user's region
        // when it is opened without an obj map.
        new LoginModel(activity, new SafeHandler(Looper.getMainLooper())).loginByPassword("86", "fitter@example.com", "fitter123", "", new Answer());
        shadowOf(Looper.getMainLooper()).idle();
        ActivityController<VerificationCodeInputActivity> page = Robolectric.buildActivity(VerificationCodeInputActivity.class,
                new Intent(activity, VerificationCodeInputActivity.class)).setup();
        ((EditText) ((ViewGroup) page.get().findViewById(R.id.verification_code_view)).getChildAt(0)).setText("123456");
        shadowOf(Looper.getMainLooper()).idle();
        CloudServer.Sent verify = CloudServer.get().sent().get(CloudServer.get().sent().size() - 1);
        assertEquals("thing.m.user.username.code.verify", verify.apiName);
        // Nothing in the intent names a server, so EU can only come from the signed-in user.
        assertEquals("EU", verify.postData.get("server"));
        page.destroy();
    }

    @Test
    public void aRegisteredAccountReachesTheTabHostSignedIn() {
        // Starts signed out, so the session asserts below show that this registration opened the
        // session.
        CloudServer.get().closeSession();
        HashMap<String, Object> account = new HashMap<>();
        account.put("mode", 1);
        account.put("isPhoneType", false);
        account.put("username", "newcomer@example.com");
        account.put("countryCode", "86");
        account.put("title", "register");
        account.put("vertificationcode", "123456");
        ActivityController<PasswordInputActivity> page = Robolectric.buildActivity(PasswordInputActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PasswordInputActivity.class).putExtra("obj", account)).setup();
        ((EditText) page.get().findViewById(R.id.password_input)).setText("newcomer123");
        page.get().findViewById(R.id.complete_button).performClick();
        // idleFor(2 seconds) also runs tasks delayed up to that time on the main looper, which a
        // plain idle() would leave queued; the tab host start is among them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(UserSession.get().isLogin());
        assertEquals("standin-uid-2", UserSession.get().getUser().getUid());
        assertEquals(HomeTabActivity.class.getName(), shadowOf(page.get()).getNextStartedActivity().getComponent().getClassName());
        page.destroy();
    }

    @Test
    public void anExistingPhoneAtRegistrationLogsInWithItsCountryCodeAndNumber() {
        // Replaces the canned register answer with an IS_EXISTS error for this test only. reload()
        // in finally restores the server's data even if an assert fails.
        CloudServer.get().data().getJSONObject("apis").put("thing.m.user.username.register",
                JSON.parseObject("{\"errorCode\": \"IS_EXISTS\", \"errorMsg\": \"account exists\"}"));
        try {
            ActivityController<PasswordInputActivity> page = passwordCompletedForPhone(1, "register");
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            CloudServer.Sent login = CloudServer.get().sent().get(CloudServer.get().sent().size() - 1);
            // The login request carries the country code and number from the obj map that
            // passwordCompletedForPhone built.
            assertEquals("thing.m.user.mobile.code.login", login.apiName);
            assertEquals("86", login.postData.get("countryCode"));
            assertEquals("13800000000", login.postData.get("mobile"));
            page.destroy();
        } finally {
            CloudServer.get().reload();
        }
    }

    @Test
    public void aGuestBindAnsweredWithoutAResultStopsWithoutLoadingTheProfile() {
        // An empty JSON object becomes the bind answer, so the bind call gets a reply that holds
        // no result.
        CloudServer.get().data().getJSONObject("apis").put("thing.m.user.guest.bind.username", JSON.parseObject("{}"));
        CloudServer.get().openSession("guest-session"); // the guest's own session
        try {
            ActivityController<PasswordInputActivity> page = passwordCompletedForPhone(5, "bind");
            assertEquals("thing.m.user.guest.bind.username", CloudServer.get().sent().get(CloudServer.get().sent().size() - 1).apiName);
            // The button is no longer loading, which shows the flow stopped after the bind instead
            // of waiting on a profile request.
            assertFalse(((LoadingButton) page.get().findViewById(R.id.complete_button)).isLoading());
            page.destroy();
        } finally {
            CloudServer.get().closeSession();
            CloudServer.get().reload();
        }
    }

    /** Opens the password page for phone 13800000000 (+86, code 123456) in the given mode, types fitter123 and taps complete. */
    private ActivityController<PasswordInputActivity> passwordCompletedForPhone(int mode, String title) {
        HashMap<String, Object> phone = new HashMap<>();
        phone.put("mode", mode);
        phone.put("isPhoneType", true);
        phone.put("username", "13800000000");
        phone.put("countryCode", "86");
        phone.put("title", title);
        phone.put("vertificationcode", "123456");
        ActivityController<PasswordInputActivity> page = Robolectric.buildActivity(PasswordInputActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PasswordInputActivity.class).putExtra("obj", phone)).setup();
        ((EditText) page.get().findViewById(R.id.password_input)).setText("fitter123");
        page.get().findViewById(R.id.complete_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    @Test
    public void changingThePhoneChecksTheAccountsPasswordSentEncrypted() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new LoginModel(activity, new SafeHandler(Looper.getMainLooper())).loginByPassword("86", "fitter@example.com", "fitter123", "", new Answer());
        shadowOf(Looper.getMainLooper()).idle();
        ActivityController<ChangePhoneEmailInputActivity> page = Robolectric.buildActivity(ChangePhoneEmailInputActivity.class,
                new Intent(activity, ChangePhoneEmailInputActivity.class).putExtra("is_change_phone_type", true).putExtra("IS_FROM_CHANGE_USER", true)).setup();
        assertEquals("change_phone_email_next", ((LoadingButton) page.get().findViewById(R.id.btn_next)).getTextView().getText().toString());
        EditText password = page.get().findViewById(R.id.et_password);
        password.setText("wrong12345");
        page.get().findViewById(R.id.btn_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CloudServer.Sent check = CloudServer.get().sent().get(CloudServer.get().sent().size() - 1);
        assertEquals("thing.m.user.password.check", check.apiName);
        // Only the ifencrypt flag is checked here, not the form of the password that was sent.
        assertEquals(1, check.postData.get("ifencrypt"));
        // answered false means CloudServer refused the wrong password, and the page is expected to
        // show the text "password wrong" in tv_error.
        assertFalse(check.answered);
        assertEquals("password wrong", ((TextView) page.get().findViewById(R.id.tv_error)).getText().toString());

        password.setText("fitter123");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the button takes one tap a moment
        page.get().findViewById(R.id.btn_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The second request, sent with the correct password, is answered.
        assertTrue(CloudServer.get().sent().get(CloudServer.get().sent().size() - 1).answered);
        page.destroy();
    }

    @Test
    public void verifyingThePasswordBeforeAnEmailChangeChecksItAndSetsNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new LoginModel(activity, new SafeHandler(Looper.getMainLooper())).loginByPassword("86", "fitter@example.com", "fitter123", "", new Answer());
        shadowOf(Looper.getMainLooper()).idle();
        Constants.maxRetryCount = 101; // the verify mode, outside the change flow
        try {
            ActivityController<ChangePhoneEmailInputActivity> page = Robolectric.buildActivity(ChangePhoneEmailInputActivity.class,
                    new Intent(activity, ChangePhoneEmailInputActivity.class).putExtra("is_change_phone_type", false)).setup();
            ((EditText) page.get().findViewById(R.id.et_password)).setText("wrong12345");
            page.get().findViewById(R.id.btn_next).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("thing.m.user.password.check", CloudServer.get().sent().get(CloudServer.get().sent().size() - 1).apiName);
            page.destroy();
        } finally {
            // Puts the shared static field back in finally, so a failed assert does not leave it
            // at 101 for later tests.
            Constants.maxRetryCount = 100;
        }
    }

    @Test
    public void agreementRoutesOpenOnlyTheAddressThePrefsHold() {
        Application app = RuntimeEnvironment.getApplication();
        UrlRouter.execute(UrlRouter.makeBuilder(app, "privacyPage", new Bundle()));
        assertNull(shadowOf(app).getNextStartedActivity()); // no address stored: nothing opens
        // After an address is stored under common_config_serviceagreement, userProtocalPage opens
        // exactly that address.
        PreferencesGlobalUtil.e("common_config_serviceagreement", "https://support.standin.invalid/agreement");
        UrlRouter.execute(UrlRouter.makeBuilder(app, "userProtocalPage", new Bundle()));
        assertEquals("https://support.standin.invalid/agreement", shadowOf(app).getNextStartedActivity().getStringExtra("Uri"));
    }

    @Test
    public void theAccountPagesAgreementLinksOpenTheirOwnDocuments() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Bundle meta = new Bundle();
        meta.putString("region", "china"); // not "international": the addresses the prefs hold
        // Replaces the app's manifest metaData through the package manager shadow, so the page
        // reads the region as china.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = meta;
        PreferencesGlobalUtil.e("common_config_privacy", "https://support.standin.invalid/privacy");
        PreferencesGlobalUtil.e("common_config_serviceagreement", "https://support.standin.invalid/agreement");
        HashMap<String, Object> params = new HashMap<>();
        params.put("mode", 2);
        ActivityController<AccountInputActivity> page = Robolectric.buildActivity(AccountInputActivity.class,
                new Intent(app, AccountInputActivity.class).putExtra("obj", params)).setup();
        String[][] links = {{"openUserAgreement", "https://support.standin.invalid/agreement"},
                {"openPrivacyPolicy", "https://support.standin.invalid/privacy"}};
        for (String[] link : links) {
            // getDeclaredMethod finds only methods declared on AccountInputActivity itself, not
            // inherited ones. setAccessible lets the test call them even if they are private.
            Method open = AccountInputActivity.class.getDeclaredMethod(link[0]);
            open.setAccessible(true);
            open.invoke(page.get());
            assertEquals(link[0], link[1], shadowOf(page.get()).getNextStartedActivity().getStringExtra("Uri"));
        }
        page.destroy();
    }

    @Test
    public void anExpiredSessionTellsTheUserWhy() {
        // The pipeline is run first so that ThingHomeSdk has a need-login listener to return
        // below.
        new LoginPipeLine().run();
        Robolectric.buildActivity(GuideActivity.class).setup();
        LoginOutBean bean = new LoginOutBean();
        bean.setFrom("accountChange");
        // The from value accountChange is what should pick the login_account_changed message shown
        // in the toast.
        ThingHomeSdk.getNeedLoginWithTypeListener().onNeedLogin(bean);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("login_account_changed", ShadowToast.getTextOfLatestToast());
    }
}
