/*
 * Converts an ability model into an edit request; missing viewData leaves the code, text and icon
 * null.
 */
package com.calverex.smart.space.api.bean

import com.calverex.smart.space.api.model.AbilityUIModel

fun AbilityUIModel.toEditRequest() =
    SpaceAbilityEditRequest(
        instanceId,
        ViewDataCustomize(viewData?.viewCode, viewData?.text, viewData?.icon)
    )
