/*
 * Implements ViewBinding where the root is a single ImageView, so getRoot() returns that image
 * view itself.
 */
package com.calverex.smart.ipc.camera.ui.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CameraNewuiLayoutImageviewBinding implements ViewBinding {
  @NonNull
  private ImageView rootView;

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

}
