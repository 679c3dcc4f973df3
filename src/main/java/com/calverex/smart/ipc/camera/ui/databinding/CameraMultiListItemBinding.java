/*
 * Keeps a RelativeLayout root for the ViewBinding interface, returned as-is by getRoot() with a
 * RelativeLayout return type.
 */
package com.calverex.smart.ipc.camera.ui.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CameraMultiListItemBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

}
