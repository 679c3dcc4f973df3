/*
 * Abstract home card micro service with an empty companion object for extensions.
 */
package com.calverex.smart.space.api.service

import com.calverex.smart.api.service.MicroService

abstract class AbsSpaceHomeCardService:MicroService() {

    companion object

}
