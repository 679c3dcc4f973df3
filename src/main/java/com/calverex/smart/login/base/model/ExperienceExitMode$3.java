package com.calverex.smart.login.base.model;

import com.calverex.smart.android.user.api.ICommonConfigCallback;
import com.calverex.smart.android.user.bean.CommonConfigBean;

/**
 * Forwards a common-config result as code 52 on success and 53 on error.
 */
class ExperienceExitMode$3 implements ICommonConfigCallback {
    ExperienceExitMode exitMode;

    @Override
    public void onError(String str, String str2) {
        this.exitMode.resultError(53, str, str2);
    }

    @Override
    public void onSuccess(CommonConfigBean commonConfigBean) {
        this.exitMode.resultSuccess(52, commonConfigBean);
    }
}
