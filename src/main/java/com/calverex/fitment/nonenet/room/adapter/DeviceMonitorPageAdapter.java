/*
 * Supplies a two-page pager where both pages are device monitor fragments built from the same
 * record and room ids. The pages differ only in the boolean passed to newInstance. Each fragment
 * gets the shared activity bridge right after it is created, and the page titles come from two
 * string resources.
 */
package com.calverex.fitment.nonenet.room.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.calverex.fitment.nonenet.R;
import com.calverex.fitment.nonenet.room.roomdevice.fragment.DeviceMonitorFragment;

public class DeviceMonitorPageAdapter extends FragmentStatePagerAdapter {

    /**
     * Handed to every fragment this adapter creates, so both pages share one bridge instance.
     */
    private DeviceMonitorFragment.ActivityBridge bridge;

    private Context context;
    private String recordId;
    private String roomId;

    public DeviceMonitorPageAdapter(Context context, FragmentManager fm, DeviceMonitorFragment.ActivityBridge bridge, String recordId, String roomId) {
        super(fm);
        this.context = context;
        this.bridge = bridge;
        this.recordId = recordId;
        this.roomId = roomId;
    }

    @Override
    public Fragment getItem(int position) {
        DeviceMonitorFragment fragment = null;
        // Position 0 passes false and every other position passes true; with a count of 2, only
        // position 1 reaches the else branch.
        if (position == 0) {
            fragment = DeviceMonitorFragment.newInstance(false,recordId,roomId);
            fragment.setActivityBridge(bridge);
        } else {
            fragment = DeviceMonitorFragment.newInstance(true,recordId,roomId);
            fragment.setActivityBridge(bridge);
        }

        return fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Returning POSITION_NONE makes the pager treat every existing page as stale on
        // notifyDataSetChanged, so both fragments are rebuilt through getItem.
        return POSITION_NONE;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) {
            return context.getString(R.string.M0);
        } else if (position == 1) {
            return this.context.getString(R.string.K0);
        } else {
            return super.getPageTitle(position);
        }

    }

}
