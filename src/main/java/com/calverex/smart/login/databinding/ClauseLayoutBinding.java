/*
 * Declares a view binding whose getRoot returns the root typed as ConstraintLayout, sparing
 * callers a cast to use its methods.
 */
package com.calverex.smart.login.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ClauseLayoutBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
