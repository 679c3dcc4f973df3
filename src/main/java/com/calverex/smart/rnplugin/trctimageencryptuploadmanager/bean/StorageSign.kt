package com.calverex.smart.rnplugin.trctimageencryptuploadmanager.bean

/** Where the cloud takes one file: the signed upload address and the file's key in the cloud. */
class StorageSign {
    var url: String? = null
    var cloudKey: String? = null
}
