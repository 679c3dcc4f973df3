/*
 * Renders the room tag and room video device fragments inside one AppCompat activity and reads the
 * checked state of their list rows. It then drives RoomVideoDevicePresenter's save through a view
 * that records its calls. Each test runs with a CloudServer session opened before it and closed
 * after it. The saved device ids show up in three places: in the view's loading, loaded and back
 * events, in the activity-scoped RoomSettingViewModel, and in the last request CloudServer
 * received.
 */
package com.calverex.smart.family

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.calverex.smart.family.main.view.R
import com.calverex.smart.family.room.bean.RoomVideoDevBean
import com.calverex.smart.family.room.fragment.RoomSettingRoomTagUpdateFragment
import com.calverex.smart.family.room.fragment.RoomSettingVideoManagerFragment
import com.calverex.smart.family.room.iview.IRoomSettingVideoDeviceFragment
import com.calverex.smart.family.room.presenter.RoomVideoDevicePresenter
import com.calverex.smart.family.room.viewmodel.RoomSettingViewModel
import com.calverex.standin.CloudServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RoomSettingPagesTest {

    /**
     * The theme is set after create but before start, so fragment views added later inflate under
     * an AppCompat theme; every fragment a test shows is added to this one activity.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
        .create().also { it.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light) }
        .start().resume().get()

    @Before
    fun signIn() {
        CloudServer.get().openSession("standin-sid-1")
    }

    @After
    fun signOut() {
        CloudServer.get().closeSession()
    }

    private fun show(fragment: Fragment, args: Bundle): List<CompoundButton> {
        fragment.arguments = args
        // commitNow attaches the fragment synchronously, and the idle that follows lets its posted
        // loading finish before the list is read.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val list = fragment.requireView().findViewById<RecyclerView>(
            if (fragment is RoomSettingRoomTagUpdateFragment) R.id.rv_room_tag else R.id.rv_video_device)!!
        // measure(0, 0) passes UNSPECIFIED for both sides; the layout at 1080 by 1920 then gives
        // the RecyclerView room to create its rows, since it has no children before layout.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        // Only attached children are returned, and any row that is not a CompoundButton is
        // dropped, so the tests see one entry per checkable row on screen.
        return (0 until list.childCount).mapNotNull { list.getChildAt(it) as? CompoundButton }
    }

    @Test
    fun theTagPageListsTheHomesTagsWithTheRoomsTagChosen() {
        val rows = show(RoomSettingRoomTagUpdateFragment(), Bundle().apply {
            putLong("roomId", 11L)
            // roomTagId 2 selects the second of the home's three tags, Meeting room, as the
            // expected list shows.
            putLong("roomTagId", 2L)
        })
        assertEquals(listOf("Office" to false, "Meeting room" to true, "Corridor" to false),
            rows.map { it.text.toString() to it.isChecked })
    }

    @Test
    fun theVideoPageChoosesTheBoundDevicesOrElseTheFirst() {
        val bound = show(RoomSettingVideoManagerFragment(), Bundle().apply {
            putLong("roomId", 11L)
            putString("selectDevList", "dev-cam-2")
        })
        // With dev-cam-2 bound the second row is checked; room 12, given no selectDevList, falls
        // back to checking the first row.
        assertEquals(listOf(false, true), bound.map { it.isChecked })
        val none = show(RoomSettingVideoManagerFragment(), Bundle().apply { putLong("roomId", 12L) })
        assertEquals(listOf(true, false), none.map { it.isChecked })
    }

    @Test
    fun savingTheChosenDevicesTellsTheRoomPageAndLeaves() {
        // Scoped to the activity, so the value the presenter writes is the same one read back
        // below.
        val viewModel = ViewModelProvider(activity)[RoomSettingViewModel::class.java]
        val events = mutableListOf<String>()
        val view = object : IRoomSettingVideoDeviceFragment {
            override fun showVideoDevices(devlist: List<RoomVideoDevBean>) {}
            override fun goBack() { events.add("back") }
            override fun showLoadingDialog() { events.add("loading") }
            override fun hideLoadingDialog() { events.add("loaded") }
            override fun showError(err: String) { events.add("error $err") }
        }
        val chosen = RoomVideoDevBean().apply { devId = "dev-cam-2"; isChecked = true }
        RoomVideoDevicePresenter(Fragment(), view, viewModel).saveVideoDevices(11L, listOf(chosen))
        shadowOf(Looper.getMainLooper()).idle()

        // The order shows the loading dialog opens before the request and closes before goBack is
        // called.
        assertEquals(listOf("loading", "loaded", "back"), events)
        assertEquals(listOf("dev-cam-2"), viewModel.videoDevIds.value)
        assertEquals("dev-cam-2", CloudServer.get().sent().last().postData["devIds"])
    }
}
