// Stand-in for the device SDK's ICommonConfigCallback (outside code, members as the app calls them).
package com.calverex.smart.android.user.api;

import com.calverex.smart.android.user.bean.CommonConfigBean;

public interface ICommonConfigCallback {
    void onSuccess(CommonConfigBean commonConfigBean);

    void onError(String code, String error);
}
