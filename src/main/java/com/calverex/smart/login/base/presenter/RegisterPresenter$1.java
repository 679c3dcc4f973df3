/*
 * Passes the common-config service-agreement result to the presenter's view as result kind 2: the
 * service URL on success, or the error and code on failure.
 */
package com.calverex.smart.login.base.presenter;

import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.user.api.ICommonConfigCallback;
import com.calverex.smart.android.user.bean.CommonConfigBean;

class RegisterPresenter$1 implements ICommonConfigCallback {
    /**
     * Both callbacks dereference this field, so it must refer to the owning presenter before
     * either runs.
     */
    RegisterPresenter presenter;

    @Override
    public void onSuccess(CommonConfigBean commonConfigBean) {
        String serviceUrl = commonConfigBean.getService_url();
        presenter.view.showRegisterResult(true, null, null, serviceUrl, 2);
    }

    @Override
    public void onError(String code, String error) {
        presenter.view.showRegisterResult(false, error, code, null, 2);
        L.e("RegisterPresenter", "getServiceAgreement onFailure:" + error);
    }
}
