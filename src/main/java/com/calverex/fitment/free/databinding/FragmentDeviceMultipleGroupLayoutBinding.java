/*
 * Gives typed access to a ConstraintLayout-rooted screen holding a PagerTab and a ScrollViewPager.
 * Callers either inflate layout R.layout.B, whose new root goes straight to bind, or hand an
 * existing root to bind. bind looks up both children by ID and builds the holder only when each
 * one is found, so a non-null instance never has a missing field.
 */
package com.calverex.fitment.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calverex.fitment.free.R;
import com.calverex.smart.uispecs.component.ScrollViewPager;
import com.calverex.smart.uispecs.component.tab.PagerTab;

public final class FragmentDeviceMultipleGroupLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PagerTab pagerTab;

  @NonNull
  public final ScrollViewPager viewPager;

  private FragmentDeviceMultipleGroupLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull PagerTab pagerTab, @NonNull ScrollViewPager viewPager) {
    this.rootView = rootView;
    this.pagerTab = pagerTab;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceMultipleGroupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and false, so the root gets no parent-based layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceMultipleGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it, and attaching
    // is done in the next step. A true attachToParent with a null parent therefore fails at
    // addView with a NullPointerException.
    View root = inflater.inflate(R.layout.B, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceMultipleGroupLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last ID looked up, so a break leaves it naming the first view that came back
    // null. For example, with h0 present and w2 absent, the error names the w2 resource.
    int id;
    missingId: {
      id = R.id.h0;
      PagerTab pagerTab = ViewBindings.findChildViewById(rootView, id);
      if (pagerTab == null) {
        break missingId;
      }

      id = R.id.w2;
      ScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new FragmentDeviceMultipleGroupLayoutBinding((ConstraintLayout) rootView, pagerTab,
          viewPager);
    }
    // getResourceName turns the numeric ID into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
