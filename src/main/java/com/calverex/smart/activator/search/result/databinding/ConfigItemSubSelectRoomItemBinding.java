/*
 * Wraps one inflated room-item layout: a ConstraintLayout root holding the TextView that shows a
 * room name. The layout is obtained through inflate, which hands the new view to bind, or by
 * passing an existing view to bind directly. In both cases bind checks that the child exists
 * before the binding object is built.
 */
package com.calverex.smart.activator.search.result.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calverex.smart.activator.search.result.R;

public final class ConfigItemSubSelectRoomItemBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView roomName;

    private ConfigItemSubSelectRoomItemBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView) {
        this.rootView = constraintLayout;
        this.roomName = textView;
    }

    @NonNull
    public static ConfigItemSubSelectRoomItemBinding bind(@NonNull View view) {
        // The lookup searches the children of the given view, and the cast below assumes that view
        // is itself the ConstraintLayout root.
        int id = R.id.room_name;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            return new ConfigItemSubSelectRoomItemBinding((ConstraintLayout) view, textView);
        }
        // This is reached only when the child is absent, and the resource name in the message
        // identifies which ID is missing.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ConfigItemSubSelectRoomItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with attachToRoot false so that attachToParent alone decides attaching. When
        // attachToParent is true, the view is added to viewGroup before binding.
        View view = layoutInflater.inflate(R.layout.config_item_sub_select_room_item, viewGroup, false);
        if (attachToParent) {
            // With attachToParent true, viewGroup must be non-null even though the parameter is
            // marked nullable.
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
