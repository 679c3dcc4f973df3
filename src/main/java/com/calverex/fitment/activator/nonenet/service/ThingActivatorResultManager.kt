/*
 * Singleton implementing the success-service interface; neither declares any members.
 */
package com.calverex.fitment.activator.nonenet.service

import com.calverex.fitment.activator.nonenet.service.api.IActivatorSuccessSerivce

object ThingActivatorResultManager : IActivatorSuccessSerivce {

}
