/*
 * Declares a view binding whose getRoot returns the root typed as CardView, so callers need no
 * cast to use CardView methods.
 */
package com.calverex.smart.login.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ActivityDisagreePrivacySecondConfirmBinding
    implements ViewBinding {
  @NonNull
  private CardView rootView;

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
