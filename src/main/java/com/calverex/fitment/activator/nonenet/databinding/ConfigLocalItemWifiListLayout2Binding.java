/*
 * View binding whose root is a single TextView; getRoot returns that field, and the binding
 * exposes nothing else.
 */
package com.calverex.fitment.activator.nonenet.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ConfigLocalItemWifiListLayout2Binding implements ViewBinding {
  @NonNull
  private TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
