/*
 * Base type that a registered service extends to provide both group APIs.
 */
package com.calverex.fitment.activator.dg.api

import com.calverex.smart.api.service.MicroService

abstract class ThingDeviceGroupActiveService : MicroService(), IThingDeviceGroupActive,
    IThingMeshGroupActive
