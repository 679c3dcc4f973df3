// Stand-in for the device SDK's ILoginCallback (outside code, members as the app calls them).
package com.calverex.smart.android.user.api;

import com.calverex.smart.android.user.bean.User;

public interface ILoginCallback {
    void onSuccess(User user);

    void onError(String code, String error);
}
