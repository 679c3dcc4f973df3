/*
 * Wraps the smart layout by its RelativeLayout root only. No children are resolved, so inflate and
 * bind succeed as long as the root is non-null and is a RelativeLayout.
 */
package com.calverex.fitment.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calverex.fitment.free.R;

/**
 * Binds R.layout.fitment_smart. Only the root: the smart fragments find their views in it themselves.
 */
public final class FitmentSmartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private FitmentSmartBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FitmentSmartBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root has no layout params until the caller adds it
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FitmentSmartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fitment_smart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FitmentSmartBinding bind(@NonNull View rootView) {
    // Rejects a null root up front; the cast below then fails for a root of any other type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new FitmentSmartBinding((RelativeLayout) rootView);
  }
}
