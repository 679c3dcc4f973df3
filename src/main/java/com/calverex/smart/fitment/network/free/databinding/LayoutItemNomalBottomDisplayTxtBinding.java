/*
 * Exposes a TextView as the root of a view binding through getRoot, with no child views bound to
 * fields.
 */
package com.calverex.smart.fitment.network.free.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutItemNomalBottomDisplayTxtBinding implements ViewBinding {
    @NonNull
    private TextView rootView;

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }
}
