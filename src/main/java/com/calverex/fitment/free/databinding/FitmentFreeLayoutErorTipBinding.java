/*
 * Wraps the error-tip layout by its LinearLayout root alone, with no child lookups; inflate builds
 * the tree and bind only checks and casts the root.
 */
package com.calverex.fitment.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calverex.fitment.free.R;

/**
 * Binds R.layout.fitment_free_layout_eror_tip. Only the root: callers find the image and text inside it themselves.
 */
public final class FitmentFreeLayoutErorTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FitmentFreeLayoutErorTipBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FitmentFreeLayoutErorTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FitmentFreeLayoutErorTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fitment_free_layout_eror_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FitmentFreeLayoutErorTipBinding bind(@NonNull View rootView) {
    // A null root fails with a NullPointerException whose message is only the parameter name, not
    // the missing-id text other bindings use. A root of another type fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new FitmentFreeLayoutErorTipBinding((LinearLayout) rootView);
  }
}
