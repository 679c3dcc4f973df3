/*
 * Binds the logoff-other-user layout to typed, final view references. Either inflate overload
 * inflates the layout and hands the root to bind. Bind resolves six required children by ID in a
 * fixed order and throws at the first one absent, so a returned binding never holds a null child.
 * The private constructor only stores what bind found, and getRoot returns the ConstraintLayout
 * that bind cast from the root view.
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

import com.calverex.smart.login.R;
import com.calverex.smart.uispecs.component.loadingButton.LoadingButton;

public final class LoginActivityLogoffOtherUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View topView;

  @NonNull
  public final LoadingButton confirmButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final View bottomView;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already been
   * checked for null there.
   */
  private LoginActivityLogoffOtherUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull View topView, @NonNull LoadingButton confirmButton, @NonNull TextView titleText,
      @NonNull TextView messageText, @NonNull TextView cancelText, @NonNull View bottomView) {
    this.rootView = rootView;
    this.topView = topView;
    this.confirmButton = confirmButton;
    this.titleText = titleText;
    this.messageText = messageText;
    this.cancelText = cancelText;
    this.bottomView = bottomView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityLogoffOtherUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so LayoutInflater has no container from which to
    // derive the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityLogoffOtherUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so LayoutInflater never attaches on its own; a given parent only supplies
    // layout params, and attaching is done below by addView.
    View root = inflater.inflate(R.layout.login_activity_logoff_other_user, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityLogoffOtherUserBinding bind(@NonNull View rootView) {
    // Look up each required child; leave the block at the first one that is missing.
    int id;
    missingId: {
      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      LoadingButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.cancel_text;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root must be a ConstraintLayout or this
      // cast throws ClassCastException.
      return new LoginActivityLogoffOtherUserBinding((ConstraintLayout) rootView, topView,
          confirmButton, titleText, messageText, cancelText, bottomView);
    }
    // id still holds the last ID assigned before the break, which is the missing one; for example,
    // if title_text is absent, id equals R.id.title_text and the later IDs are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
