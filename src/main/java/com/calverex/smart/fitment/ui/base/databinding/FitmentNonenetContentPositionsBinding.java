/*
 * View binding whose root is a MaxHeightNestedScrollView, a scroll view from the position-pick
 * dialog package, returned by getRoot and holding no other views or inflate methods.
 */
package com.calverex.smart.fitment.ui.base.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calverex.smart.fitment.ui.base.view.dialog.positionpick.MaxHeightNestedScrollView;

public final class FitmentNonenetContentPositionsBinding implements ViewBinding {

    @NonNull
    private MaxHeightNestedScrollView rootView;

    @NonNull
    @Override
    public MaxHeightNestedScrollView getRoot() {
        return rootView;
    }


}
