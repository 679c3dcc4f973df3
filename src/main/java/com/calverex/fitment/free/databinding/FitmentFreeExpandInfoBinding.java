/*
 * Gives typed access to the project-details block: address, creation time, customer account with
 * its copy button, template name and type, and an extra-info layout. inflate creates the layout
 * and always goes through bind. bind resolves the seven children in a fixed order and throws on
 * the first one missing, so callers can read every public field without null checks.
 */
package com.calverex.fitment.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calverex.fitment.free.R;

/**
 * Binds R.layout.fitment_free_expand_info. The project details shown under a task.
 */
public final class FitmentFreeExpandInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView copyAccountButton;

  @NonNull
  public final TextView createTimeText;

  @NonNull
  public final TextView customerAccountText;

  @NonNull
  public final LinearLayout extraInfoLayout;

  @NonNull
  public final TextView templateNameText;

  @NonNull
  public final TextView templateTypeText;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private FitmentFreeExpandInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView addressText, @NonNull TextView copyAccountButton, @NonNull TextView createTimeText, @NonNull TextView customerAccountText, @NonNull LinearLayout extraInfoLayout, @NonNull TextView templateNameText, @NonNull TextView templateTypeText) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.copyAccountButton = copyAccountButton;
    this.createTimeText = createTimeText;
    this.customerAccountText = customerAccountText;
    this.extraInfoLayout = extraInfoLayout;
    this.templateNameText = templateNameText;
    this.templateTypeText = templateTypeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FitmentFreeExpandInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attaching, so the root gets no layout params from a container
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FitmentFreeExpandInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added afterwards, which lets
    // bind run on the same tree either way.
    View root = inflater.inflate(R.layout.fitment_free_expand_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FitmentFreeExpandInfoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single exit for all lookups: each failed check breaks to the error
    // path below with id still holding the id that failed. For example, if the address text is
    // present but the button is not, copy_account_button is reported.
    missingId: {
      id = R.id.address_text;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.copy_account_button;
      TextView copyAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (copyAccountButton == null) {
        break missingId;
      }

      id = R.id.create_time_text;
      TextView createTimeText = ViewBindings.findChildViewById(rootView, id);
      if (createTimeText == null) {
        break missingId;
      }

      id = R.id.customer_account_text;
      TextView customerAccountText = ViewBindings.findChildViewById(rootView, id);
      if (customerAccountText == null) {
        break missingId;
      }

      id = R.id.extra_info_layout;
      LinearLayout extraInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (extraInfoLayout == null) {
        break missingId;
      }

      id = R.id.template_name_text;
      TextView templateNameText = ViewBindings.findChildViewById(rootView, id);
      if (templateNameText == null) {
        break missingId;
      }

      id = R.id.template_type_text;
      TextView templateTypeText = ViewBindings.findChildViewById(rootView, id);
      if (templateTypeText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another type fails here with a
      // ClassCastException.
      return new FitmentFreeExpandInfoBinding((LinearLayout) rootView, addressText, copyAccountButton, createTimeText, customerAccountText, extraInfoLayout, templateNameText, templateTypeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
