/*
 * Holds a FrameLayout root view for the ViewBinding contract, handed back unchanged by getRoot()
 * as a FrameLayout.
 */
package com.calverex.smart.ipc.camera.ui.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CameraNewFaceDetailItemBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

}
