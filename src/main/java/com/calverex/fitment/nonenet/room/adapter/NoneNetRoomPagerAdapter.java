/*
 * Feeds a room detail pager with two tabs: position 0 builds a room device fragment and position 1
 * a room smart fragment. Both fragments get the same record and room ids as arguments. Tab titles
 * come from two string resources. destroyItem is left empty, so pages this adapter has created are
 * never detached by it.
 */
package com.calverex.fitment.nonenet.room.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.calverex.fitment.nonenet.R;
import com.calverex.fitment.nonenet.room.roomdevice.fragment.NoneNetRoomDeviceFragment;
import com.calverex.fitment.nonenet.room.roomsmart.fragment.NoneNetRoomSmartFragment;

/**
 * 无网装修 ViewPager Adapter
 * <p>
 * 功能描述：管理房间详情页两个Tab：设备、智能
 **/
public class NoneNetRoomPagerAdapter extends FragmentPagerAdapter {

    private Context mContext;
    private String mRecordId;
    private String mRoomId;

    public NoneNetRoomPagerAdapter(FragmentManager fm, Context context, String recordId, String roomId) {
        super(fm);
        mContext = context;
        mRecordId = recordId;
        mRoomId = roomId;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;

        // A fresh Bundle is built per call, so both tab fragments receive their own copy of the
        // same two keys, record_id and room_id.
        Bundle bundle = new Bundle();
        bundle.putString("record_id", mRecordId);
        bundle.putString("room_id", mRoomId);

        switch (position) {
            case 0:
                fragment = new NoneNetRoomDeviceFragment();
                fragment.setArguments(bundle);
                break;
            case 1:
                fragment = new NoneNetRoomSmartFragment();
                fragment.setArguments(bundle);
                break;
            // Positions other than 0 and 1 yield null; getCount returns 2, so the pager only asks
            // for those two.
            default:
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 2; // 功能描述：共两个Tab
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return mContext.getResources().getString(R.string.D1);
            case 1:
                return mContext.getResources().getString(R.string.u1);
            default:
                return super.getPageTitle(position);
        }
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
    }

    /**
     * Because super is not called, pages scrolled off screen keep their fragments attached instead
     * of being detached, so their views stay in memory and are not rebuilt on return.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // 功能描述：不销毁页面
    }
}
