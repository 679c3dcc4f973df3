/*
 * Binds a layout rooted in a FrameLayout; getRoot returns the rootView field, with the ViewBinding
 * return type narrowed to FrameLayout.
 */
package com.calverex.smart.login.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LoginToobarTopViewBinding implements ViewBinding {
    @NonNull
    private FrameLayout rootView;

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
