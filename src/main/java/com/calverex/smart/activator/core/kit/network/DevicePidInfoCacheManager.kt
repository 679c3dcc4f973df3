/*
 * Keeps product info and extra device info in process-wide in-memory maps with no size limit.
 * Entries last for the life of the process, and a new put with the same key replaces the old
 * value.
 */
package com.calverex.smart.activator.core.kit.network

import android.text.TextUtils
import com.calverex.smart.activator.core.kit.bean.SuccessDeviceMoreInfoBean
import com.calverex.smart.home.sdk.bean.ConfigProductInfoBean

object DevicePidInfoCacheManager {
    private val productInfoCache = LinkedHashMap<String, ConfigProductInfoBean>()
    private val moreInfoCache = LinkedHashMap<String, SuccessDeviceMoreInfoBean>()
    fun getProductInfo(pid: String?): ConfigProductInfoBean? {
        if (TextUtils.isEmpty(pid)) {
            return null
        }

        return productInfoCache[pid]
    }

    /**
     * The key is the pid followed by the flag text, for example p1true or p1false, so each flag
     * value has its own entry.
     */
    fun getDeviceMoreInfo(
        pid: String,
        moreConfigFlag: Boolean
    ) : SuccessDeviceMoreInfoBean?{
        return moreInfoCache[pid + moreConfigFlag]
    }

    /**
     * The key is built differently by prefix: pid abc is stored as abc, while pid key1 with
     * deviceMac m9 is stored as key1m9. An empty or null pid stores nothing.
     */
    fun putProductInfo(pid: String?, deviceMac: String?, productInfo: ConfigProductInfoBean) {
        if (TextUtils.isEmpty(pid)) {
            return
        }
        // use mac address to create the key when product id starts with key.
        var key = pid!!
        if (key.startsWith("key")) {
            key = "$key$deviceMac"
        }
        productInfoCache[key] = productInfo
    }
}
