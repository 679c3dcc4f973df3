/*
 * Binding whose root is itself a TextView, so the whole item is that one text returned by getRoot.
 */
package com.calverex.smart.fitment.network.free.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FitmentFreeGatewayHeadItemBinding implements ViewBinding {
  @NonNull
  private TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
