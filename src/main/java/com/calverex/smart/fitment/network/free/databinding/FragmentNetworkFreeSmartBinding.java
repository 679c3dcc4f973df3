/*
 * Binds a layout whose root is a RelativeLayout holding one list container, and exposes that
 * container as a field. inflate leads to bind, which either builds the binding or throws a
 * NullPointerException carrying the container id's resource name.
 */
package com.calverex.smart.fitment.network.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calverex.smart.fitment.network.free.R;

public final class FragmentNetworkFreeSmartBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout listContainer;

    private FragmentNetworkFreeSmartBinding(@NonNull RelativeLayout rootView,
                                            @NonNull LinearLayout listContainer) {
        this.rootView = rootView;
        this.listContainer = listContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNetworkFreeSmartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNetworkFreeSmartBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only supplies layout params here. The addView below does the
        // attaching when asked and then needs a non-null parent.
        View root = inflater.inflate(R.layout.h, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNetworkFreeSmartBinding bind(@NonNull View rootView) {
        // The id of the view being looked up is kept so a missing one can be named in the error.
        int id;
        // A missing container breaks out of this block to the throw, so bind never returns a
        // binding with a null field.
        missingId: {
            id = R.id.l;
            LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
            if (listContainer == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a RelativeLayout, otherwise a
            // ClassCastException is thrown.
            return new FragmentNetworkFreeSmartBinding((RelativeLayout) rootView, listContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
