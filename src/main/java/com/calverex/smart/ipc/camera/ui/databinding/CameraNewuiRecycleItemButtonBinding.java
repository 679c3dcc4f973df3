/*
 * Wraps a single TextView as the root for ViewBinding, with getRoot() returning that text view
 * directly.
 */
package com.calverex.smart.ipc.camera.ui.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CameraNewuiRecycleItemButtonBinding implements ViewBinding {
  @NonNull
  private TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

}
