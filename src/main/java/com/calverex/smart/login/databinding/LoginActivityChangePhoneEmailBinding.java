/*
 * Declares a view binding whose getRoot returns its root as a ConstraintLayout, so callers can use
 * that type without casting.
 */
package com.calverex.smart.login.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LoginActivityChangePhoneEmailBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
