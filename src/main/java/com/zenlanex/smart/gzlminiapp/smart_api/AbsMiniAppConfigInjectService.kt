/*
 * Declares a microservice contract whose subclasses must supply the MiniAppConfig; no default
 * config is provided here.
 */
package com.zenlanex.smart.gzlminiapp.smart_api

import com.calverex.smart.api.service.MicroService

abstract class AbsMiniAppConfigInjectService: MicroService() {
    /**
     * 获取MiniApp配置
     */
    abstract fun getMiniAppConfig(): MiniAppConfig
}
