/*
 * Data class that pairs a sub-cluster id with its device ids; both may be null.
 */
package com.calverex.fitment.free.ui.bean

data class SubCluster(var subClusterId:String?, var deviceIds:List<String?>?)
