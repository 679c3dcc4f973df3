/*
 * Implements ViewBinding by returning the RelativeLayout held in rootView from getRoot, with no
 * child views or factory methods.
 */
package com.calverex.smart.message.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PersonalItemNodisturbMultChoiceBinding implements ViewBinding {

    @NonNull
    private RelativeLayout rootView;

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

}
