/*
 * Declares a view binding whose getRoot returns the root typed as LinearLayout, sparing callers a
 * cast to use its methods.
 */
package com.calverex.smart.login.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LoginActivityCountryListBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
