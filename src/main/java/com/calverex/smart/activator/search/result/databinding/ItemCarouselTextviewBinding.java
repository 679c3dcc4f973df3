/*
 * Holds a single TextView as the root of its layout and returns it from getRoot, with no child
 * views bound.
 */
package com.calverex.smart.activator.search.result.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemCarouselTextviewBinding implements ViewBinding {

    @NonNull
    private TextView rootView;

    @Override
    @NonNull
    public TextView getRoot() {
        return this.rootView;
    }
}
