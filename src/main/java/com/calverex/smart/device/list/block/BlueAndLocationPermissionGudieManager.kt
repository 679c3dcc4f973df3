package com.calverex.smart.device.list.block

/** The Bluetooth and location permission guide: the gateway whose panel waits for the permissions. */
class BlueAndLocationPermissionGudieManager private constructor() {
    private var gatewayId: String? = null

    fun getGatewayId(): String? = gatewayId

    fun setGatewayId(id: String?) {
        gatewayId = id
    }

    companion object {
        private val instance = BlueAndLocationPermissionGudieManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
