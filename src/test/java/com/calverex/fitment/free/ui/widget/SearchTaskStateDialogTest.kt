/*
 * Opens SearchTaskStateDialog on a Robolectric activity with three room records, two of them in
 * status 2, and checks what the confirm listener receives. Choosing the row whose text is the name
 * of status 3 narrows the list to that one room. Choosing nothing passes all three records on.
 */
package com.calverex.fitment.free.ui.widget

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calverex.fitment.free.R
import com.calverex.fitmentsdk.free.api.bean.TaskRecord
import com.calverex.fitmentsdk.free.api.utli.TaskStateName
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchTaskStateDialogTest {

    private fun record(room: String, status: Int) = TaskRecord().apply { roomName = room; this.status = status }

    private fun openDialog(): Pair<SearchTaskStateDialog, Array<List<TaskRecord>?>> {
        val dialog = SearchTaskStateDialog(Robolectric.buildActivity(Activity::class.java).setup().get())
        dialog.setTaskRecords(listOf(record("Room 401", 2), record("Room 402", 3), record("Room 403", 2)))
        dialog.refreshView()
        // The listener's list is caught in a one-slot array so the tests can read it after the
        // click.
        val result = arrayOfNulls<List<TaskRecord>>(1)
        dialog.setOnConfirmListener { result[0] = it }
        dialog.show()
        return dialog to result
    }

    @Test
    fun confirmingWithAStateChosenKeepsOnlyTheRoomsInThatState() {
        val (dialog, result) = openDialog()
        val list = dialog.findViewById<RecyclerView>(R.id.w0)
        val adapter = list.adapter!!
        // Three records share only two statuses, so the list has two rows, one for each distinct
        // status.
        assertEquals(2, adapter.itemCount)
        for (i in 0 until adapter.itemCount) {
            // Each row is created and bound by hand for its position, so its text can be read
            // without laying out the list.
            val row = adapter.createViewHolder(list, 0)
            @Suppress("UNCHECKED_CAST")
            (adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).bindViewHolder(row, i)
            val name = row.itemView.findViewById<TextView>(R.id.N0)
            if (name.text == TaskStateName.getTaskStateName(3)) name.performClick()
        }
        dialog.findViewById<View>(R.id.X0).performClick()

        assertEquals(listOf("Room 402"), result[0]!!.map { it.roomName })
    }

    @Test
    fun confirmingWithNoStateChosenKeepsEveryRoom() {
        val (dialog, result) = openDialog()
        dialog.findViewById<View>(R.id.X0).performClick()

        assertEquals(3, result[0]!!.size)
    }
}
