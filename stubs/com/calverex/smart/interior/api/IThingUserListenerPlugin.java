// Stand-in for the device SDK's IThingUserListenerPlugin (outside code, members as the app calls them).
package com.calverex.smart.interior.api;

import com.calverex.smart.interior.callback.ILogoutSuccessListener;

import java.util.List;

public interface IThingUserListenerPlugin {
    List<ILogoutSuccessListener> getLogoutSuccessListeners();
}
