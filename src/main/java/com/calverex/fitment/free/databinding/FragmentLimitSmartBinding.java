/*
 * Gives typed access to a RelativeLayout-rooted list screen with a Group, an image, a
 * LinearLayout, a nested error-tip binding, a RecyclerView inside a SwipeRefreshLayout, and two
 * TextViews. inflate creates R.layout.E and passes it to bind, which resolves every child by ID in
 * a fixed order. The first absent ID aborts construction with a NullPointerException that names
 * it, so a built holder has all eight references set.
 */
package com.calverex.fitment.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calverex.fitment.free.R;

public final class FragmentLimitSmartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Group group;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Holds a nested binding built from the included view under ID U, not that raw view itself.
   */
  @NonNull
  public final FitmentFreeLayoutErorTipBinding errorTipLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  private FragmentLimitSmartBinding(@NonNull RelativeLayout rootView, @NonNull Group group,
      @NonNull ImageView imageView, @NonNull LinearLayout linearLayout,
      @NonNull FitmentFreeLayoutErorTipBinding errorTipLayout, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.group = group;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.errorTipLayout = errorTipLayout;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLimitSmartBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that uses no parent and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLimitSmartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params. Attaching happens below,
    // and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.E, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLimitSmartBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and each break leaves id on the view that was not found.
    // For example, if o, C and T resolve but U does not, the message names U and later IDs such as
    // D0 are never checked.
    missingId: {
      id = R.id.o;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.C;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.T;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.U;
      // The included layout is fetched as a plain View so that it can be wrapped in its own
      // binding class.
      View errorTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorTipLayout == null) {
        break missingId;
      }
      // The wrap happens only after the null check, and before D0, K0, Z0 and r1 are looked up.
      FitmentFreeLayoutErorTipBinding binding_errorTipLayout = FitmentFreeLayoutErorTipBinding.bind(errorTipLayout);

      id = R.id.D0;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.K0;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.Z0;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.r1;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout, or a ClassCastException is thrown.
      return new FragmentLimitSmartBinding((RelativeLayout) rootView, group, imageView, linearLayout,
          binding_errorTipLayout, recyclerView, swipeRefreshLayout, titleText, subtitleText);
    }
    // The resource name of the missing ID makes the exception point at the layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
