package com.calverex.smart.device.list.api.bean.ui

/** One device card of the home list: its device (or group) id and name. */
open class HomeItemUIBean(val id: String?, val name: String?)
