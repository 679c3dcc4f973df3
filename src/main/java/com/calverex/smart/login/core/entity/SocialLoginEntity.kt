package com.calverex.smart.login.core.entity

/**
 * <p>
 * 第三方登录实体类
 * </p>
 */
open class SocialLoginEntity
