/*
 * Holds one menu row's optional drawable icon and string resource ids.
 */
package com.calverex.smart.fitment.ui.base.view.shapeAppearance

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class MenuBean(
    @DrawableRes val icon: Int?,
    @StringRes val string: Int?
)
