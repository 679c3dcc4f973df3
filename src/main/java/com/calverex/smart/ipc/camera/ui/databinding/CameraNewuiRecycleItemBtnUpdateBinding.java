/*
 * Implements ViewBinding where the root is a lone TextView, so getRoot() returns that text view
 * itself.
 */
package com.calverex.smart.ipc.camera.ui.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CameraNewuiRecycleItemBtnUpdateBinding implements ViewBinding {
  @NonNull
  private TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

}
