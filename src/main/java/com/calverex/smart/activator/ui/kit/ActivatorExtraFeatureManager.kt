package com.calverex.smart.activator.ui.kit

import com.calverex.smart.thingpackconfig.PackConfig

/** The activation features the app's package turns on: editing an added device, and the extra ones. */
object ActivatorExtraFeatureManager {
    @JvmStatic
    fun hasEditFeature() = PackConfig.getBoolean("activator_edit_feature", false)

    @JvmStatic
    fun hasExtraFeature() = PackConfig.getBoolean("activator_extra_feature", false)
}
