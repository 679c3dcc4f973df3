/*
 * View binding typed only by a plain View root, which getRoot returns; it exposes no child views.
 */
package com.calverex.fitment.activator.nonenet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ConfigProgressImageBinding implements ViewBinding {
  @NonNull
  private View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
