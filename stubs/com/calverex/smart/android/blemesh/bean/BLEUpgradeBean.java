// Stand-in for the device SDK's BLEUpgradeBean (outside code, members as the app calls them): a mesh firmware upgrade, an UpgradeInfoBean with its file.
package com.calverex.smart.android.blemesh.bean;

import com.calverex.smart.android.device.bean.UpgradeInfoBean;

public class BLEUpgradeBean extends UpgradeInfoBean {
}
