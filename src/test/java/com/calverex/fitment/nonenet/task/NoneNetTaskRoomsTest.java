/*
 * Binds two NoneNetTaskAdapter rows, a finished synced room and an open unsynced one, and checks
 * per-row visibilities and the upload callback. Each row is created and bound by hand through
 * onCreateViewHolder and onBindViewHolder. The listener records each upload request, so the final
 * list shows which rows actually forwarded their house id.
 */
package com.calverex.fitment.nonenet.task;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calverex.fitment.nonenet.R;
import com.calverex.fitment.nonenet.task.adapter.NoneNetTaskAdapter;
import com.calverex.fitment.nonenet.task.bean.NoneNetTaskBean;
import com.calverex.fitment.nonenet.task.bean.SubTaskSyncStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Offline task rooms: a finished, synced room shows its time instead of the sync icon; only a room
 * whose gateway log can be uploaded offers the upload, and the request names its house.
 */
@RunWith(RobolectricTestRunner.class)
public class NoneNetTaskRoomsTest {

    /**
     * Room names derive from the house id, so the name text identifies the bound row; gmtModified
     * is fixed at 1000 so a finished row has a time to show.
     */
    private static NoneNetTaskBean room(String house, int status, int sync, boolean canUpload) {
        NoneNetTaskBean bean = new NoneNetTaskBean();
        bean.setHouseId(house);
        bean.setRoomName("room-" + house);
        bean.setTaskStatus(status);
        bean.setSyncStatus(sync);
        bean.setCanUploadGateWayLog(canUpload);
        bean.setGmtModified(1000L);
        return bean;
    }

    @Test
    public void finishedRoomShowsTimeAndOnlyLoggableRoomUploads() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        NoneNetTaskAdapter adapter = new NoneNetTaskAdapter(activity, false);
        List<String> uploads = new ArrayList<>();
        // onItemClick is left empty because only upload requests are checked.
        adapter.setOnItemClickListener(new NoneNetTaskAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, NoneNetTaskBean taskBean) {
            }

            @Override
            public void onUploadLogRequested(String houseId) {
                uploads.add(houseId);
            }
        });
        // Row 0 gets status 10, the synced status and upload allowed; row 1 gets status 2, the
        // unsynced status and no upload.
        adapter.updateData(Arrays.asList(room("h1", 10, SubTaskSyncStatus.TASK_SYNC_STATUS_SYNC, true),
                room("h2", 2, SubTaskSyncStatus.TASK_SYNC_STATUS_UN_SYNC, false)));

        RecyclerView.ViewHolder done = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(done, 0);
        assertEquals("room-h1", ((TextView) done.itemView.findViewById(R.id.F0)).getText().toString());
        // For the finished synced row the view under R.id.p must be gone and the one under R.id.N0
        // visible; the open row later expects R.id.p visible.
        assertEquals(View.GONE, done.itemView.findViewById(R.id.p).getVisibility());
        assertEquals(View.VISIBLE, done.itemView.findViewById(R.id.N0).getVisibility());
        View upload = done.itemView.findViewById(R.id.W0);
        assertEquals(View.VISIBLE, upload.getVisibility());
        // Tapping the visible upload view must forward house h1 through onUploadLogRequested.
        upload.performClick();

        RecyclerView.ViewHolder open = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(open, 1);
        assertEquals(View.VISIBLE, open.itemView.findViewById(R.id.p).getVisibility());
        assertEquals(View.GONE, open.itemView.findViewById(R.id.W0).getVisibility());
        // performClick fires a click listener even on a gone view, so a direct click is made here;
        // the final list must still hold no entry for h2.
        open.itemView.findViewById(R.id.W0).performClick();

        // Only h1 is recorded: the open row produced no upload request even when clicked.
        assertEquals(Arrays.asList("h1"), uploads);
    }
}
