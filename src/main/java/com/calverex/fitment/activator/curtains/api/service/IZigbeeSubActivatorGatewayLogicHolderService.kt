/*
 * Abstract base joining MicroService with the IZigbeeSubActivatorGatewayLogicHolder contract; it
 * declares no members of its own.
 */
package com.calverex.fitment.activator.curtains.api.service

import com.calverex.fitment.activator.curtains.api.core.IZigbeeSubActivatorGatewayLogicHolder
import com.calverex.smart.api.service.MicroService

abstract class IZigbeeSubActivatorGatewayLogicHolderService: MicroService(), IZigbeeSubActivatorGatewayLogicHolder
