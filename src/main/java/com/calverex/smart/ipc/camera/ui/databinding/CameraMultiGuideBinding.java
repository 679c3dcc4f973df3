/*
 * Implements ViewBinding around a ConstraintLayout root; getRoot() returns the rootView field,
 * narrowing the return type to ConstraintLayout.
 */
package com.calverex.smart.ipc.camera.ui.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CameraMultiGuideBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
