/*
 * Implements ViewBinding around one LinearLayout root field, which getRoot returns unchanged; it
 * holds no child views or bind method.
 */
package com.calverex.fitment.construction.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemMinimalSmartCompletedBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
