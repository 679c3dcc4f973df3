/*
 * Implements ViewBinding with a root typed only as a plain View, which getRoot returns to callers.
 */
package com.calverex.fitment.nonenet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FitmentNonenetNumberPickerWithSelectorWheelBinding implements ViewBinding {
  @NonNull
  private View rootView;

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }
}
