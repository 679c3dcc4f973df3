/*
 * Handles the common-config privacy result. On success it stores the privacy text, refreshes the
 * cached FAQ in preferences and reports to the view as result kind 1; on failure it logs and
 * reports the error.
 */
package com.calverex.smart.login.base.presenter;

import android.text.TextUtils;

import com.calverex.smart.android.base.utils.PreferencesUtil;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.user.api.ICommonConfigCallback;
import com.calverex.smart.android.user.bean.CommonConfigBean;

class RegisterPresenter$2 implements ICommonConfigCallback {
    RegisterPresenter presenter;

    @Override
    public void onSuccess(CommonConfigBean commonConfigBean) {
        String privacy = commonConfigBean.getPrivacy();
        PreferencesUtil.set("common_config_privacy", privacy);

        String faqCache = PreferencesUtil.getString("common_config_faq");
        String faq = commonConfigBean.getFaq();
        // The FAQ is written only when it differs from the cached value; TextUtils.equals treats
        // two nulls as equal, so a missing FAQ with no cache writes nothing.
        if (!TextUtils.equals(faqCache, faq)) {
            PreferencesUtil.set("common_config_faq", faq);
        }
        presenter.view.showRegisterResult(true, null, null, privacy, 1);
    }

    @Override
    public void onError(String code, String error) {
        L.e("Guide", "get netprivate error");
        presenter.view.showRegisterResult(false, code, error, null, 1);
    }
}
