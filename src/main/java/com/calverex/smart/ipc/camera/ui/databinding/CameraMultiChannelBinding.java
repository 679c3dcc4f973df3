/*
 * Holds a LinearLayout root and meets the ViewBinding contract through getRoot(), which returns
 * that rootView field directly.
 */
package com.calverex.smart.ipc.camera.ui.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CameraMultiChannelBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

}
