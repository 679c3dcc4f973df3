/*
 * Receives the common config for the privacy link. After hiding the loading state, it stores the
 * privacy URL and rewrites the cached FAQ only when it differs. It then shows the privacy page
 * through showGuideError when the URL is non-empty. On error it falls back to the guide page.
 */
package com.calverex.smart.login.base.presenter;

import android.text.TextUtils;

import com.calverex.smart.android.base.utils.PreferencesUtil;
import com.calverex.smart.android.user.api.ICommonConfigCallback;
import com.calverex.smart.android.user.bean.CommonConfigBean;
import com.calverex.smart.login.R;

class GuidePresenter$1 implements ICommonConfigCallback {
    /**
     * Must be set before either callback runs, since both dereference it.
     */
    GuidePresenter presenter;

    @Override
    public void onSuccess(CommonConfigBean commonConfigBean) {
        presenter.view.hideLoading();
        String privacy = commonConfigBean.getPrivacy();
        PreferencesUtil.set("common_config_privacy", privacy);
        String localFaq = PreferencesUtil.getString("common_config_faq");
        String faq = commonConfigBean.getFaq();
        if (!TextUtils.equals(localFaq, faq)) {
            PreferencesUtil.set("common_config_faq", faq);
        }
        if (!TextUtils.isEmpty(privacy)) {
            String title = presenter.context.getString(R.string.privacy_policy_title);
            presenter.view.showGuideError(privacy, title);
        }
    }

    @Override
    public void onError(String code, String error) {
        presenter.view.hideLoading();
        presenter.view.showGuidePage();
    }
}
