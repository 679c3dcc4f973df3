package com.calverex.smart.space.api.bean

import java.io.Serializable

/**
 * A panel (device) of a space, as AbsSpaceService.listSpacePanels lists it.
 */
data class SpacePanelBean(
    var devId: String? = null,
    var name: String? = null,
    var roomId: String? = null,
    var iconUrl: String? = null
) : Serializable
