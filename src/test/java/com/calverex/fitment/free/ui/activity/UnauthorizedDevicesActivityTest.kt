package com.calverex.fitment.free.ui.activity

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calverex.fitment.free.R
import com.calverex.standin.CloudServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class UnauthorizedDevicesActivityTest {

    @Test
    fun theTaskDevicesWhoseAuthorizationFailedAreListed() {
        CloudServer.get().openSession("standin-sid-1")
        val intent = Intent().putExtra("BUNDLE_KEY_TASK_ID", "task-2001").putExtra("BUNDLE_KEY_RECORD_ID", "rec-2001")
        val activity = Robolectric.buildActivity(UnauthorizedDevicesActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()

        val sent = CloudServer.get().sent().last { it.apiName == "thing.industry.construction.sdk.device.access.control" }
        assertEquals("task-2001", sent.postData["taskId"])
        val list = activity.findViewById<RecyclerView>(R.id.rv_devices)
        assertEquals(2, list.adapter!!.itemCount)
        val row = list.adapter!!.createViewHolder(list, list.adapter!!.getItemViewType(1))
        @Suppress("UNCHECKED_CAST")
        (list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).bindViewHolder(row, 1)
        assertEquals("Door lock", row.itemView.findViewById<TextView>(R.id.f1).text.toString())
    }
}
