package com.calverex.device.tiny.business.plug.api.bean

/** A third-party control a device offers (a voice assistant, say): its page and the device attribute bit it needs. */
class ThirdControlBean {
    var id: Int = 0
    var attributeKey: String? = null
    var attributeSign: Int = 0
    var icon: String? = null
    var widgetUrl: String? = null
    var remark: String? = null
    var url: String? = null
    var group: String? = null
}
