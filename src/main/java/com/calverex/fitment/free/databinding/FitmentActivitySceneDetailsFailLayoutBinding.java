/*
 * Turns the fitment_activity_scene_details_fail_layout layout, whose root is a LinearLayout, into
 * typed references to a header view and a RecyclerView. inflate builds the view tree and calls
 * bind. bind finds both ids in order and throws a NullPointerException naming the first one that
 * is absent; otherwise it casts the root and builds the binding.
 */
package com.calverex.fitment.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calverex.fitment.free.R;

public final class FitmentActivitySceneDetailsFailLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View headerView;

  @NonNull
  public final RecyclerView failList;

  private FitmentActivitySceneDetailsFailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull View headerView, @NonNull RecyclerView failList) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.failList = failList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FitmentActivitySceneDetailsFailLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FitmentActivitySceneDetailsFailLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's own root comes back and is attached below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fitment_activity_scene_details_fail_layout, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FitmentActivitySceneDetailsFailLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header_view;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.fail_list;
      RecyclerView failList = ViewBindings.findChildViewById(rootView, id);
      if (failList == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a tree whose root has another type throws
      // ClassCastException here, after both children have been found.
      return new FitmentActivitySceneDetailsFailLayoutBinding((LinearLayout) rootView, headerView,
          failList);
    }
    // Worked example: if header_view exists but fail_list does not, id is R.id.fail_list and the
    // message ends with id/fail_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
