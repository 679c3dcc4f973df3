/*
 * Declares an empty abstract base for logout services on top of MicroService.
 */
package com.calverex.smart.personal.logout.api

import com.calverex.smart.api.service.MicroService

abstract class AbsLogoutService : MicroService() {
}
