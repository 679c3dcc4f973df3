/*
 * Implements ViewBinding with a plain View as its root, so getRoot() returns that bare View.
 */
package com.calverex.smart.ipc.camera.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CameraNewuiRecycleItemSpaceBinding implements ViewBinding {
  @NonNull
  private View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
