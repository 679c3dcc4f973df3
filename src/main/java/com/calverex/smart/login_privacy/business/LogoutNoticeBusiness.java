package com.calverex.smart.login_privacy.business;

import com.calverex.smart.android.base.ApiParams;
import com.calverex.smart.android.network.Business;

/**
 * Tells the cloud the user read the notice of a logged-out (cancelled) account.
 */
public class LogoutNoticeBusiness extends Business {

    public void confirmNotice() {
        ApiParams apiParams = new ApiParams("thing.m.user.logout.notice.confirm", "1.0");
        apiParams.setSessionRequire(false);
        asyncRequest(apiParams, Boolean.class, null);
    }
}
