// Stand-in for the device SDK's INeedLoginWithTypeListener (outside code, members as the app calls them).
package com.calverex.smart.android.user.api;

import com.calverex.smart.android.user.bean.LoginOutBean;

public interface INeedLoginWithTypeListener {
    void onNeedLogin(LoginOutBean loginOutBean);
}
