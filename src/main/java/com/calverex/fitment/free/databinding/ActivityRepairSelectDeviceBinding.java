/*
 * Turns the activity_repair_select_device layout into typed references to a header view, content
 * and bottom containers, a RecyclerView and three TextViews. inflate produces the view tree and
 * delegates to bind. bind looks up each id in declaration order and stops at the first one it
 * cannot find, throwing a NullPointerException that names it. Otherwise it casts the root to
 * RelativeLayout and passes all seven children to the private constructor.
 */
package com.calverex.fitment.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calverex.fitment.free.R;

/**
 * Every field is final and refers to a view inside the root's tree, so an instance does not change
 * after construction.
 */
public final class ActivityRepairSelectDeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View headerView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RecyclerView deviceList;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView selectText;

  /**
   * Only bind calls this, so every argument has already passed a null check.
   */
  private ActivityRepairSelectDeviceBinding(@NonNull RelativeLayout rootView,
      @NonNull View headerView, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout bottomLayout, @NonNull RecyclerView deviceList,
      @NonNull TextView hintText, @NonNull TextView countText, @NonNull TextView selectText) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.contentLayout = contentLayout;
    this.bottomLayout = bottomLayout;
    this.deviceList = deviceList;
    this.hintText = hintText;
    this.countText = countText;
    this.selectText = selectText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling inflate(inflater, null, false): the layout is inflated without a parent and
   * stays detached.
   */
  @NonNull
  public static ActivityRepairSelectDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRepairSelectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the inflater returns the layout's own root rather than
    // parent; attaching, when asked for, is done by the lines that follow.
    View root = inflater.inflate(R.layout.activity_repair_select_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRepairSelectDeviceBinding bind(@NonNull View rootView) {
    int id;
    // Any failed check jumps past the return to the error path. Because id was assigned just
    // before that check, the error path knows which lookup failed.
    missingId: {
      id = R.id.header_view;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.device_list;
      // If the view with id device_list is not a RecyclerView, it fails with ClassCastException on
      // this assignment rather than at the null check.
      RecyclerView deviceList = ViewBindings.findChildViewById(rootView, id);
      if (deviceList == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.select_text;
      TextView selectText = ViewBindings.findChildViewById(rootView, id);
      if (selectText == null) {
        break missingId;
      }

      return new ActivityRepairSelectDeviceBinding((RelativeLayout) rootView, headerView,
          contentLayout, bottomLayout, deviceList, hintText, countText, selectText);
    }
    // Worked example: if only select_text is absent, the first six lookups succeed and id is
    // R.id.select_text. The message is "Missing required view with ID: " followed by the full
    // resource name ending in id/select_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
