package com.zenlanex.smart.gzlminiapp.smart_api.wrapper

/**
 * Tools of the host.
 */
interface ToolsWrapper
