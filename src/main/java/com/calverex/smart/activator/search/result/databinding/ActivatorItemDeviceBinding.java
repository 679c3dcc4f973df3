/*
 * Holds the views of one found-device row: the choice mark, icon, name, room, message, signal
 * icon, pre-control icon, success mark and state mark. An adapter inflates it once per row and
 * fills the fields for each bound device; getRoot gives the row's view. Two of the fields are this
 * program's own views: ThingDeviceStateView for the state mark and ActivatorAnimationView for the
 * pre-control icon.
 */
package com.calverex.smart.activator.search.result.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.calverex.smart.activator.search.result.R;
import com.calverex.smart.activator.search.result.ui.view.ActivatorAnimationView;
import com.calverex.smart.activator.search.result.ui.view.ThingDeviceStateView;

/** A found device's row: choice, icon, name, room, message, signal, pre-control, success mark and state. */
public final class ActivatorItemDeviceBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView chooseStatus;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvRoomName;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final ImageView ivRssi;

    /**
     * ActivatorAnimationView turns its icon only when playTurn is called, and it reports the end
     * to listeners added with addTurnListener.
     */
    @NonNull
    public final ActivatorAnimationView ivPreControl;

    /**
     * A plain View is enough here: the row only shows or hides the success mark, so nothing
     * type-specific is needed.
     */
    @NonNull
    public final View successView;

    /**
     * The state view counts a row's timeout on the main thread, so the row should give it a
     * lifecycle owner; the count is then dropped when the page is destroyed.
     */
    @NonNull
    public final ThingDeviceStateView deviceStateView;

    private ActivatorItemDeviceBinding(@NonNull View rootView) {
        this.rootView = rootView;
        // Every id must be present in activator_item_device, because each field is filled from the
        // same root.
        this.chooseStatus = rootView.findViewById(R.id.chooseStatus);
        this.ivIcon = rootView.findViewById(R.id.ivIcon);
        this.tvName = rootView.findViewById(R.id.tvName);
        this.tvRoomName = rootView.findViewById(R.id.tvRoomName);
        this.tvMessage = rootView.findViewById(R.id.tvMessage);
        this.ivRssi = rootView.findViewById(R.id.ivRssi);
        this.ivPreControl = rootView.findViewById(R.id.ivPreControl);
        this.successView = rootView.findViewById(R.id.successView);
        this.deviceStateView = rootView.findViewById(R.id.deviceStateView);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivatorItemDeviceBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent with attach off takes the parent's layout params. A true
        // attachToParent then adds the row by hand, and that step needs a non-null parent.
        View root = inflater.inflate(R.layout.activator_item_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ActivatorItemDeviceBinding(root);
    }
}
