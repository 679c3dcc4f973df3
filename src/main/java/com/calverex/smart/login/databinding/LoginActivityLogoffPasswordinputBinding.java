/*
 * Binds the logoff password-entry layout to eleven typed, final child views plus its
 * ConstraintLayout root. Either inflate overload inflates the layout and passes the root to bind.
 * Bind looks up each child by ID in a fixed order and throws at the first one absent, so a
 * returned binding never holds a null child. Several fields take their value from IDs with
 * different names, so a layout edit must keep those IDs, not the field names, in step.
 */
package com.calverex.smart.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calverex.smart.login.R;
import com.calverex.smart.uispecs.component.loadingButton.LoadingButton;

public final class LoginActivityLogoffPasswordinputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View topView;

  @NonNull
  public final LoadingButton loginButton;

  @NonNull
  public final EditText passwordEdit;

  @NonNull
  public final ImageView toggleIcon;

  @NonNull
  public final SimpleDraweeView logoImage;

  @NonNull
  public final ToggleButton visibilityToggle;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView accountText;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final TextView footerText;

  /**
   * Private, so bind is the only way to build an instance; it receives views that bind has already
   * checked for null.
   */
  private LoginActivityLogoffPasswordinputBinding(@NonNull ConstraintLayout rootView,
      @NonNull View topView, @NonNull LoadingButton loginButton, @NonNull EditText passwordEdit,
      @NonNull ImageView toggleIcon, @NonNull SimpleDraweeView logoImage,
      @NonNull ToggleButton visibilityToggle, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView accountText, @NonNull TextView linkText,
      @NonNull TextView footerText) {
    this.rootView = rootView;
    this.topView = topView;
    this.loginButton = loginButton;
    this.passwordEdit = passwordEdit;
    this.toggleIcon = toggleIcon;
    this.logoImage = logoImage;
    this.visibilityToggle = visibilityToggle;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.accountText = accountText;
    this.linkText = linkText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityLogoffPasswordinputBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the root detached and without
    // container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityLogoffPasswordinputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so LayoutInflater never attaches on its own; a given parent only supplies
    // layout params, and the attach step below uses addView.
    View root = inflater.inflate(R.layout.login_activity_logoff_passwordinput, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityLogoffPasswordinputBinding bind(@NonNull View rootView) {
    // Look up each required child; leave the block at the first one that is missing.
    int id;
    missingId: {
      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.login_button;
      LoadingButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.password_edit;
      EditText passwordEdit = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdit == null) {
        break missingId;
      }

      id = R.id.toggle_icon;
      ImageView toggleIcon = ViewBindings.findChildViewById(rootView, id);
      if (toggleIcon == null) {
        break missingId;
      }

      // logoImage is filled from the avatar_image ID, not from an ID named after the field, so
      // that resource ID must stay in the layout.
      id = R.id.avatar_image;
      SimpleDraweeView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.visibility_toggle;
      ToggleButton visibilityToggle = ViewBindings.findChildViewById(rootView, id);
      if (visibilityToggle == null) {
        break missingId;
      }

      // Title and subtitle come from password_title_text and password_subtitle_text, unlike the
      // title_text ID used by the other logoff bindings here.
      id = R.id.password_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.password_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.account_text;
      TextView accountText = ViewBindings.findChildViewById(rootView, id);
      if (accountText == null) {
        break missingId;
      }

      id = R.id.link_text;
      TextView linkText = ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root must be a ConstraintLayout or
      // this cast throws ClassCastException.
      return new LoginActivityLogoffPasswordinputBinding((ConstraintLayout) rootView, topView,
          loginButton, passwordEdit, toggleIcon, logoImage, visibilityToggle, titleText,
          subtitleText, accountText, linkText, footerText);
    }
    // id holds the first missing ID in lookup order; for example, if avatar_image and footer_text
    // are both absent, the break happens at avatar_image, so only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
