/*
 * Wraps login, verification-code, password and email-binding endpoints as request builders. Each
 * method fills an ApiParams with an API name, a version, an optional country code and post fields,
 * then passes it to the inherited asyncRequest with the reply class and the caller's listener.
 * Several password and login calls take a token and an encryption flag alongside the password. The
 * class keeps no fields, so calls are independent; only bindEmail reads global login state, to
 * decide whether a session is required.
 */
package com.calverex.smart.login.base.business;

import com.calverex.sdk.user.bean.TokenBean;
import com.calverex.smart.android.base.ApiParams;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.user.bean.User;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.login.base.bean.LoginCodeBean;
import com.calverex.smart.login.base.bean.NotifyInfoBean;

public class LoginBusiness extends Business {

    public void changeUsername(String oldUsername, String newUsername, String countryCode,
                               String sId, final ResultListener<Boolean> resultListener) {
        ApiParams apiParams = new ApiParams("thing.m.user.username.change", "1.0");
        apiParams.putPostData("countryCode", countryCode);
        apiParams.putPostData("username", oldUsername);
        apiParams.putPostData("sId", sId);
        apiParams.putPostData("code", newUsername);

        // Changing a username is done within the current session.
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, Boolean.class, resultListener);
    }

    public void verifyUsernameCode(String username, String serverType,
                                   String countryCode, String sId, int codeType,
                                   final ResultListener<Boolean> resultListener) {
        ApiParams apiParams = new ApiParams("thing.m.user.username.code.verify", "1.0", countryCode);
        apiParams.putPostData("countryCode", countryCode);
        apiParams.putPostData("username", username);
        apiParams.putPostData("code", sId);
        apiParams.putPostData("codeType", codeType);
        apiParams.putPostData("server", serverType);
        // Code verification is marked as not needing a session, so it can run before anyone is
        // logged in.
        apiParams.setSessionRequire(false);
        asyncRequest(apiParams, Boolean.class, resultListener);
    }

    public void checkPassword(String password, String token, boolean isEncrypt,
                              final ResultListener<Boolean> resultListener) {
        ApiParams apiParams = new ApiParams("thing.m.user.password.check", "1.0");
        apiParams.putPostData("token", token);
        apiParams.putPostData("passwd", password);
        // Every method here that posts ifencrypt converts the boolean the same way: true becomes 1
        // and false becomes 0.
        apiParams.putPostData("ifencrypt", isEncrypt?1:0);
        apiParams.setSessionRequire(true);

        asyncRequest(apiParams, Boolean.class, resultListener);
    }

    public void createPasswordCheckToken(String uid, final ResultListener<TokenBean> resultListener) {
        // Creating the check token requires a session, and the uid is posted explicitly.
        ApiParams apiParams = new ApiParams("thing.m.user.password.check.token.create", "2.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("uid", uid);
        asyncRequest(apiParams, TokenBean.class, resultListener);
    }

    /**
     * send validate code
     *
     * @param username email or mobile phone
     * @param countryCode account country code
     * @param resultListener resultListener callback
     */
    public void getUsernameCode(String username, String serverType, String countryCode, int type,
                                final ResultListener<String> resultListener) {
        // This version-3.0 call runs without a session, and its reply is handed to the listener as
        // a plain String.
        ApiParams apiParams = new ApiParams("thing.m.user.username.code.get", "3.0", countryCode);
        apiParams.setSessionRequire(false);
        apiParams.putPostData("countryCode", countryCode);
        apiParams.putPostData("username", username);
        apiParams.putPostData("codeType", type);
        apiParams.putPostData("server", serverType);
        asyncRequest(apiParams, String.class, resultListener);
    }

    public void getNotifySubscribeInfo(final ResultListener<NotifyInfoBean> resultListener) {
        // No country code or session flag is given, so ApiParams defaults apply to both.
        ApiParams apiParams = new ApiParams("thing.m.notification.subscribe.all.info", "1.0");
        asyncRequest(apiParams, NotifyInfoBean.class, resultListener);
    }

    public void setUidPassword(String uid, String password, String token,
                               boolean isEncrypt, final ResultListener<Boolean> resultListener) {
        // Setting a password posts the same token, passwd and ifencrypt fields as checkPassword,
        // plus the uid, and it requires a session.
        ApiParams apiParams = new ApiParams("thing.m.user.uid.passwd.set", "1.0");
        apiParams.putPostData("uid", uid);
        apiParams.putPostData("passwd", password);
        apiParams.putPostData("token", token);
        apiParams.putPostData("ifencrypt", isEncrypt?1:0);
        apiParams.setSessionRequire(true);

        asyncRequest(apiParams, Boolean.class, resultListener);
    }

    /**
     * login by mobile
     *
     * @param countryCode account country code
     * @param uid mobile number
     * @param password password
     * @param resultListener result callback
     */
    public void loginByMobilePassword(String countryCode, String uid, String password,
                                      String token, boolean forceEncrypt, String mfaCode,
                                      final ResultListener<User> resultListener) {
        ApiParams apiParams = new ApiParams("thing.m.user.mobile.passwd.login", "4.0",countryCode);
        apiParams.putPostData("countryCode", countryCode);
        apiParams.putPostData("mobile", uid);
        apiParams.putPostData("passwd", password);
        // The options JSON is built by string concatenation with mfaCode placed between quotes.
        // For example, mfaCode "123456" gives {"group": 1,"mfaCode": "123456"}, and a null mfaCode
        // gives the text "null" inside the quotes.
        apiParams.putPostData("options","{\"group\": 1,\"mfaCode\": \""+mfaCode+"\"}");
        apiParams.putPostData("token",token);
        apiParams.putPostData("ifencrypt",forceEncrypt?1:0);
        apiParams.setSessionRequire(false);
        asyncRequest(apiParams, User.class, resultListener);
    }

    public void getUsernameTokenForLogin(String countryCode, String username,
                                         boolean isUid, String server, final ResultListener<TokenBean> resultListener) {
        // This uses the same API and version as getUsernameToken in ExperienceBusiness but posts
        // no server field. isUid goes out as a boolean, not as 1 or 0.
        ApiParams apiParams = new ApiParams("thing.m.user.username.token.get", "2.0", countryCode);
        apiParams.putPostData("countryCode", countryCode);
        apiParams.putPostData("username", username);
        apiParams.putPostData("isUid", isUid);
        apiParams.setSessionRequire(false);
        asyncRequest(apiParams, TokenBean.class, resultListener);
    }

    public void sendEmailBindCode(String username, String countryCode, final ResultListener<Boolean> resultListener) {
        ApiParams apiParams = new ApiParams("thing.m.user.email.bind.code.send", "1.0");
        apiParams.putPostData("email", username);
        apiParams.putPostData("countryCode", countryCode);
        apiParams.setSessionRequire(false);
        // This is the only call in the class that switches caching off.
        apiParams.setShouldCache(false);
        asyncRequest(apiParams, Boolean.class, resultListener);
    }

    public void bindEmail(String countryCode, String email, String sId, String code,
                          final ResultListener<Boolean> resultListener) {
        ApiParams apiParams = new ApiParams("thing.m.user.bind.email", "1.0");
        apiParams.putPostData("countryCode", countryCode);
        apiParams.putPostData("email", email);
        apiParams.putPostData("sId", sId);
        apiParams.putPostData("code", code);
        // The session flag follows the global login state. A logged-in user sends the request with
        // a session requirement; otherwise it is sent without one.
        if (ThingHomeSdk.getUserInstance().isLogin()) {
            apiParams.setSessionRequire(true);
        } else {
            apiParams.setSessionRequire(false);
        }
        asyncRequest(apiParams, Boolean.class, resultListener);
    }

    public void loginByEmailCode(String countryCode,String email ,String password,final ResultListener<User> resultListener) {
        ApiParams apiParams = new ApiParams("thing.m.user.email.code.login", "3.0" ,countryCode);
        apiParams.setSessionRequire(false);
        apiParams.putPostData("countryCode", countryCode);
        apiParams.putPostData("email", email);
        // The password argument carries the emailed code and is posted under the code key.
        apiParams.putPostData("code", password);
        asyncRequest(apiParams, User.class, resultListener);
    }

    public void loginByEmailPassword(String countryCode,String email , String password, String token,
                                     boolean forceEncrypt, String mfaCode, final ResultListener<User> resultListener) {
        ApiParams apiParams = new ApiParams("thing.m.user.email.password.login", "3.0",countryCode );
        apiParams.setSessionRequire(false);

        apiParams.putPostData("countryCode",countryCode);
        apiParams.putPostData("email", email);
        apiParams.putPostData("passwd", password);
        // The options JSON is built the same way as in loginByMobilePassword.
        apiParams.putPostData("options","{\"group\": 1,\"mfaCode\": \""+mfaCode+"\"}");
        apiParams.putPostData("token", token);
        apiParams.putPostData("ifencrypt", forceEncrypt?1:0);

        asyncRequest(apiParams, User.class, resultListener);
    }

    public void getUsernameMfaCode(String countryCode, String username, String password, String token,
                                   boolean forceEncrypt, String mfaCode, final ResultListener<LoginCodeBean> resultListener) {
        // This posts the same password, options, token and ifencrypt fields as the password
        // logins, but under username rather than email or mobile, and the reply is mapped to
        // LoginCodeBean.
        ApiParams apiParams = new ApiParams("thing.m.user.username.mfa.code.get", "1.0",countryCode);
        apiParams.putPostData("countryCode", countryCode);
        apiParams.putPostData("username", username);
        apiParams.putPostData("passwd", password);
        apiParams.putPostData("options","{\"group\": 1,\"mfaCode\": \""+mfaCode+"\"}");
        apiParams.putPostData("token", token);
        apiParams.putPostData("ifencrypt", forceEncrypt?1:0);
        apiParams.setSessionRequire(false);
        asyncRequest(apiParams, LoginCodeBean.class, resultListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
