package com.calverex.smart.login_privacy.business;

import com.calverex.smart.android.base.ApiParams;
import com.calverex.smart.android.network.Business;

/**
 * Tells the cloud the user read (agreed to) a privacy notice.
 */
public class NoticeBusiness extends Business {

    public void confirmNotice(long noticeId) {
        ApiParams apiParams = new ApiParams("thing.m.user.notice.confirm", "1.0");
        apiParams.putPostData("noticeId", noticeId);
        apiParams.setSessionRequire(false);
        asyncRequest(apiParams, Boolean.class, null);
    }
}
