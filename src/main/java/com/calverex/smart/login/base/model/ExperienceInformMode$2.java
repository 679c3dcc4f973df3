/*
 * Forwards a common-config callback to ExperienceInformMode: an error reports code 1004 with the
 * server code and message, a success reports code 1003 with the config bean.
 */
package com.calverex.smart.login.base.model;

import com.calverex.smart.android.user.api.ICommonConfigCallback;
import com.calverex.smart.android.user.bean.CommonConfigBean;

class ExperienceInformMode$2 implements ICommonConfigCallback {
    ExperienceInformMode informMode;

    @Override
    public void onError(String code, String error) {
        this.informMode.resultError(1004, code, error);
    }

    @Override
    public void onSuccess(CommonConfigBean commonConfigBean) {
        this.informMode.resultSuccess(1003, commonConfigBean);
    }
}
