/*
 * Implements ViewBinding by returning the layout's root, typed as a ConstraintLayout, from
 * getRoot, with no references kept to child views.
 */
package com.calverex.fitment.nonenet.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FitmentNonenetLayoutItemDeviceMonitorBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
