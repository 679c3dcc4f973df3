// Stand-in for the device SDK's BLEUpgradeBean (outside code, members as the app calls them): a mesh device's upgrade info, an UpgradeInfoBean as in the SDK.
package com.calverex.smart.android.blemesh.bean;

import com.calverex.smart.android.device.bean.UpgradeInfoBean;

public class BLEUpgradeBean extends UpgradeInfoBean {
}
