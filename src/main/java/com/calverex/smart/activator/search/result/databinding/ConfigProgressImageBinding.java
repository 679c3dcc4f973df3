/*
 * Holds a root View and returns it from getRoot, with no child views bound.
 */
package com.calverex.smart.activator.search.result.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ConfigProgressImageBinding implements ViewBinding {

    @NonNull
    private View rootView;

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
