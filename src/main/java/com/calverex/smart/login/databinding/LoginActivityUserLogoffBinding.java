/*
 * Binds the user-logoff layout to six typed, final child views plus its ConstraintLayout root.
 * Either inflate overload inflates the layout and passes the root to bind. Bind finds each child
 * by ID in a fixed order and throws at the first one absent, so every field of a returned binding
 * is non-null. The private constructor stores the checked views, and getRoot returns the cast
 * root.
 */
package com.calverex.smart.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calverex.smart.login.R;
import com.calverex.smart.uispecs.component.loadingButton.LoadingButton;

public final class LoginActivityUserLogoffBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View topView;

  @NonNull
  public final LoadingButton confirmButton;

  @NonNull
  public final SimpleDraweeView avatarImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final View bottomView;

  /**
   * Private, so bind is the only way to build an instance, with every view already null-checked.
   */
  private LoginActivityUserLogoffBinding(@NonNull ConstraintLayout rootView, @NonNull View topView,
      @NonNull LoadingButton confirmButton, @NonNull SimpleDraweeView avatarImage,
      @NonNull TextView titleText, @NonNull TextView messageText, @NonNull View bottomView) {
    this.rootView = rootView;
    this.topView = topView;
    this.confirmButton = confirmButton;
    this.avatarImage = avatarImage;
    this.titleText = titleText;
    this.messageText = messageText;
    this.bottomView = bottomView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityUserLogoffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityUserLogoffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so LayoutInflater never attaches on its own; a given parent only supplies
    // layout params, and attaching is left to addView below.
    View root = inflater.inflate(R.layout.login_activity_user_logoff, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityUserLogoffBinding bind(@NonNull View rootView) {
    // Look up each required child; leave the block at the first one that is missing.
    int id;
    missingId: {
      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // confirmButton comes from logoff_button and messageText below from logoff_message_text, so
      // field and ID names differ for these two.
      id = R.id.logoff_button;
      LoadingButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      SimpleDraweeView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.logoff_message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root must be a ConstraintLayout or this
      // cast throws ClassCastException.
      return new LoginActivityUserLogoffBinding((ConstraintLayout) rootView, topView, confirmButton,
          avatarImage, titleText, messageText, bottomView);
    }
    // id still holds the ID that broke the block; for example, a missing logoff_button leaves id
    // at R.id.logoff_button, and avatar_image onward is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
