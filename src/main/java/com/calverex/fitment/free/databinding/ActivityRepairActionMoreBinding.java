/*
 * Exposes a ConstraintLayout as the root of a ViewBinding through getRoot, holding that single
 * reference and no child view fields.
 */
package com.calverex.fitment.free.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityRepairActionMoreBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
