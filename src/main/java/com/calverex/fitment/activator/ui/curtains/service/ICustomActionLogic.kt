package com.calverex.fitment.activator.ui.curtains.service

/**
 * Marker for services that provide custom activation logic.
 */
interface ICustomActionLogic {

}
