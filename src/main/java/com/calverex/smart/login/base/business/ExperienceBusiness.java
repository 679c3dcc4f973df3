/*
 * Builds user-account API requests and hands each one to the inherited asyncRequest, together with
 * the class the reply is mapped to and the caller's listener. Each method creates an ApiParams
 * from an API name and version, adding the country code as a third argument for region-bound
 * calls. It then fills the post fields and sometimes sets whether a session is needed. The class
 * keeps no fields, so the methods can be called in any order, and results arrive only through the
 * listener.
 */
package com.calverex.smart.login.base.business;

import com.calverex.sdk.user.bean.TokenBean;
import com.calverex.smart.android.base.ApiParams;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.user.bean.User;
import com.calverex.smart.login.base.bean.PersonalBean;

public class ExperienceBusiness extends Business {

    /**
     * 查询信息
     * @param resultListener
     */
    public void getUserInfo(final ResultListener<PersonalBean> resultListener) {
        // The reply is mapped to PersonalBean, and the request is marked as needing the current
        // session.
        ApiParams apiParams = new ApiParams("thing.m.user.info.get", "1.0");
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, PersonalBean.class, resultListener);
    }

    /**
     * 获取验证 token
     *
     * @param countryCode
     * @param username
     * @param onlyUserName
     * @param serverType
     * @param resultListener
     */
    public void getUsernameToken(String countryCode, String username, boolean onlyUserName, String serverType, final ResultListener<TokenBean> resultListener) {
        ApiParams apiParams = new ApiParams("thing.m.user.username.token.get", "2.0", countryCode);
        apiParams.putPostData("countryCode", countryCode);
        apiParams.putPostData("username", username);
        // onlyUserName is posted as the isUid flag and serverType as server.
        apiParams.putPostData("isUid", onlyUserName);
        apiParams.putPostData("server", serverType);
        // Unlike getUserInfo, this request is marked as not needing a session.
        apiParams.setSessionRequire(false);
        asyncRequest(apiParams, TokenBean.class, resultListener);
    }
    /**
     * 游客绑定手机号
     *
     * @param resultListener
     */
    public void bindGuestUsername(String countryCode,String phone,String code,String passwd,String token, boolean ifEncrypted,final ResultListener<Boolean> resultListener) {
        ApiParams apiParams = new ApiParams("thing.m.user.guest.bind.username", "1.0",countryCode);

        apiParams.putPostData("countryCode", countryCode);
        apiParams.putPostData("username", phone);
        apiParams.putPostData("code", code);
        apiParams.putPostData("passwd",passwd);
        apiParams.putPostData("token",token);

        // The flag is sent as a number: true becomes 1 and false becomes 0.
        apiParams.putPostData("ifencrypt",ifEncrypted?1:0);

        asyncRequest(apiParams, Boolean.class, resultListener);
    }

    public void applyLogout(String logoutMode,final ResultListener<Boolean> resultListener) {
        ApiParams apiParams = new ApiParams("thing.m.user.apply.logout", "2.0");
        // logoutMode is forwarded unchanged under the immediately key. No session flag is set
        // here, so the ApiParams default applies.
        apiParams.putPostData("immediately", logoutMode);
        asyncRequest(apiParams, Boolean.class, resultListener);
    }

    public void registerGuest(String countryCode,String guestNickName, String options ,final ResultListener<User> resultListener) {
        ApiParams apiParams = new ApiParams("thing.m.user.guest.register", "1.0",countryCode);
        // Guest registration runs without a session, and the reply is mapped to a User.
        apiParams.setSessionRequire(false);

        apiParams.putPostData("countryCode", countryCode);
        apiParams.putPostData("nickName", guestNickName);
        apiParams.putPostData("options", options);
        asyncRequest(apiParams, User.class, resultListener);
    }
}
