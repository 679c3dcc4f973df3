// Stand-in for the device SDK's device event center (outside code, members as the app calls them).
package com.calverex.smart.interior.api;

import com.calverex.smart.sdk.api.IDevListener;

/** Device events of every device of the account. */
public interface IDevEventCenter {
    void registerGlobalDevListener(IDevListener listener);

    void unRegisterGlobalDevListener(IDevListener listener);
}
