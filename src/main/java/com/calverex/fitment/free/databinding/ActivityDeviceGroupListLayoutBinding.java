/*
 * Binds the device-group list layout, whose only required child is the top bar. inflate builds the
 * layout and passes the root to bind. bind returns the binding or throws if that child is missing.
 */
package com.calverex.fitment.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calverex.fitment.free.R;

public final class ActivityDeviceGroupListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the child with id top_bar.
   */
  @NonNull
  public final View emptyView;

  private ActivityDeviceGroupListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View emptyView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceGroupListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceGroupListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. It is attached by hand below, so a null parent with
    // attachToParent true fails.
    View root = inflater.inflate(R.layout.activity_device_group_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceGroupListLayoutBinding bind(@NonNull View rootView) {
    // With a single required view, the check is a plain if instead of a labeled block.
    int id = R.id.top_bar;
    View emptyView = ViewBindings.findChildViewById(rootView, id);
    if (emptyView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a ConstraintLayout, or this cast throws.
    return new ActivityDeviceGroupListLayoutBinding((ConstraintLayout) rootView, emptyView);
  }
}
