package com.zenlanex.smart.gzlminiapp.core.bean

/**
 * app-service.json of a mini-app package: the scripts the service layer loads.
 */
class GZLServiceConfig {
    var scripts: List<String>? = null
}
