/*
 * Implements ViewBinding by returning the CoordinatorLayout held in rootView from getRoot,
 * exposing no other views or factory methods.
 */
package com.calverex.smart.message.databinding;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class PersonalFragmentMessageBinding implements ViewBinding {

    @NonNull
    private CoordinatorLayout rootView;

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

}
