/*
 * Binds the device-group screen: a RecyclerView for the group list and a text view for switching
 * groups, under a LinearLayout root. inflate creates the view tree and hands its root to bind,
 * which resolves both children and throws if either is absent.
 */
package com.calverex.fitment.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calverex.fitment.free.R;

/**
 * Binds R.layout.fragment_device_group_layout.
 */
public final class FragmentDeviceGroupLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvGroupList;

  @NonNull
  public final TextView tvGroupSwitch;

  private FragmentDeviceGroupLayoutBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvGroupList, @NonNull TextView tvGroupSwitch) {
    this.rootView = rootView;
    this.rvGroupList = rvGroupList;
    this.tvGroupSwitch = tvGroupSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceGroupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflation rather than by the inflater, so bind
    // sees the root itself. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_device_group_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceGroupLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, list first; if rv_group_list is missing, the switch is never searched
    // and the message names rv_group_list.
    missingId: {
      id = R.id.rv_group_list;
      RecyclerView rvGroupList = ViewBindings.findChildViewById(rootView, id);
      if (rvGroupList == null) {
        break missingId;
      }

      id = R.id.tv_group_switch;
      TextView tvGroupSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupSwitch == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root must be a LinearLayout for the cast.
      return new FragmentDeviceGroupLayoutBinding((LinearLayout) rootView, rvGroupList, tvGroupSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
