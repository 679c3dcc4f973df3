/*
 * Binds a RelativeLayout screen root to a divider view, a ViewPager2 and a tab indicator whose own
 * children are bound by TabStatusIndicatorBinding. inflate creates the layout and passes its root
 * to bind; bind resolves the children in order and returns the holder, or throws naming the first
 * id that could not be found.
 */
package com.calverex.fitment.construction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.calverex.fitment.construction.R;

public final class ActivityMinimalConstructionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TabStatusIndicatorBinding tabIndicator;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityMinimalConstructionBinding(@NonNull RelativeLayout rootView,
      @NonNull View divider, @NonNull TabStatusIndicatorBinding tabIndicator,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.divider = divider;
    this.tabIndicator = tabIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMinimalConstructionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMinimalConstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMinimalConstructionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every failed lookup breaks out with id still set to that lookup's id, which the code after
    // the block reports.
    missingId: {
      id = R.id.a;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.z;
      View tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }
      // The indicator subtree is bound right after it is found and before the pager lookup;
      // TabStatusIndicatorBinding.bind throws its own NullPointerException if any of its eleven
      // children is missing, so a broken indicator fails before the pager is checked.
      TabStatusIndicatorBinding binding_tabIndicator = TabStatusIndicatorBinding.bind(tabIndicator);

      id = R.id.W;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityMinimalConstructionBinding((RelativeLayout) rootView, divider,
          binding_tabIndicator, viewPager);
    }
    // Reached only on a missing child; the message carries the resource name of id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
