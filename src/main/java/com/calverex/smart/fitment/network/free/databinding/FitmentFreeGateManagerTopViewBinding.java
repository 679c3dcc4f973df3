/*
 * Binding for the gateway manager top bar, created only through bind, which requires a back_image
 * child under a ConstraintLayout root. FitmentFreeGateManagerFragmentBinding passes its included
 * top view here.
 */
package com.calverex.smart.fitment.network.free.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calverex.smart.fitment.network.free.R;

public final class FitmentFreeGateManagerTopViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backImage;

  private FitmentFreeGateManagerTopViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backImage) {
    this.rootView = rootView;
    this.backImage = backImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FitmentFreeGateManagerTopViewBinding bind(@NonNull View rootView) {
    int id;
    // If back_image is missing, the break leaves id set to it, and the exception below reports
    // that name.
    missingId: {
      id = R.id.back_image;
      AppCompatImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      return new FitmentFreeGateManagerTopViewBinding((ConstraintLayout) rootView, backImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
