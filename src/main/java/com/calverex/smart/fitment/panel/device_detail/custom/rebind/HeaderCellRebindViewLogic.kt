/*
 * Rebinds the header cell during the fitment scene and hides its arrow. The device icon comes from
 * a cached URL looked up by the scene's icon key. If there is no URL, it falls back to a bundled
 * resource chosen by product number. Outside the scene nothing changes.
 */
package com.calverex.smart.fitment.panel.device_detail.custom.rebind

import android.view.View
import com.facebook.drawee.view.SimpleDraweeView
import com.calverex.fitment.sdk.nonenet.util.DeviceIconCache
import com.calverex.fitment.sdk.nonenet.util.ImageUtil
import com.calverex.smart.fitment.device_detail.R
import com.calverex.smart.fitment.panel.device_detail.FitmentSceneObserver

class HeaderCellRebindViewLogic : AbsRebindViewLogic("header") {

    override fun bindView(view: View) {
        if (FitmentSceneObserver.isInFitmentScene()) {
            val icon = view.findViewById<SimpleDraweeView>(R.id.iv_device_icon)
            // A null or empty icon key skips the cache and goes straight to the product-number
            // resource.
            if (FitmentSceneObserver.getIconKey()?.isNotEmpty() == true) {
                val iconUrl = DeviceIconCache.getInstance()
                    .getIcon(FitmentSceneObserver.getIconKey())

                if (iconUrl?.isNotEmpty() == true) {
                    icon.setImageURI(iconUrl)
                } else {
                    val productNo = FitmentSceneObserver.getProductNo()
                    // With no product number the icon keeps whatever image it already had.
                    if (productNo != null) {
                        icon.setImageResource(ImageUtil.getDeviceIconRes(productNo))
                    }
                }
            } else {
                val productNo = FitmentSceneObserver.getProductNo()
                if (productNo != null) {
                    icon.setImageResource(ImageUtil.getDeviceIconRes(productNo))
                }
            }

            // 隐藏箭头
            val imgArrow = view.findViewById<View>(R.id.iv_arrow)
            // INVISIBLE, not GONE, so the arrow still takes up its layout space.
            imgArrow.visibility = View.INVISIBLE

            view.setOnClickListener {
                handleClick(it)
            }
        }
    }

    private fun handleClick(view: View) {
    }
}
