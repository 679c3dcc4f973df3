/*
 * Checks that, with deviceFilterEnabled, the normal banner card reports itself visible only when
 * the device list service reports devices. A device data service is registered through
 * RedirectService, and its count is read from the test's local variable on each call. Raising
 * count between two identical SHOW events therefore flips the result from hidden to shown.
 */
package com.calverex.smart.common_card_api

import com.calverex.smart.api.service.MicroServiceManager
import com.calverex.smart.api.service.RedirectService
import com.calverex.smart.common_card_api.banner.BannerAdapterViewModel9
import com.calverex.smart.common_card_api.normal.bean.NormalCardBean
import com.calverex.smart.common_card_api.normal.bean.NormalCardState
import com.calverex.smart.device.list.api.service.AbsDeviceDataService
import com.calverex.smart.framework.config.ModuleRegistry
import com.calverex.smart.sdk.bean.DeviceBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BannerDeviceFilterTest {

    @Test
    fun whileFilteringTheCardShowsOnlyWhenTheDeviceListHasDevices() {
        ModuleRegistry.use(null)
        var count = 0
        val redirect: RedirectService = MicroServiceManager.getInstance().findServiceByInterface(RedirectService::class.java.name)
        // Only deviceCount carries a value in this registered service; getDeviceBean always
        // returns null and refresh does nothing.
        redirect.registerService(AbsDeviceDataService::class.java.name, object : AbsDeviceDataService() {
            override fun getDeviceDataApi() = object : DeviceDataApi {
                override fun deviceCount() = count
                override fun getDeviceBean(devId: String?): DeviceBean? = null
                override fun refresh() {}
            }
        })
        val shown = mutableListOf<Boolean>()
        val card = BannerAdapterViewModel9().apply {
            deviceFilterEnabled = true
            callback = object : IDataListCallback<IBannerData> {
                override fun onResult(data: List<IBannerData>, visible: Boolean) {
                    shown.add(visible)
                }
            }
        }
        val bean = NormalCardBean(NormalCardState.SHOW)
        card.onEvent(bean)
        // Same bean and same SHOW state both times; only the count changes, from 0 to 2, so the
        // second result differs solely because of the device filter.
        count = 2
        card.onEvent(bean)

        assertEquals(listOf(false, true), shown)
    }
}
