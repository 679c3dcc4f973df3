package com.calverex.smart.device.list.api.bean

import com.calverex.smart.device.list.api.bean.ui.HomeItemUIBean

/** One dp shown on a device card: the card and the dp's id. */
class SingleDp(val homeItemUIBean: HomeItemUIBean, val dpUiBean: String)
