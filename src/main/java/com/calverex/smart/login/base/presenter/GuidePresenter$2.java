/*
 * Receives the common config for the service agreement. After hiding the loading state, it shows
 * the service URL through showGuideError with the agreement title, skipping it when the URL is
 * empty. On error it shows the guide page instead.
 */
package com.calverex.smart.login.base.presenter;

import android.text.TextUtils;

import com.calverex.smart.android.user.api.ICommonConfigCallback;
import com.calverex.smart.android.user.bean.CommonConfigBean;
import com.calverex.smart.login.R;

class GuidePresenter$2 implements ICommonConfigCallback {
    /**
     * Must be set before a callback runs.
     */
    GuidePresenter presenter;

    @Override
    public void onSuccess(CommonConfigBean commonConfigBean) {
        presenter.view.hideLoading();
        String serviceUrl = commonConfigBean.getService_url();

        if (!TextUtils.isEmpty(serviceUrl)) {
            String title = presenter.context.getString(R.string.service_agreement_title);
            presenter.view.showGuideError(serviceUrl, title);
        }
    }

    @Override
    public void onError(String code, String error) {
        presenter.view.hideLoading();
        presenter.view.showGuidePage();
    }
}
