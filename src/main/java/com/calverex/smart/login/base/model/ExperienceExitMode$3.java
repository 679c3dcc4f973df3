/*
 * Forwards a common-config callback to ExperienceExitMode: an error reports code 53 with the
 * server code and message, a success reports code 52 with the config bean.
 */
package com.calverex.smart.login.base.model;

import com.calverex.smart.android.user.api.ICommonConfigCallback;
import com.calverex.smart.android.user.bean.CommonConfigBean;

class ExperienceExitMode$3 implements ICommonConfigCallback {
    ExperienceExitMode exitMode;

    @Override
    public void onError(String code, String error) {
        this.exitMode.resultError(53, code, error);
    }

    @Override
    public void onSuccess(CommonConfigBean commonConfigBean) {
        this.exitMode.resultSuccess(52, commonConfigBean);
    }
}
