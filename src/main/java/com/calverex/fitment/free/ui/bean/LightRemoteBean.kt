/*
 * Links a remote device to a cluster and its sub-clusters; linkageRuleType defaults to 7.
 */
package com.calverex.fitment.free.ui.bean

import java.util.ArrayList

class LightRemoteBean {

    var vtClusterId = ""
    var subClusters:MutableList<SubCluster> = ArrayList()
    var remoteDeviceId = ""
    var linkageRuleType:Int = 7
}
