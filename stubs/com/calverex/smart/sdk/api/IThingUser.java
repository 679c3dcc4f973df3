// Stand-in for the device SDK's IThingUser (outside code, members as the app calls them).
package com.calverex.smart.sdk.api;

import com.calverex.smart.android.user.api.IBooleanCallback;
import com.calverex.smart.android.user.api.ICommonConfigCallback;
import com.calverex.smart.android.user.api.IGetQRCodeTokenCallback;
import com.calverex.smart.android.user.api.IGetQRDeviceInfoCallBack;
import com.calverex.smart.android.user.api.ILoginCallback;
import com.calverex.smart.android.user.api.ILogoutCallback;
import com.calverex.smart.android.user.api.IQurryDomainCallback;
import com.calverex.smart.android.user.api.IRegisterCallback;
import com.calverex.smart.android.user.api.IResetPasswordCallback;
import com.calverex.smart.android.user.bean.User;

import java.util.Map;

public interface IThingUser {
    User getUser();

    boolean isLogin();

    void loginSuccess(User user);

    void saveUser(User user);

    void logout(ILogoutCallback callback);

    void loginWithPhonePassword(String countryCode, String phone, String passwd, ILoginCallback callback);

    void loginWithEmail(String countryCode, String email, String passwd, ILoginCallback callback);

    void loginWithUid(String countryCode, String uid, String passwd, ILoginCallback callback);

    void loginWithPhone(String countryCode, String phone, String code, ILoginCallback callback);

    void registerWithUserName(String userName, String region, String countryCode, String code, String passwd, IRegisterCallback callback);

    void resetPhonePassword(String countryCode, String phone, String code, String newPasswd, IResetPasswordCallback callback);

    void resetEmailPassword(String countryCode, String email, String code, String newPasswd, IResetPasswordCallback callback);

    void sendVerifyCodeWithUserName(String userName, String region, String countryCode, int type, IResultCallback callback);

    void sendBindVerifyCode(String countryCode, String phone, IResultCallback callback);

    void bindMobileSendCodeForVas(String countryCode, String phone, IResultCallback callback);

    void getCommonServices(ICommonConfigCallback callback);

    void queryDomainByBizCodeAndKey(String bizCode, String key, IQurryDomainCallback callback);

    void cancelAccount(IResultCallback callback);

    void onDestroy();

    void registerAccountWithEmail(String countryCode, String email, String passwd, String code, IRegisterCallback callback);

    void registerAccountWithPhone(String countryCode, String phone, String passwd, String code, IRegisterCallback callback);

    void loginOrRegisterOut(ILogoutCallback callback);

    void bindExperience(Map<String, Object> vas, IBooleanCallback callback);

    void updateUserInfo(IResultCallback callback);

    void sendSafetyEmailCode(String countryCode, String email, String requestType, IResultCallback callback);

    void sendVerifyCodeForBindAccount(String account, String countryCode, int bindType, String requestType, IResultCallback callback);

    void checkCodeWithUserName(String userName, String password, String code, String countryCode, IResultCallback callback);

    void loginWithEmailCode(String countryCode, String email, String code, ILoginCallback callback);

    void getQRDeviceAppInfo(String countryCode, String token, IGetQRDeviceInfoCallBack callback);

    void QRCodeLogin(String token, String key, ILoginCallback callback);

    void QRcodeAuth(String countryCode, long homeId, String token, IBooleanCallback callback);

    void getQRCodeToken(String countryCode, IGetQRCodeTokenCallback callback);
}
