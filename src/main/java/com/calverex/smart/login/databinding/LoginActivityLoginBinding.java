/*
 * Declares a view binding whose getRoot returns the root typed as RelativeLayout, sparing callers
 * a cast to use its methods.
 */
package com.calverex.smart.login.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LoginActivityLoginBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
