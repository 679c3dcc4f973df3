package com.calverex.smart.login.base.model;

import com.calverex.smart.android.user.api.ICommonConfigCallback;
import com.calverex.smart.android.user.bean.CommonConfigBean;

/**
 * Forwards a common-config result as code 1003 on success and 1004 on error.
 */
class ExperienceInformMode$2 implements ICommonConfigCallback {
    ExperienceInformMode informMode;

    @Override
    public void onError(String str, String str2) {
        this.informMode.resultError(1004, str, str2);
    }

    @Override
    public void onSuccess(CommonConfigBean commonConfigBean) {
        this.informMode.resultSuccess(1003, commonConfigBean);
    }
}
