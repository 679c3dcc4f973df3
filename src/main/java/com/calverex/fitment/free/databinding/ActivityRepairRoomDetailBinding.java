/*
 * Turns the activity_repair_room_detail layout into typed references. inflate creates the view
 * tree and passes its root to bind. bind finds a header view, a back image, a PagerTab and a
 * ScrollViewPager by id, in that order, and builds the instance from them. The first id not found
 * ends the lookup with a NullPointerException naming that id, and the root must be a
 * RelativeLayout for the final cast to succeed.
 */
package com.calverex.fitment.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calverex.fitment.free.R;
import com.calverex.smart.uispecs.component.ScrollViewPager;
import com.calverex.smart.uispecs.component.tab.PagerTab;

public final class ActivityRepairRoomDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View headerView;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final PagerTab pagerTab;

  @NonNull
  public final ScrollViewPager viewPager;

  private ActivityRepairRoomDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull View headerView, @NonNull AppCompatImageView backImage,
      @NonNull PagerTab pagerTab, @NonNull ScrollViewPager viewPager) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.backImage = backImage;
    this.pagerTab = pagerTab;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRepairRoomDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent, since addView is called on it before bind
   * runs; the inflater itself never attaches the view.
   */
  @NonNull
  public static ActivityRepairRoomDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_repair_room_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRepairRoomDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the error path after this block can name exactly which
    // view was absent.
    missingId: {
      id = R.id.header_view;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.back_image;
      AppCompatImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.pager_tab;
      // findChildViewById is generic, so the cast to PagerTab happens at this assignment. If
      // pager_tab belongs to a view of another class, this line throws ClassCastException instead
      // of reaching the null check.
      PagerTab pagerTab = ViewBindings.findChildViewById(rootView, id);
      if (pagerTab == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityRepairRoomDetailBinding((RelativeLayout) rootView, headerView, backImage,
          pagerTab, viewPager);
    }
    // Worked example: with header_view and back_image present but pager_tab absent, the third
    // check breaks out and the message names pager_tab. view_pager is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
