package com.zenlanex.smart.gzlminiapp.core.resource

/** 小程序包资源 */
class MiniAppPackage constructor(
    private val packageDir: String,
)
