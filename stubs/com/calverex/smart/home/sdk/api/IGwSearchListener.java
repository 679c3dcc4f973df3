// Stand-in for the device SDK's IGwSearchListener (outside code, members as the app calls them).
package com.calverex.smart.home.sdk.api;

import com.calverex.smart.android.hardware.bean.HgwBean;

public interface IGwSearchListener {
    void onDevFind(HgwBean hgwBean);
}
