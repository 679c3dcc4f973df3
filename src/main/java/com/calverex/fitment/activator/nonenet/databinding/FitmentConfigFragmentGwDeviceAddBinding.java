/*
 * View binding with a LinearLayout root returned by getRoot; it holds no references to child views
 * of that layout.
 */
package com.calverex.fitment.activator.nonenet.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FitmentConfigFragmentGwDeviceAddBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
