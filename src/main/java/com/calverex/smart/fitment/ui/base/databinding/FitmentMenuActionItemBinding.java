/*
 * View binding with a single LinearLayout root field, returned by getRoot, and no other views or
 * inflate helpers here.
 */
package com.calverex.smart.fitment.ui.base.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FitmentMenuActionItemBinding implements ViewBinding {

    @NonNull
    private LinearLayout rootView;

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }


}
