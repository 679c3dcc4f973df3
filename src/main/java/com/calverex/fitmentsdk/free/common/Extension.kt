/*
 * Converts an SDK DeviceBean into a FitmentDevice by passing its fields in order.
 */
package com.calverex.fitmentsdk.free.common

import com.calverex.fitmentsdk.free.api.bean.FitmentDevice
import com.calverex.smart.sdk.bean.DeviceBean

/**
 * A null productBean gives a null category and a capability of 0.
 */
public fun DeviceBean.toFitmentDevice(): FitmentDevice {
  return FitmentDevice(
          devId, meshId, nodeId, iconUrl, name, productBean?.category,
          productBean?.capability ?: 0, isBleMesh, isBleMeshWifi, isSigMesh,
          isBlueMesh, isOnline, time
  )
}
