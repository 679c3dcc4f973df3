/*
 * Looks up the page's title bar, device list and empty view under its root and holds them with the
 * root for the page's code. inflate builds the layout and passes it to bind. bind checks the
 * children in a fixed order, title bar first, and throws as soon as one is missing, so a binding
 * always holds all three.
 */
package com.calverex.smart.family.main.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calverex.smart.family.main.view.R;
import com.calverex.smart.widget.common.toolbar.ThingCommonToolbar;

/**
 * Binds the room video device page: its title bar, the device list and the empty view.
 */
public final class FragmentRoomsetingVideoManagerBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ThingCommonToolbar toolbar;

    @NonNull
    public final RecyclerView rvVideoDevice;

    @NonNull
    public final TextView emptyView;

    private FragmentRoomsetingVideoManagerBinding(@NonNull LinearLayout rootView, @NonNull ThingCommonToolbar toolbar, @NonNull RecyclerView rvVideoDevice, @NonNull TextView emptyView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.rvVideoDevice = rvVideoDevice;
        this.emptyView = emptyView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRoomsetingVideoManagerBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when a nested check fails it still holds that
        // child's id and the message below names it. For example, the message names
        // rv_video_device if the list is absent even though the title bar was found.
        int id = R.id.toolbar;
        ThingCommonToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar != null) {
            id = R.id.rv_video_device;
            RecyclerView rvVideoDevice = ViewBindings.findChildViewById(rootView, id);
            if (rvVideoDevice != null) {
                id = R.id.empty_view;
                TextView emptyView = ViewBindings.findChildViewById(rootView, id);
                if (emptyView != null) {
                    // The root itself must be a LinearLayout; any other root type throws
                    // ClassCastException here.
                    return new FragmentRoomsetingVideoManagerBinding((LinearLayout) rootView, toolbar, rvVideoDevice, emptyView);
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static FragmentRoomsetingVideoManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for the root's layout parameters; whether the root is added to
        // it is chosen by attachToParent.
        View root = inflater.inflate(R.layout.fragment_roomseting_video_manager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
