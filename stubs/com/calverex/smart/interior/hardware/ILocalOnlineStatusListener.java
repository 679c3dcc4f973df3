// Stand-in for the device SDK's ILocalOnlineStatusListener (outside code, members as the app calls them).
package com.calverex.smart.interior.hardware;

import com.calverex.smart.android.hardware.bean.HgwBean;

import java.util.List;

public interface ILocalOnlineStatusListener {
    void onDevUpdate(HgwBean hgwBean, boolean online);

    default void onSubDevUpdata(String gwId, List<String> online, List<String> offline) {
    }
}
