/*
 * Subclasses Business with an empty body and defines no requests of its own.
 */
package com.calverex.smart.personal.core.business

import com.calverex.smart.android.network.Business

class ServiceBusiness : Business() {

}
