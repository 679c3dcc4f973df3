/*
 * Implements ViewBinding for a layout whose root is a RecyclerView, which getRoot returns directly
 * to callers.
 */
package com.calverex.fitment.nonenet.databinding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FitmentLayoutRvBinding implements ViewBinding {
  @NonNull
  private RecyclerView rootView;

  @NonNull
  @Override
  public RecyclerView getRoot() {
    return rootView;
  }
}
