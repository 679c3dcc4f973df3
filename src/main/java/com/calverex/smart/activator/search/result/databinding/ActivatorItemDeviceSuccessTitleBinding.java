/*
 * Binds the single text of the title row that heads the added devices. getRoot returns the view
 * that was inflated.
 */
package com.calverex.smart.activator.search.result.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.calverex.smart.activator.search.result.R;

/** The title of the devices added. */
public final class ActivatorItemDeviceSuccessTitleBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final TextView tvContent;

    private ActivatorItemDeviceSuccessTitleBinding(@NonNull View rootView) {
        this.rootView = rootView;
        // The layout must hold a view with the tvContent id, since the field is marked non-null.
        this.tvContent = rootView.findViewById(R.id.tvContent);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivatorItemDeviceSuccessTitleBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root takes the parent's layout params but is added only when attachToParent is true,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.activator_item_device_success_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ActivatorItemDeviceSuccessTitleBinding(root);
    }
}
