// Stand-in for the device SDK's ILogoutSuccessListener (outside code, members as the app calls them).
package com.calverex.smart.interior.callback;

public interface ILogoutSuccessListener {
    void logoutSuccess();
}
