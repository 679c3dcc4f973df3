/*
 * Binds a layout rooted in a RelativeLayout; getRoot returns the rootView field, with the
 * ViewBinding return type narrowed to RelativeLayout.
 */
package com.calverex.smart.login.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LoginFragmentRegisterBinding implements ViewBinding {
    @NonNull
    private RelativeLayout rootView;

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
