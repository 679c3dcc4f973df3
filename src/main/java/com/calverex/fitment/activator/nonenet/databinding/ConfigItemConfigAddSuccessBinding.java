/*
 * View binding holding only a RelativeLayout root, which getRoot returns unchanged; no child views
 * are looked up or exposed.
 */
package com.calverex.fitment.activator.nonenet.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ConfigItemConfigAddSuccessBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
