/*
 * Binds a layout whose root is a plain View; getRoot returns the rootView field as a View.
 */
package com.calverex.smart.login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LoginLayoutRegisterBinding implements ViewBinding {
    @NonNull
    private View rootView;

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
