/*
 * Supplies a fixed two-page fragment pager for a hotel room screen. Page 0 is a device fragment
 * that receives the task values captured by the constructor as arguments. Page 1 is a smart
 * fragment created with no arguments. Page titles come from string resources through the stored
 * `Context`. `getItem`, `getCount` and `getPageTitle` must agree on the same two positions.
 */
package com.calverex.fitment.hotel.room.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.calverex.fitment.hotel.R;
import com.calverex.fitment.hotel.room.roomDevice.fragment.HotelRoomDeviceFragment;
import com.calverex.fitment.hotel.room.roomScene.fragment.HotelRoomSmartFragment;

public class HotelRoomPagerAdapter extends FragmentPagerAdapter {

	/**
	 * 上下文
	 */
	private final Context context;
	private final int taskType;
	private final String taskId;
	private final String recordId;
	private final int taskStatus;

	/**
	 * Two adjacent String parameters come in the order `recordId`, then `taskId`. Callers that
	 * swap them compile fine but send the ids under the wrong argument keys.
	 */
	public HotelRoomPagerAdapter(FragmentManager fm, Context context, int taskType, String recordId, String taskId, int taskStatus) {
		super(fm);
		this.context = context;
		this.taskType = taskType;
		this.recordId= recordId;
		this.taskId = taskId;
		this.taskStatus = taskStatus;
	}

	@Override
	public Fragment getItem(int position) {
		// Stays null for any position other than 0 or 1. `getCount` caps positions at 2, so the
		// pager only asks for these two.
		Fragment fragment = null;
		switch (position) {
		case 0:
			fragment = new HotelRoomDeviceFragment();
			Bundle bundle = new Bundle();
			// The argument keys are plain string literals, so whatever reads them must use exactly
			// these spellings.
			bundle.putInt("task_type", taskType);
			bundle.putString("task_id", taskId);
			bundle.putString("record_id", recordId);
			bundle.putInt("task_status", taskStatus);
			fragment.setArguments(bundle);
			break;
		case 1:
		// This page gets no arguments, so none of the task values reach it through this adapter.
		fragment = new HotelRoomSmartFragment();
			break;
        default:
            break;
		}

		return fragment;
	}

	@Override
	public int getCount() {
		// The count is fixed. Adding a page means extending `getItem` and `getPageTitle` as well,
		// or the new position gets a null fragment and a default title.
		return 2;
	}

	@Nullable
	@Override
	public CharSequence getPageTitle(int position) {
		switch (position){
            case 0:
                return context.getResources().getString(R.string.M);
            case 1:
                return context.getResources().getString(R.string.Z);
            default:
                // Unknown positions fall back to the superclass title.
                return super.getPageTitle(position);
        }
	}

	@Override
	public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
		// Only delegates to the superclass, so removing it changes nothing.
		super.setPrimaryItem(container, position, object);
	}
}
