/*
 * View binding that holds only a root FrameLayout, which getRoot returns, with no child views or
 * bind methods declared.
 */
package com.calverex.smart.fitment.ui.base.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class BrvahQuickViewLoadMoreBinding implements ViewBinding {

    @NonNull
    private FrameLayout rootView;

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }


}
