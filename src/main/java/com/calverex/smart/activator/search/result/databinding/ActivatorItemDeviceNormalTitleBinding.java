/*
 * Binds the title row over the devices still to add: its inner container, the count text, a
 * turning loading icon and the add-all text. inflate creates the view and the binding, and getRoot
 * returns the top view that the list shows.
 */
package com.calverex.smart.activator.search.result.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.calverex.smart.activator.search.result.R;
import com.calverex.smart.activator.search.result.ui.view.ActivatorAnimationView;

/** The title of the devices still to add: count, scanning animation, add-all. */
public final class ActivatorItemDeviceNormalTitleBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    /**
     * Looked up by id like the other views and kept apart from rootView, which is the view getRoot
     * returns.
     */
    @NonNull
    public final LinearLayout mRootView;

    @NonNull
    public final TextView tvContent;

    /**
     * Turns only when playTurn is called, so the title shows scanning by calling it again, for
     * example from a turn listener.
     */
    @NonNull
    public final ActivatorAnimationView loadingView;

    @NonNull
    public final TextView tvAddAll;

    private ActivatorItemDeviceNormalTitleBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.mRootView = rootView.findViewById(R.id.mRootView);
        this.tvContent = rootView.findViewById(R.id.tvContent);
        this.loadingView = rootView.findViewById(R.id.loadingView);
        this.tvAddAll = rootView.findViewById(R.id.tvAddAll);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivatorItemDeviceNormalTitleBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent gives the layout params, and attaching waits for the check below; passing
        // true with a null parent would fail at addView.
        View root = inflater.inflate(R.layout.activator_item_device_normal_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ActivatorItemDeviceNormalTitleBinding(root);
    }
}
