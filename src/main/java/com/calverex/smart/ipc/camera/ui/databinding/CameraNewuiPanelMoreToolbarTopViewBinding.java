package com.calverex.smart.ipc.camera.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calverex.smart.ipc.camera.ui.R;

public final class CameraNewuiPanelMoreToolbarTopViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so every instance comes from bind(), which passes non-null views only.
   */
  private CameraNewuiPanelMoreToolbarTopViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentLayout, @NonNull TextView titleView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.titleView = titleView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraNewuiPanelMoreToolbarTopViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so after a break the id names the view that was
    // absent; the I9 lookup runs first, so it is reported when both are missing.
    missingId: {
      // contentLayout is the root itself, not a child; a root that is not a FrameLayout throws
      // ClassCastException before any id lookup.
      FrameLayout contentLayout = (FrameLayout) rootView;

      id = R.id.I9;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.J9;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new CameraNewuiPanelMoreToolbarTopViewBinding((FrameLayout) rootView, contentLayout,
          titleView, toolbar);
    }
    // The resource name is looked up only on failure, giving a message of the form "Missing
    // required view with ID: " followed by the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
