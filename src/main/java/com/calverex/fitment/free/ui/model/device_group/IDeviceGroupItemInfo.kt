/*
 * Display data that a device-group list item reads for each entity id (name, icon, location and
 * online state), plus a default icon.
 */
package com.calverex.fitment.free.ui.model.device_group

import androidx.annotation.DrawableRes

public interface IDeviceGroupItemInfo {

    @DrawableRes
    fun getDefaultIconRes(): Int

    fun getDeviceName(entityId: String): String

    fun getIconUrl(entityId: String): String?

    fun getLocationName(entityId: String): String

    fun isOnline(entityId: String): Boolean

}
