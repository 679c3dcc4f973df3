/*
 * Holds only a LinearLayout root for the ViewBinding interface. No constructor, inflate or bind
 * here assigns it.
 */
package com.calverex.fitment.free.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityDeviceTransferBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
