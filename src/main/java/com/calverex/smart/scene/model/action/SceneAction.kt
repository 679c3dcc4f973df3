package com.calverex.smart.scene.model.action

import java.io.Serializable

/**
 * An action of a scene: its executor and the entity (device, scene...) it acts on.
 */
data class SceneAction(
    var id: String? = null,
    var actionExecutor: String? = null,
    var entityId: String? = null,
    var executorProperty: Map<String, Any?>? = null,
    var extraProperty: Map<String, Any?>? = null
) : Serializable {

    /**
     * Whether the action sets a device through its standard (code based) functions.
     */
    fun validateStandardSceneInfo(): Boolean =
        extraProperty?.get("isStandard") == true
}
