/*
 * Implements ViewBinding with a LinearLayout root, and getRoot() returns the rootView field
 * without any lookup or checking.
 */
package com.calverex.smart.ipc.camera.ui.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CameraNewuiRecycleItemMessageClickableBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

}
