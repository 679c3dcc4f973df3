package com.zenlanex.smart.gzlminiapp.smart_api

import com.zenlanex.smart.gzlminiapp.smart_api.wrapper.ConfigCenterWrapper
import com.zenlanex.smart.gzlminiapp.smart_api.wrapper.DeviceCoreWrapper
import com.zenlanex.smart.gzlminiapp.smart_api.wrapper.DomainServiceWrapper
import com.zenlanex.smart.gzlminiapp.smart_api.wrapper.EnvSettingWrapper
import com.zenlanex.smart.gzlminiapp.smart_api.wrapper.EventLogReportWrapper
import com.zenlanex.smart.gzlminiapp.smart_api.wrapper.MMKVWrapper
import com.zenlanex.smart.gzlminiapp.smart_api.wrapper.MarketingBoothWrapper
import com.zenlanex.smart.gzlminiapp.smart_api.wrapper.NetworkHighWayWrapper
import com.zenlanex.smart.gzlminiapp.smart_api.wrapper.NetworkWrapper
import com.zenlanex.smart.gzlminiapp.smart_api.wrapper.RouterWrapper
import com.zenlanex.smart.gzlminiapp.smart_api.wrapper.ThemeWrapper
import com.zenlanex.smart.gzlminiapp.smart_api.wrapper.ToolsWrapper
import com.zenlanex.smart.gzlminiapp.smart_api.wrapper.UserWrapper

/**
 * Single entry point that exposes all wrapper interfaces; every member uses the interfaces' default implementations.
 */
object GZLWrapper : DeviceCoreWrapper,
    DomainServiceWrapper,
    EnvSettingWrapper,
    EventLogReportWrapper,
    MarketingBoothWrapper,
    MMKVWrapper,
    NetworkHighWayWrapper,
    NetworkWrapper,
    RouterWrapper,
    ThemeWrapper,
    ToolsWrapper,
    UserWrapper,
    ConfigCenterWrapper {
}
