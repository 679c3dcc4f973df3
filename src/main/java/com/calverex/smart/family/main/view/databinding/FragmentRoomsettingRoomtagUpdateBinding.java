/*
 * Finds the room tag page's title bar and tag list under its root and keeps them with the root.
 * inflate builds the layout and hands it to bind. bind checks the title bar before the list and
 * throws naming the first one absent, so no binding exists without both.
 */
package com.calverex.smart.family.main.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calverex.smart.family.main.view.R;
import com.calverex.smart.widget.common.toolbar.ThingCommonToolbar;

/**
 * Binds the room tag page: its title bar and the list of tags.
 */
public final class FragmentRoomsettingRoomtagUpdateBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ThingCommonToolbar toolbar;

    @NonNull
    public final RecyclerView rvRoomTag;

    private FragmentRoomsettingRoomtagUpdateBinding(@NonNull LinearLayout rootView, @NonNull ThingCommonToolbar toolbar, @NonNull RecyclerView rvRoomTag) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.rvRoomTag = rvRoomTag;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRoomsettingRoomtagUpdateBinding bind(@NonNull View rootView) {
        // Holding the id of each lookup in one variable lets the shared throw below report
        // whichever child failed. For example, it reports rv_room_tag when the title bar is
        // present but the list is not.
        int id = R.id.toolbar;
        ThingCommonToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar != null) {
            id = R.id.rv_room_tag;
            RecyclerView rvRoomTag = ViewBindings.findChildViewById(rootView, id);
            if (rvRoomTag != null) {
                return new FragmentRoomsettingRoomtagUpdateBinding((LinearLayout) rootView, toolbar, rvRoomTag);
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static FragmentRoomsettingRoomtagUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false still uses the parent for the root's layout
        // parameters; the addView below does the attaching.
        View root = inflater.inflate(R.layout.fragment_roomsetting_roomtag_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
