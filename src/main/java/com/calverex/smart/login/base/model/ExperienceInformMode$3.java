/*
 * Forwards a common-config callback to ExperienceInformMode: an error reports code 1006 with the
 * server code and message, a success reports code 1005 with the config bean.
 */
package com.calverex.smart.login.base.model;

import com.calverex.smart.android.user.api.ICommonConfigCallback;
import com.calverex.smart.android.user.bean.CommonConfigBean;

class ExperienceInformMode$3 implements ICommonConfigCallback {
    ExperienceInformMode informMode;

    @Override
    public void onError(String code, String error) {
        this.informMode.resultError(1006, code, error);
    }

    @Override
    public void onSuccess(CommonConfigBean commonConfigBean) {
        this.informMode.resultSuccess(1005, commonConfigBean);
    }
}
