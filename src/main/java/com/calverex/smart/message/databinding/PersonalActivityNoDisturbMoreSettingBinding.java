/*
 * Implements ViewBinding by returning the LinearLayout held in rootView from getRoot, exposing no
 * other views or factory methods.
 */
package com.calverex.smart.message.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PersonalActivityNoDisturbMoreSettingBinding implements ViewBinding {

    @NonNull
    private LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

}
