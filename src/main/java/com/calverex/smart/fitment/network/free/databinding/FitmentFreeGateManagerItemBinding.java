/*
 * Item binding whose only method, getRoot, returns the LinearLayout held in rootView.
 */
package com.calverex.smart.fitment.network.free.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FitmentFreeGateManagerItemBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
