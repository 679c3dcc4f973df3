/*
 * Returns a RelativeLayout root through the ViewBinding getRoot method; the class keeps no
 * references to child views.
 */
package com.calverex.fitment.nonenet.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FitmentNonenetFragmentRoomDeviceBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
