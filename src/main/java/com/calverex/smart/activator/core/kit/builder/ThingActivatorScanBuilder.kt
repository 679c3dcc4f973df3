/*
 * Collects scan settings through chained setters, each returning this same builder, for a scanner
 * to read back through the getters. Defaults are a 120000 ms timeout, an empty mutable scan-type
 * list, homeId 0 and null for the rest. Nothing checks values, so a zero or negative timeout or an
 * empty type list is passed on as given.
 */
package com.calverex.smart.activator.core.kit.builder

import android.content.Context
import com.calverex.smart.activator.core.kit.constant.ThingActivatorScanType

/**
 * What a scan looks for and for how long (milliseconds).
 */
class ThingActivatorScanBuilder {
    private var context: Context? = null
    /**
     * 120 * 1000L is 120000 ms, two minutes; ThingDeviceActiveBuilder's timeout, by contrast, is
     * in seconds.
     */
    private var timeout: Long = 120 * 1000L
    private var scanTypeList: MutableList<ThingActivatorScanType> = mutableListOf()
    private var devIdList: List<String>? = null
    private var gwId: String? = null
    private var homeId: Long = 0L
    private var productId: String? = null
    private var ssid: String? = null
    private var bssid: String? = null
    private var token: String? = null

    fun getContext() = context
    fun setContext(context: Context?) = apply { this.context = context }
    fun getTimeout() = timeout
    fun setTimeout(timeout: Long) = apply { this.timeout = timeout }
    fun getScanTypeList() = scanTypeList
    /**
     * Keeps the caller's list itself, not a copy, so later edits to that list change this scan's
     * types too.
     */
    fun setScanTypeList(list: MutableList<ThingActivatorScanType>) = apply { scanTypeList = list }
    fun getDevIdList() = devIdList
    fun setDevIdList(list: List<String>?) = apply { devIdList = list }
    fun getGwId() = gwId
    fun setGwId(gwId: String?) = apply { this.gwId = gwId }
    fun getHomeId() = homeId
    fun setHomeId(homeId: Long) = apply { this.homeId = homeId }
    fun getProductId() = productId
    fun setProductId(productId: String?) = apply { this.productId = productId }
    fun getSsid() = ssid
    fun setSsid(ssid: String?) = apply { this.ssid = ssid }
    fun getBssid() = bssid
    fun setBssid(bssid: String?) = apply { this.bssid = bssid }
    fun getToken() = token
    fun setToken(token: String?) = apply { this.token = token }
}
