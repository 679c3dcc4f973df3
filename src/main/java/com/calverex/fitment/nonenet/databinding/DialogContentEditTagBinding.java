/*
 * Implements ViewBinding by returning a LinearLayout root from getRoot; no child views of the
 * layout are bound here.
 */
package com.calverex.fitment.nonenet.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogContentEditTagBinding implements ViewBinding {
    @NonNull
    private LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
