/*
 * Implements IPersonalServiceCore and holds one ServiceBusiness, created with each instance;
 * nothing here calls it.
 */
package com.calverex.smart.personal.core

import com.calverex.smart.personal.core.api.IPersonalServiceCore
import com.calverex.smart.personal.core.business.ServiceBusiness

class PersonalServiceCoreImpl : IPersonalServiceCore {
    private val serviceBusiness = ServiceBusiness()
}
