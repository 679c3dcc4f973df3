/*
 * Limits how many codes a user may send per channel, phone or email, and fetches notification
 * subscription info. canSendCode compares a per-user, per-channel count read from PreferencesUtil
 * with a limit of five, and that count lapses one day after the timestamp it is stored under.
 * queryNotifyInfo passes its outcome on through resultSuccess with 10 or resultError with 11.
 */
package com.calverex.smart.login.base.model;

import android.content.Context;

import com.calverex.smart.android.base.utils.PreferencesUtil;
import com.calverex.smart.android.common.utils.SafeHandler;
import com.calverex.smart.android.mvp.model.BaseModel;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.android.user.bean.User;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.login.base.bean.NotifyInfoBean;
import com.calverex.smart.login.base.business.LoginBusiness;

public class ChangePhoneEmailNumberModel extends BaseModel {
    private LoginBusiness loginBusiness;
    /**
     * The most codes canSendCode allows in one window.
     */
    private final int maxSendCount;

    public ChangePhoneEmailNumberModel(Context activity, SafeHandler handler) {
        super(activity, handler);
        this.maxSendCount = 5;
        this.loginBusiness = new LoginBusiness();
    }

    /**
     * z picks the channel: true reads the mobile count, false the email count; a stored count of 4
     * gives true, 5 gives false.
     */
    public boolean canSendCode(boolean z) {
        return getSendCount(z) < maxSendCount;
    }

    public void queryNotifyInfo() {
        this.loginBusiness.getNotifySubscribeInfo(new Business.ResultListener<NotifyInfoBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, NotifyInfoBean notifyInfoBean, String apiName) {
                ChangePhoneEmailNumberModel.this.resultError(11, businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, NotifyInfoBean notifyInfoBean, String apiName) {
                ChangePhoneEmailNumberModel.this.resultSuccess(10, notifyInfoBean);
            }
        });
    }

    public User getCurrentUser() {
        return ThingHomeSdk.getUserInstance().getUser();
    }

    // Send count stored under the timestamp of the first send; resets after one day
    private int getSendCount(boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = z ? "mobile" : "email";
        User currentUser = getCurrentUser();
        if (currentUser == null) {
            return 0;
        }
        // The key is the uid followed by the channel, e.g. uid u1 gives u1mobile; its value is the
        // window's start time, 0 when none is stored.
        String concat = currentUser.getUid().concat(str);
        long j = PreferencesUtil.getLong(concat, 0L);
        if (j == 0) {
            return 0;
        }
        // 86400000 ms is 24 hours: a window started at 1000 expires once the time passes 86401000,
        // and both the start key and the count key are removed so the next read starts at 0.
        if (86400000 + j < currentTimeMillis) {
            String valueOf = String.valueOf(j);
            PreferencesUtil.remove(concat);
            PreferencesUtil.remove(valueOf);
            return 0;
        }
        // The count is stored with the start timestamp as its key, e.g. "1000".
        return PreferencesUtil.getInt(String.valueOf(j), 0);
    }

    @Override
    public void onDestroy() {
        LoginBusiness loginBusiness2 = this.loginBusiness;
        if (loginBusiness2 != null) {
            loginBusiness2.onDestroy();
        }
    }
}
