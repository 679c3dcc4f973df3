/*
 * Wraps a layout whose root view is itself the RecyclerView, so the binding holds one view under
 * two names and does no child lookups. Both inflate methods create the view and pass it to bind.
 * bind throws ClassCastException when the given root is not a RecyclerView.
 */
package com.calverex.smart.fitment.device_detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.calverex.smart.fitment.device_detail.R;

/**
 * Binds R.layout.fitment_device_update_activity: the list of firmware rows of one device (the root).
 */
public final class FitmentDeviceUpdateActivityBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private FitmentDeviceUpdateActivityBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
    // This is the same object as rootView, so getRoot and recyclerView return one view.
    this.recyclerView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FitmentDeviceUpdateActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FitmentDeviceUpdateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new view, which bind needs, rather than
    // parent, while parent still supplies layout params. When attachToParent is true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.fitment_device_update_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FitmentDeviceUpdateActivityBinding bind(@NonNull View rootView) {
    return new FitmentDeviceUpdateActivityBinding((RecyclerView) rootView);
  }
}
