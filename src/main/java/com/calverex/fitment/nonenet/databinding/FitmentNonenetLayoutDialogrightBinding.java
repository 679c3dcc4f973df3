/*
 * Exposes the layout's LinearLayout root through the ViewBinding getRoot method and holds no
 * fields for child views.
 */
package com.calverex.fitment.nonenet.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FitmentNonenetLayoutDialogrightBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
