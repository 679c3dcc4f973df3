/*
 * Binds the free task detail layout to sixteen typed fields. inflate builds the layout and passes
 * its root to bind. bind looks up fifteen required children in a fixed order. It builds the
 * binding only if every one is found, and otherwise throws naming the first missing id.
 */
package com.calverex.fitment.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
 * Instances come only from bind, so all fields are non-null once created.
 */
public final class ActivityFreeTaskDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from the child with id top_bar.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final RecyclerView deviceList;

  @NonNull
  public final RecyclerView positionList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView footerText;

  private ActivityFreeTaskDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull View statusBar, @NonNull FrameLayout contentContainer,
      @NonNull ImageView statusIcon, @NonNull LinearLayout infoLayout,
      @NonNull LinearLayout actionLayout, @NonNull RelativeLayout headerLayout,
      @NonNull RelativeLayout bottomLayout, @NonNull RecyclerView deviceList,
      @NonNull RecyclerView positionList, @NonNull TextView titleText, @NonNull TextView timeText,
      @NonNull TextView statusText, @NonNull TextView addressText,
      @NonNull TextView descriptionText, @NonNull TextView footerText) {
    // Every view is stored as given. The constructor is private, so bind is the only caller.
    this.rootView = rootView;
    this.statusBar = statusBar;
    this.contentContainer = contentContainer;
    this.statusIcon = statusIcon;
    this.infoLayout = infoLayout;
    this.actionLayout = actionLayout;
    this.headerLayout = headerLayout;
    this.bottomLayout = bottomLayout;
    this.deviceList = deviceList;
    this.positionList = positionList;
    this.titleText = titleText;
    this.timeText = timeText;
    this.statusText = statusText;
    this.addressText = addressText;
    this.descriptionText = descriptionText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFreeTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFreeTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_free_task_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFreeTaskDetailBinding bind(@NonNull View rootView) {
    // Holds the current lookup's id, so the message after a break names the one that failed.
    int id;
    // Lookups run in the order listed. For example, if device_list is absent, id holds
    // R.id.device_list when the block is left, and the later lookups never run.
    missingId: {
      id = R.id.top_bar;
      // findChildViewById searches the root's descendants, not the root itself.
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.status_icon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.action_layout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.header_layout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.device_list;
      RecyclerView deviceList = ViewBindings.findChildViewById(rootView, id);
      if (deviceList == null) {
        break missingId;
      }

      id = R.id.position_list;
      RecyclerView positionList = ViewBindings.findChildViewById(rootView, id);
      if (positionList == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.address_text;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityFreeTaskDetailBinding((RelativeLayout) rootView, statusBar,
          contentContainer, statusIcon, infoLayout, actionLayout, headerLayout, bottomLayout,
          deviceList, positionList, titleText, timeText, statusText, addressText, descriptionText,
          footerText);
    }
    // getResourceName turns the numeric id into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
