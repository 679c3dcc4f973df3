/*
 * View binding that exposes only a CardView root; getRoot returns the stored rootView field, and
 * no other views are bound.
 */
package com.calverex.fitment.activator.nonenet.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ConfigFragmentApWifiTipBinding implements ViewBinding {
  @NonNull
  private CardView rootView;

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
