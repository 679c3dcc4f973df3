/*
 * Supplies a fragment whose only behavior is reporting a constant tag and inflating one fixed
 * layout.
 */
package com.calverex.fitment.hotel.room.roomScene.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calverex.fitment.hotel.R;
import com.calverex.stencil.base.fragment.BaseFragment;

public class HotelRoomSmartFragment extends BaseFragment {
    @Override
    protected String getFragmentTag() {
        return "HotelRoomSmartFragment";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment host adds the returned view to the container
        // itself; attaching it here as well would give it a parent twice.
        return inflater.inflate(R.layout.h, container, false);
    }
}
