/*
 * View binding for the room detail layout. inflate creates the layout, and bind looks up the
 * divider, pager tab and view pager by ID beneath the root, then wraps them together with the root
 * RelativeLayout. Every child is required; the first one not found aborts binding with a
 * NullPointerException that names its resource.
 */
package com.calverex.smart.fitment.network.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calverex.smart.fitment.network.free.R;
import com.calverex.smart.uispecs.component.ScrollViewPager;
import com.calverex.smart.uispecs.component.tab.PagerTab;

public final class ActivityNetworkFreeRoomDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final PagerTab pagerTab;

  @NonNull
  public final ScrollViewPager viewPager;

  private ActivityNetworkFreeRoomDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull View dividerView, @NonNull PagerTab pagerTab, @NonNull ScrollViewPager viewPager) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.pagerTab = pagerTab;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNetworkFreeRoomDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNetworkFreeRoomDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the parent's layout params while leaving the add to
    // the explicit step below, so the view is never added twice.
    View root = inflater.inflate(R.layout.activity_network_free_room_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNetworkFreeRoomDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the resource that
    // was not found, so the single throw below can name it.
    missingId: {
      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.pager_tab;
      PagerTab pagerTab = ViewBindings.findChildViewById(rootView, id);
      if (pagerTab == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout.
      return new ActivityNetworkFreeRoomDetailBinding((RelativeLayout) rootView, dividerView,
          pagerTab, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
