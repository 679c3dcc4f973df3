/*
 * Mutable holder for a cluster's name, ids and device ids. Only clusterId may be null.
 */
package com.calverex.fitment.free.ui.bean

import java.util.ArrayList

class DeviceClusterSaveBean {

    var vtClusterId = ""
    var deviceIds = ArrayList<String>()
    var clusterName = ""
    var clusterId:String? = null
}
