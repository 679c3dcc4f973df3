/*
 * Exposes a CardView as the root of a ViewBinding through getRoot, holding just that one
 * reference.
 */
package com.calverex.fitment.free.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class DialogRepairCodeVerifyBinding implements ViewBinding {
  @NonNull
  private CardView rootView;

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
