/*
 * Checks SearchDeviceListAdapter and its BottomLayoutInflater bar. Found devices sit under a
 * normal title, an activated one moves under a success title, and a repeated unique id adds no
 * row. startProcessing gives rows a countdown which, once a row is bound, raises the device's
 * process toward 1000 tick by tick. The tests watch the countdown stop at its time, follow a
 * rebound holder, and stop when the fragment is removed, polling real time with sleeps.
 */
package com.calverex.smart.activator.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.calverex.smart.activator.core.kit.bean.ThingActivatorScanDeviceBean
import com.calverex.smart.activator.search.result.bean.ThingDisplayActiveBean
import com.calverex.smart.activator.search.result.bean.ThingDisplayActiveBean.DeviceItemType
import com.calverex.smart.activator.search.result.ui.adapter.SearchDeviceListAdapter
import com.calverex.smart.activator.search.result.widget.BottomLayoutInflater
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchDeviceListTest {

    @Test
    fun foundDevicesListUnderTheirTitleAndAnActivatedOneMovesUnderTheAddedTitle() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = Fragment()
        // The fragment is added with a tag and no container; this test only reads the list.
        activity.supportFragmentManager.beginTransaction().add(fragment, "found").commitNow()
        val adapter = SearchDeviceListAdapter(fragment)
        val lamp = ThingDisplayActiveBean(scanDeviceBean = ThingActivatorScanDeviceBean(uniqueId = "mac-1", productName = "Lamp"))
        val plug = ThingDisplayActiveBean(scanDeviceBean = ThingActivatorScanDeviceBean(uniqueId = "mac-2", productName = "Plug"))
        adapter.addDevice(lamp)
        adapter.addDevice(plug)
        // A second bean with unique id mac-2 still leaves a single mac-2 row, as the later checks
        // show.
        adapter.addDevice(ThingDisplayActiveBean(scanDeviceBean = ThingActivatorScanDeviceBean(uniqueId = "mac-2")))

        val bar = BottomLayoutInflater(activity, FrameLayout(activity)) {}.also { it.adapter = adapter }
        bar.toggleSelection()
        // Two devices, not three: the repeated mac-2 was not added.
        assertEquals("2", bar.viewBinding.tvCount.text.toString())
        // Moves lamp, so the list becomes success title, lamp, normal title, plug.
        adapter.onDeviceSuccess(lamp)

        assertEquals(listOf(DeviceItemType.SUCCESS_TITLE_ITEM_TYPE, DeviceItemType.NORMAL_ITEM_TYPE,
            DeviceItemType.NORMAL_TITLE_ITEM_TYPE, DeviceItemType.NORMAL_ITEM_TYPE), adapter.deviceList.map { it.deviceItemType })
        assertEquals(listOf("mac-1", "mac-2"), adapter.deviceList.filter { it.deviceItemType == DeviceItemType.NORMAL_ITEM_TYPE }.map { it.uniqueId })
        // After lamp's success, plug is the only waiting device that is still addible.
        assertEquals(listOf(plug), bar.getWaitingDevices().filter { it.isAddible })
    }

    @Test
    fun aProcessingRowStopsCountingWhenItsTimeIsUp() {
        val (activity, _, adapter) = adapterOnAFragment()
        val lamp = ThingDisplayActiveBean(scanDeviceBean = ThingActivatorScanDeviceBean(uniqueId = "mac-1", productName = "Lamp"))
        adapter.addDevice(lamp)
        // A time of 2 gives 1000 / 2 = 500 per tick, so two ticks a second apart reach 1000.
        adapter.startProcessing(listOf(lamp), 2)
        val row = adapter.deviceList.indexOf(lamp)
        // Binding the row to a holder is what starts its counting.
        adapter.onBindViewHolder(adapter.onCreateViewHolder(FrameLayout(activity), adapter.getItemViewType(row)), row)

        // Two ticks a second apart fill a 2 s time; a third, one more second on, must not come.
        val deadline = System.currentTimeMillis() + 10000
        while (lamp.process < 1000f && System.currentTimeMillis() < deadline) Thread.sleep(50)
        // Sleeping 1.5 s past the full value leaves room for a third tick, yet process must still
        // be 1000.
        Thread.sleep(1500)
        assertEquals(1000f, lamp.process)
    }

    @Test
    fun aHolderShowingOneProcessingDeviceStartsCountingForTheNextItIsBoundTo() {
        val (activity, _, adapter) = adapterOnAFragment()
        val lamp = ThingDisplayActiveBean(scanDeviceBean = ThingActivatorScanDeviceBean(uniqueId = "mac-1", productName = "Lamp"))
        val plug = ThingDisplayActiveBean(scanDeviceBean = ThingActivatorScanDeviceBean(uniqueId = "mac-2", productName = "Plug"))
        adapter.addDevice(lamp)
        adapter.addDevice(plug)
        adapter.startProcessing(listOf(lamp, plug), 2)
        // One holder is bound to lamp and then rebound to plug.
        val holder = adapter.onCreateViewHolder(FrameLayout(activity), DeviceItemType.NORMAL_ITEM_TYPE.itemType)
        adapter.onBindViewHolder(holder, adapter.deviceList.indexOf(lamp))
        adapter.onBindViewHolder(holder, adapter.deviceList.indexOf(plug))

        val deadline = System.currentTimeMillis() + 3000
        while (plug.process == 0f && System.currentTimeMillis() < deadline) Thread.sleep(50)
        // One tick of a 2-second time: 1000 / 2 = 500.
        assertEquals(500f, plug.process)
    }

    @Test
    fun aProcessingRowStopsCountingWhenItsFragmentIsDestroyed() {
        val (activity, fragment, adapter) = adapterOnAFragment()
        val lamp = ThingDisplayActiveBean(scanDeviceBean = ThingActivatorScanDeviceBean(uniqueId = "mac-1", productName = "Lamp"))
        adapter.addDevice(lamp)
        // A time of 100 gives 1000 / 100 = 10 per tick.
        adapter.startProcessing(listOf(lamp), 100)
        val row = adapter.deviceList.indexOf(lamp)
        adapter.onBindViewHolder(adapter.onCreateViewHolder(FrameLayout(activity), adapter.getItemViewType(row)), row)

        val deadline = System.currentTimeMillis() + 3000
        while (lamp.process == 0f && System.currentTimeMillis() < deadline) Thread.sleep(50)
        // Removed right after the first tick; 1.5 s later process must still be 10.
        activity.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
        Thread.sleep(1500)
        assertEquals(10f, lamp.process)
    }

    /**
     * The fragment is placed in the activity's content view, so unlike the tagged one it creates a
     * view.
     */
    private fun adapterOnAFragment(): Triple<FragmentActivity, RowsFragment, SearchDeviceListAdapter> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = RowsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return Triple(activity, fragment, SearchDeviceListAdapter(fragment))
    }

    /**
     * Returns a bare FrameLayout as its view so the fragment can sit in a container.
     */
    class RowsFragment : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?) = FrameLayout(inflater.context)
    }
}
