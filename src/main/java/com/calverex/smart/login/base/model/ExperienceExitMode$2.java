/*
 * Forwards a common-config callback to ExperienceExitMode: an error reports code 51 with the
 * server code and message, a success reports code 50 with the config bean.
 */
package com.calverex.smart.login.base.model;

import com.calverex.smart.android.user.api.ICommonConfigCallback;
import com.calverex.smart.android.user.bean.CommonConfigBean;

class ExperienceExitMode$2 implements ICommonConfigCallback {
    ExperienceExitMode exitMode;

    @Override
    public void onError(String code, String error) {
        this.exitMode.resultError(51, code, error);
    }

    @Override
    public void onSuccess(CommonConfigBean commonConfigBean) {
        this.exitMode.resultSuccess(50, commonConfigBean);
    }
}
