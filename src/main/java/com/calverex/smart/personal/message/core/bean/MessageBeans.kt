package com.calverex.smart.personal.message.core.bean

/** The home a device or a scene belongs to. */
class FamilyGroupBean {
    var gid: Long = 0
    var name: String? = null
}

/** A device that can push LINE notifications. */
class LinePushDeviceBean {
    var devId: String? = null
    var name: String? = null
    var icon: String? = null
}
