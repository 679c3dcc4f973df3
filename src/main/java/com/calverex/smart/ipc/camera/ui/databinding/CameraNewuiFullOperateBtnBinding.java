/*
 * Implements ViewBinding around a FrameLayout root, returning the stored rootView field from
 * getRoot() with no other behaviour.
 */
package com.calverex.smart.ipc.camera.ui.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CameraNewuiFullOperateBtnBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

}
