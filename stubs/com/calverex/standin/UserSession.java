// Stand-in for the device SDK's user manager: the session (User, isLogin, logout) lives here; sign-ins and account calls go to CloudServer.
package com.calverex.standin;

import com.calverex.smart.android.base.ApiParams;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.android.user.api.IBooleanCallback;
import com.calverex.smart.android.user.api.ICommonConfigCallback;
import com.calverex.smart.android.user.api.IGetQRCodeTokenCallback;
import com.calverex.smart.android.user.api.IGetQRDeviceInfoCallBack;
import com.calverex.smart.android.user.api.ILoginCallback;
import com.calverex.smart.android.user.api.ILogoutCallback;
import com.calverex.smart.android.user.api.IQurryDomainCallback;
import com.calverex.smart.android.user.api.IRegisterCallback;
import com.calverex.smart.android.user.api.IResetPasswordCallback;
import com.calverex.smart.android.user.bean.CommonConfigBean;
import com.calverex.smart.android.user.bean.QRDeviceInfoBean;
import com.calverex.smart.android.user.bean.User;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.IThingUser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

public final class UserSession implements IThingUser {
    private static final UserSession INSTANCE = new UserSession();

    private final Business business = new Business();
    private volatile User user;

    public static UserSession get() {
        return INSTANCE;
    }

    /** The hash the login code sends for a password: MD5 of its UTF-8 bytes, as Base64 text. */
    public static String passwordHash(String password) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(password.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(digest);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public User getUser() {
        return user;
    }

    @Override
    public boolean isLogin() {
        return user != null && CloudServer.get().hasSession();
    }

    /** What the app calls after a sign-in answer: opens the session for that user. */
    @Override
    public void loginSuccess(User signedIn) {
        user = signedIn;
        if (signedIn != null) {
            CloudServer.get().openSession(signedIn.getSid());
        }
    }

    @Override
    public void saveUser(User saved) {
        user = saved;
    }

    @Override
    public void logout(ILogoutCallback callback) {
        ApiParams params = new ApiParams("thing.m.user.loginout", "1.0");
        business.asyncRequest(params, Boolean.class, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                if (callback != null) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                user = null;
                CloudServer.get().closeSession();
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    @Override
    public void loginWithPhonePassword(String countryCode, String phone, String passwd, ILoginCallback callback) {
        ApiParams params = new ApiParams("thing.m.user.mobile.passwd.login", "4.0", countryCode);
        params.putPostData("countryCode", countryCode);
        params.putPostData("mobile", phone);
        params.putPostData("passwd", passwordHash(passwd));
        params.putPostData("ifencrypt", 0);
        signIn(params, callback);
    }

    @Override
    public void loginWithEmail(String countryCode, String email, String passwd, ILoginCallback callback) {
        ApiParams params = new ApiParams("thing.m.user.email.password.login", "3.0", countryCode);
        params.putPostData("countryCode", countryCode);
        params.putPostData("email", email);
        params.putPostData("passwd", passwordHash(passwd));
        params.putPostData("ifencrypt", 0);
        signIn(params, callback);
    }

    @Override
    public void loginWithUid(String countryCode, String uid, String passwd, ILoginCallback callback) {
        ApiParams params = new ApiParams("thing.m.user.uid.password.login", "1.0", countryCode);
        params.putPostData("countryCode", countryCode);
        params.putPostData("uid", uid);
        params.putPostData("passwd", passwordHash(passwd));
        params.putPostData("ifencrypt", 0);
        signIn(params, callback);
    }

    @Override
    public void loginWithPhone(String countryCode, String phone, String code, ILoginCallback callback) {
        ApiParams params = new ApiParams("thing.m.user.mobile.code.login", "1.0", countryCode);
        params.putPostData("countryCode", countryCode);
        params.putPostData("mobile", phone);
        params.putPostData("code", code);
        signIn(params, callback);
    }

    private void signIn(ApiParams params, ILoginCallback callback) {
        params.setSessionRequire(false);
        business.asyncRequest(params, User.class, new Business.ResultListener<User>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, User bizResult, String apiName) {
                if (callback != null) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, User bizResult, String apiName) {
                loginSuccess(bizResult);
                if (callback != null) {
                    callback.onSuccess(bizResult);
                }
            }
        });
    }

    @Override
    public void registerWithUserName(String userName, String region, String countryCode, String code, String passwd, IRegisterCallback callback) {
        ApiParams params = new ApiParams("thing.m.user.username.register", "1.0", countryCode);
        params.putPostData("countryCode", countryCode);
        params.putPostData("username", userName);
        params.putPostData("region", region);
        params.putPostData("code", code);
        params.putPostData("passwd", passwordHash(passwd));
        params.setSessionRequire(false);
        business.asyncRequest(params, User.class, new Business.ResultListener<User>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, User bizResult, String apiName) {
                if (callback != null) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, User bizResult, String apiName) {
                loginSuccess(bizResult);
                if (callback != null) {
                    callback.onSuccess(bizResult);
                }
            }
        });
    }

    @Override
    public void resetPhonePassword(String countryCode, String phone, String code, String newPasswd, IResetPasswordCallback callback) {
        ApiParams params = new ApiParams("thing.m.user.password.reset", "1.0", countryCode);
        params.putPostData("countryCode", countryCode);
        params.putPostData("mobile", phone);
        params.putPostData("code", code);
        params.putPostData("passwd", passwordHash(newPasswd));
        reset(params, callback);
    }

    @Override
    public void resetEmailPassword(String countryCode, String email, String code, String newPasswd, IResetPasswordCallback callback) {
        ApiParams params = new ApiParams("thing.m.user.password.reset", "1.0", countryCode);
        params.putPostData("countryCode", countryCode);
        params.putPostData("email", email);
        params.putPostData("code", code);
        params.putPostData("passwd", passwordHash(newPasswd));
        reset(params, callback);
    }

    private void reset(ApiParams params, IResetPasswordCallback callback) {
        params.setSessionRequire(false);
        business.asyncRequest(params, Boolean.class, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                if (callback != null) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    @Override
    public void sendVerifyCodeWithUserName(String userName, String region, String countryCode, int type, IResultCallback callback) {
        ApiParams params = new ApiParams("thing.m.user.username.code.get", "3.0", countryCode);
        params.putPostData("username", userName);
        params.putPostData("region", region);
        params.putPostData("countryCode", countryCode);
        params.putPostData("type", type);
        params.setSessionRequire(false);
        plain(params, callback);
    }

    @Override
    public void sendBindVerifyCode(String countryCode, String phone, IResultCallback callback) {
        ApiParams params = new ApiParams("thing.m.user.mobile.bind.code.send", "1.0", countryCode);
        params.putPostData("countryCode", countryCode);
        params.putPostData("mobile", phone);
        plain(params, callback);
    }

    @Override
    public void bindMobileSendCodeForVas(String countryCode, String phone, IResultCallback callback) {
        ApiParams params = new ApiParams("thing.m.user.vas.mobile.bind.code.send", "1.0", countryCode);
        params.putPostData("countryCode", countryCode);
        params.putPostData("mobile", phone);
        plain(params, callback);
    }

    @Override
    public void cancelAccount(IResultCallback callback) {
        plain(new ApiParams("thing.m.user.cancel", "1.0"), callback);
    }

    private void plain(ApiParams params, IResultCallback callback) {
        call(params, Object.class, r -> {
            if (callback != null) {
                callback.onSuccess();
            }
        }, (code, error) -> {
            if (callback != null) {
                callback.onError(code, error);
            }
        });
    }

    @Override
    public void getCommonServices(ICommonConfigCallback callback) {
        ApiParams params = new ApiParams("thing.m.app.common.config.get", "1.0");
        params.setSessionRequire(false);
        call(params, CommonConfigBean.class, r -> {
            if (callback != null) {
                callback.onSuccess(r);
            }
        }, (code, error) -> {
            if (callback != null) {
                callback.onError(code, error);
            }
        });
    }

    @Override
    public void queryDomainByBizCodeAndKey(String bizCode, String key, IQurryDomainCallback callback) {
        ApiParams params = new ApiParams("thing.m.app.domain.query", "1.0");
        params.putPostData("bizCode", bizCode);
        params.putPostData("key", key);
        params.setSessionRequire(false);
        call(params, String.class, r -> {
            if (callback != null) {
                callback.onSuccess(r);
            }
        }, (code, error) -> {
            if (callback != null) {
                callback.onError(code, error);
            }
        });
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void registerAccountWithEmail(String countryCode, String email, String passwd, String code, IRegisterCallback callback) {
        registerWithUserName(email, null, countryCode, code, passwd, callback);
    }

    @Override
    public void registerAccountWithPhone(String countryCode, String phone, String passwd, String code, IRegisterCallback callback) {
        registerWithUserName(phone, null, countryCode, code, passwd, callback);
    }

    @Override
    public void loginOrRegisterOut(ILogoutCallback callback) {
        logout(callback);
    }

    @Override
    public void bindExperience(Map<String, Object> vas, IBooleanCallback callback) {
        ApiParams params = new ApiParams("thing.m.user.experience.bind", "1.0");
        params.putPostData("vas", vas);
        call(params, Object.class, r -> callback.onSuccess(), callback::onError);
    }

    @Override
    public void updateUserInfo(IResultCallback callback) {
        call(new ApiParams("thing.m.user.info.get", "1.0"), User.class, u -> {
            if (u != null) {
                u.setSid(user == null ? u.getSid() : user.getSid());
                user = u;
            }
            callback.onSuccess();
        }, callback::onError);
    }

    @Override
    public void sendSafetyEmailCode(String countryCode, String email, String requestType, IResultCallback callback) {
        ApiParams params = new ApiParams("thing.m.user.safety.email.code.send", "1.0", countryCode);
        params.putPostData("email", email);
        params.putPostData("type", requestType);
        plain(params, callback);
    }

    @Override
    public void sendVerifyCodeForBindAccount(String account, String countryCode, int bindType, String requestType, IResultCallback callback) {
        ApiParams params = new ApiParams("thing.m.user.bind.code.send", "1.0", countryCode);
        params.putPostData("account", account);
        params.putPostData("bindType", bindType);
        params.putPostData("type", requestType);
        plain(params, callback);
    }

    @Override
    public void checkCodeWithUserName(String userName, String password, String code, String countryCode, IResultCallback callback) {
        ApiParams params = new ApiParams("thing.m.user.username.code.check", "1.0", countryCode);
        params.putPostData("username", userName);
        params.putPostData("code", code);
        params.setSessionRequire(false);
        plain(params, callback);
    }

    @Override
    public void loginWithEmailCode(String countryCode, String email, String code, ILoginCallback callback) {
        ApiParams params = new ApiParams("thing.m.user.email.code.login", "1.0", countryCode);
        params.putPostData("email", email);
        params.putPostData("code", code);
        signIn(params, callback);
    }

    @Override
    public void getQRDeviceAppInfo(String countryCode, String token, IGetQRDeviceInfoCallBack callback) {
        ApiParams params = new ApiParams("thing.m.user.qr.device.info.get", "1.0", countryCode);
        params.putPostData("token", token);
        call(params, QRDeviceInfoBean.class, callback::onSuccess, callback::onError);
    }

    @Override
    public void QRCodeLogin(String token, String key, ILoginCallback callback) {
        ApiParams params = new ApiParams("thing.m.user.qr.token.login", "1.0");
        params.putPostData("token", token);
        params.putPostData("key", key);
        signIn(params, callback);
    }

    @Override
    public void QRcodeAuth(String countryCode, long homeId, String token, IBooleanCallback callback) {
        ApiParams params = new ApiParams("thing.m.user.qr.token.auth", "1.0", countryCode);
        params.putPostData("homeId", homeId);
        params.putPostData("token", token);
        call(params, Object.class, r -> callback.onSuccess(), callback::onError);
    }

    @Override
    public void getQRCodeToken(String countryCode, IGetQRCodeTokenCallback callback) {
        ApiParams params = new ApiParams("thing.m.user.qr.token.get", "1.0", countryCode);
        params.setSessionRequire(false);
        call(params, String.class, callback::onSuccess, callback::onError);
    }

    private <T> void call(ApiParams params, Class<T> type, Consumer<T> ok, BiConsumer<String, String> error) {
        business.asyncRequest(params, type, new Business.ResultListener<T>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, T bizResult, String apiName) {
                error.accept(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, T bizResult, String apiName) {
                ok.accept(bizResult);
            }
        });
    }
}
