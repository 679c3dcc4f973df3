/*
 * Binds a layout rooted in a ScrollView; getRoot returns the rootView field, with the ViewBinding
 * return type narrowed to ScrollView.
 */
package com.calverex.smart.login.databinding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LoginPrivacyContentBinding implements ViewBinding {
    @NonNull
    private ScrollView rootView;

    @NonNull
    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}
