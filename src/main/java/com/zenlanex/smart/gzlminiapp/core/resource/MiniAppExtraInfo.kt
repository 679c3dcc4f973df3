/*
 * Wraps one extra value for a mini app launch as a string: a device id, a group id or an entry
 * code, where the device and group kinds form the panel subset.
 */
package com.zenlanex.smart.gzlminiapp.core.resource

sealed interface MiniAppExtraInfo {

    fun getExtraValue(): String?

    sealed interface PanelExtra : MiniAppExtraInfo

    class DeviceExtra(val deviceId: String) : PanelExtra {
        override fun getExtraValue(): String = deviceId
    }

    class GroupExtra(val groupId: Long) : PanelExtra {
        /**
         * Converted once at construction, so 42L always yields "42" from getExtraValue.
         */
        private val groupIdString: String = groupId.toString()

        override fun getExtraValue(): String = groupIdString
    }

    /** 入口代码 */
    class EntryCodeExtra(private val entryCode: String) : MiniAppExtraInfo {
        override fun getExtraValue(): String = entryCode
    }

}
