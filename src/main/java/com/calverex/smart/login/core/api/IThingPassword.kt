package com.calverex.smart.login.core.api

import com.calverex.smart.login.skt.api.IThingPasswordApi

/**
 *
 * <p>
 * 用于密码相关操作
 * </p>
 */
interface IThingPassword : IThingPasswordApi
