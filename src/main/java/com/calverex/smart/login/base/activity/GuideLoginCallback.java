/*
 * Login callback bound to a GuideActivity. On success it saves the user through the home SDK and
 * navigates home with the activity's context field. On error it shows the error text as a toast.
 */
package com.calverex.smart.login.base.activity;

import com.calverex.smart.android.user.api.ILoginCallback;
import com.calverex.smart.android.user.bean.User;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.login.base.utils.LoginHomeHelper;
import com.calverex.smart.utils.ToastUtil;

class GuideLoginCallback implements ILoginCallback{
    private final GuideActivity guideActivity;

    GuideLoginCallback(GuideActivity guideActivity) {
        this.guideActivity = guideActivity;
    }

    @Override
    public void onSuccess(User user) {
        // The user is saved before navigating, so the home screen finds it already stored.
        ThingHomeSdk.getUserInstance().saveUser(user);
        LoginHomeHelper.goHome(guideActivity.context);

    }

    @Override
    public void onError(String code, String error) {
        ToastUtil.showToast(guideActivity.context, error);
    }
}
