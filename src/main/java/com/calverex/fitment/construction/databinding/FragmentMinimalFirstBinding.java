/*
 * ViewBinding over a RelativeLayout root alone: getRoot returns the rootView field as is, with no
 * child references or factories.
 */
package com.calverex.fitment.construction.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentMinimalFirstBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
