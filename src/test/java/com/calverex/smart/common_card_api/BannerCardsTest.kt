/*
 * Feeds card beans into two banner view models and records every callback they make as a
 * data-and-visibility pair. A bean whose state is SHOW is delivered as visible, while NONE or HIDE
 * is delivered as not visible. A gateway bean sent to the energy model produces no callback at
 * all, which is why four events yield three pairs.
 */
package com.calverex.smart.common_card_api

import com.calverex.smart.common_card_api.banner.BannerAdapterViewModel12
import com.calverex.smart.common_card_api.banner.BannerAdapterViewModel3
import com.calverex.smart.common_card_api.energy.bean.EnergyCardBean
import com.calverex.smart.common_card_api.energy.bean.EnergyState
import com.calverex.smart.common_card_api.gateway.bean.GateWayCardBean
import com.calverex.smart.common_card_api.gateway.bean.GateWayCardStatus
import org.junit.Assert.assertEquals
import org.junit.Test

class BannerCardsTest {

    private val shown = mutableListOf<Pair<List<IBannerData>, Boolean>>()
    private val callback = object : IDataListCallback<IBannerData> {
        override fun onResult(data: List<IBannerData>, visible: Boolean) {
            shown.add(data to visible)
        }
    }

    @Test
    fun aCardShowsItsBeanUnlessItsStateHidesIt() {
        val energy = BannerAdapterViewModel3().also { it.callback = callback }
        val shownEnergy = EnergyCardBean(EnergyState.SHOW)
        energy.onEvent(shownEnergy)
        energy.onEvent(EnergyCardBean(EnergyState.NONE))
        energy.onEvent(GateWayCardBean(GateWayCardStatus.SHOW))
        val gateway = BannerAdapterViewModel12().also { it.callback = callback }
        gateway.onEvent(GateWayCardBean(GateWayCardStatus.HIDE))

        // The expected beans are new instances, so the comparison relies on the beans being equal
        // by value, not by identity.
        assertEquals(listOf(listOf<IBannerData>(shownEnergy) to true,
            listOf<IBannerData>(EnergyCardBean(EnergyState.NONE)) to false,
            listOf<IBannerData>(GateWayCardBean(GateWayCardStatus.HIDE)) to false), shown)
    }
}
