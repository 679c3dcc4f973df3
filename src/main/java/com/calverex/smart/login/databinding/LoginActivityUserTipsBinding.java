/*
 * Binds a layout rooted in a CardView; getRoot returns the rootView field, with the ViewBinding
 * return type narrowed to CardView.
 */
package com.calverex.smart.login.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class LoginActivityUserTipsBinding implements ViewBinding {
    @NonNull
    private CardView rootView;

    @NonNull
    @Override
    public CardView getRoot() {
        return rootView;
    }
}
