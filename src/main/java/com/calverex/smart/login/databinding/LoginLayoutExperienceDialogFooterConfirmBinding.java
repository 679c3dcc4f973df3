/*
 * Binds a layout rooted in a LinearLayout; getRoot returns the rootView field, with the
 * ViewBinding return type narrowed to LinearLayout.
 */
package com.calverex.smart.login.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LoginLayoutExperienceDialogFooterConfirmBinding implements ViewBinding {
    @NonNull
    private LinearLayout rootView;

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
