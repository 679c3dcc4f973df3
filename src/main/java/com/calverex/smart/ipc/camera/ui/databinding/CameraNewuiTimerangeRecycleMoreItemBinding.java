/*
 * Implements ViewBinding around a RelativeLayout root, with getRoot() returning the stored
 * rootView field as a RelativeLayout.
 */
package com.calverex.smart.ipc.camera.ui.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CameraNewuiTimerangeRecycleMoreItemBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

}
