package com.calverex.smart.privatecloud.plug.api

/**
 * Whether the app runs against a private cloud: 0 public, 1 or 2 a private deployment.
 */
interface IPlugPrivateCloud {
    fun getPrivateCloudType(): Int
}
