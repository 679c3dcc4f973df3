/*
 * Abstract service with MicroService and both plugin interfaces as its only contents.
 */
package com.calverex.fitment.activator.ui.curtains.api

abstract class ActivatorHomeEntranceService:AbsMesosphereLaunchAndQuitPlugin()
