package com.zenlanex.smart.gzlminiapp.core.resource

/**
 * The texts of a mini-app (type null) or of a device/group panel (type: its id): where they are
 * stored and their JSON.
 */
class I18nResource(
    val path: String?,
    val data: String?,
    val type: String?,
)
