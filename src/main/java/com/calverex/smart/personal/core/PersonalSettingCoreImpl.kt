/*
 * Implements IPersonalSettingCore; its DebugLangBusiness is built lazily, and nothing in this
 * class accesses it.
 */
package com.calverex.smart.personal.core

import com.calverex.smart.personal.core.api.IPersonalSettingCore

class PersonalSettingCoreImpl : IPersonalSettingCore {
    private val debugLangBusiness : DebugLangBusiness by lazy {
        DebugLangBusiness()
    }
}
