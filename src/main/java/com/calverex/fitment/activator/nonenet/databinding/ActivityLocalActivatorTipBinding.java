/*
 * Binds the activity_local_activator_tip layout to typed fields. Both inflate forms build the view
 * tree and end in bind, which looks up five child views by id and passes them, with the
 * RelativeLayout root, to the private constructor. A binding exists only when every child was
 * found, so all its final fields are set.
 */
package com.calverex.fitment.activator.nonenet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calverex.fitment.activator.nonenet.R;

public final class ActivityLocalActivatorTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView tipImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout tipLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descText;

  private ActivityLocalActivatorTipBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView tipImage, @NonNull LinearLayout contentLayout,
      @NonNull RelativeLayout tipLayout, @NonNull TextView titleText, @NonNull TextView descText) {
    this.rootView = rootView;
    this.tipImage = tipImage;
    this.contentLayout = contentLayout;
    this.tipLayout = tipLayout;
    this.titleText = titleText;
    this.descText = descText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the view detached.
   */
  @NonNull
  public static ActivityLocalActivatorTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocalActivatorTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the layout's own root is returned rather than the parent and
    // bind always receives it; the root is added by hand afterwards when asked.
    View root = inflater.inflate(R.layout.activity_local_activator_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocalActivatorTipBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    // The labelled block is a jump target: each failed lookup breaks out with id still holding the
    // id just tried, so a missing tip_layout leaves id at R.id.tip_layout and skips the later
    // lookups.
    missingId: {
      id = R.id.tip_image;
      ImageView tipImage = ViewBindings.findChildViewById(rootView, id);
      if (tipImage == null) {
        break missingId;
      }

      id = R.id.tip_content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tip_layout;
      RelativeLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      id = R.id.tip_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tip_desc_text;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; a root that is not a RelativeLayout would
      // throw ClassCastException here.
      return new ActivityLocalActivatorTipBinding((RelativeLayout) rootView, tipImage,
          contentLayout, tipLayout, titleText, descText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
