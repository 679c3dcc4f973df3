/*
 * Wraps the MAC address row layout. bind finds the row's two required text views under its
 * LinearLayout root, and inflate builds the row and passes it to bind. A missing view makes bind
 * throw a NullPointerException naming its id. A root that is not a LinearLayout gives a
 * ClassCastException.
 */
package com.calverex.smart.fitment.device_detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calverex.smart.fitment.device_detail.R;

/**
 * Binds R.layout.item_fitment_none_net_mac_address: the MAC address row (title and address).
 */
public final class ItemFitmentNoneNetMacAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMacAddress;

  @NonNull
  public final TextView tvTitle;

  private ItemFitmentNoneNetMacAddressBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMacAddress, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvMacAddress = tvMacAddress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFitmentNoneNetMacAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params, because attaching during inflation would make inflate
    // return parent instead of the row. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_fitment_none_net_mac_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFitmentNoneNetMacAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tv_mac_address is checked first, so if both views are absent the error names it.
      id = R.id.tv_mac_address;
      TextView tvMacAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvMacAddress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemFitmentNoneNetMacAddressBinding((LinearLayout) rootView, tvMacAddress, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
