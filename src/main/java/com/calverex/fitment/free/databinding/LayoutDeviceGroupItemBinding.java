/*
 * ViewBinding holder for a ConstraintLayout root, where getRoot returns the private rootView field
 * and nothing else is exposed.
 */
package com.calverex.fitment.free.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutDeviceGroupItemBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
