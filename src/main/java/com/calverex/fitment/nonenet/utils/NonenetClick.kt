/*
 * Opens a device's offline panel through the URL router, passing its devId and meshId.
 */
package com.calverex.fitment.nonenet.utils

import android.content.Context
import android.os.Bundle
import com.calverex.fitment.sdk.api.nonenet.bean.FDeviceBean
import com.calverex.smart.api.router.UrlRouter

object NonenetClickKt {
    /**
     * 打开离线面板
     * @param fDevice FDeviceBean?
     */
    fun openLocalPanel(context: Context, fDevice: FDeviceBean?) {
        // Nothing happens when the device or its deviceBean is null.
        val fDeviceBean = fDevice?.takeIf { it.deviceBean != null }

        if (fDeviceBean != null) {
            // The bundle is built once and shared by both routes.
            val bundle = Bundle().apply {
                putString(
                    "devId",
                    fDeviceBean.deviceBean.devId
                )
                putString(
                    "meshId",
                    fDeviceBean.deviceBean.meshId
                )
            }
            // A shieldPanel equal to 1 routes to local_panel_more; any other value, or no product
            // config, routes to local_panel.
            if (fDeviceBean.productConfigBean != null && fDeviceBean.productConfigBean.shieldPanel == 1) {
                UrlRouter.execute(
                    UrlRouter.makeBuilder(context, "local_panel_more")
                        .putExtras(bundle)
                )
            } else {
                UrlRouter.execute(
                    UrlRouter.makeBuilder(context, "local_panel")
                        .putExtras(bundle)
                )
            }
        }
    }
}
