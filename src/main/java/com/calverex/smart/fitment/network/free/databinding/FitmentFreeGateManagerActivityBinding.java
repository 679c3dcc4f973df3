/*
 * Exposes a root LinearLayout through getRoot, its only method.
 */
package com.calverex.smart.fitment.network.free.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FitmentFreeGateManagerActivityBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
