/*
 * Implements ViewBinding for a layout whose root is a single TextView, returned as is by getRoot.
 */
package com.calverex.fitment.nonenet.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FitmentLayoutItemNomalBottomDisplayTxtViewBinding implements ViewBinding {
  @NonNull
  private TextView rootView;

  @NonNull
  @Override
  public TextView getRoot() {
    return rootView;
  }
}
