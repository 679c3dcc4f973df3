/*
 * Entry point for login SDK capabilities. Each createQrCodeLogin call builds a new
 * ThingQRCodeLoginImpl, which resolves its backing service when it is constructed.
 */
package com.calverex.smart.login.core

import com.calverex.smart.login.core.api.IThingQRCodeLogin
import com.calverex.smart.login.core.impl.ThingQRCodeLoginImpl

/**
 * <p>
 * 用于获取登录 sdk 的功能能力，如二维码登录
 * </p>
 *
 */
object ThingLoginCore {

    /**
     * 二维码登录能力
     */
    @JvmStatic
    fun createQrCodeLogin(): IThingQRCodeLogin {
        return ThingQRCodeLoginImpl()
    }
}
