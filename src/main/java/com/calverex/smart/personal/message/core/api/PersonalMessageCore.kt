/*
 * A singleton that forwards every IThingSmartMessageCore call to one ThingSmartMessageImpl,
 * created when the object is first initialised. It also offers @JvmStatic factories, callable from
 * Java as static methods, that build a new push, setting or message core on each call.
 */
package com.calverex.smart.personal.message.core.api

import com.calverex.smart.personal.message.core.config.ThingSmartMessageImpl
import com.calverex.smart.personal.message.core.config.ThingSmartMessagePushImpl
import com.calverex.smart.personal.message.core.config.ThingSmartMessageSettingImpl
import kotlin.jvm.JvmStatic

object PersonalMessageCore : IThingSmartMessageCore by ThingSmartMessageImpl() {

    @JvmStatic
    fun createMessagePushCore(): IThingSmartMessagePushCore {
        return ThingSmartMessagePushImpl()
    }

    @JvmStatic
    fun createMessageSettingCore(): IThingSmartMessageSettingCore {
        return ThingSmartMessageSettingImpl()
    }

    @JvmStatic
    fun createMessageCore(): IThingSmartMessageCore {
        return ThingSmartMessageImpl()
    }
}
