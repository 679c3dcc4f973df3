/*
 * View binding whose only member is a ConstraintLayout root, returned by getRoot, with no child
 * views or inflate methods declared.
 */
package com.calverex.smart.fitment.ui.base.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FitmentMenuRoomActionMinimalBinding implements ViewBinding {

    @NonNull
    private ConstraintLayout rootView;


    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }


}
