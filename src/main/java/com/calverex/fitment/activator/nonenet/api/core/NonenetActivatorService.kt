/*
 * Activation contract as a MicroService; subclasses must implement both activation methods.
 */
package com.calverex.fitment.activator.nonenet.api.core

import com.calverex.smart.api.service.MicroService

abstract class NonenetActivatorService : MicroService(), INonenetActivator
