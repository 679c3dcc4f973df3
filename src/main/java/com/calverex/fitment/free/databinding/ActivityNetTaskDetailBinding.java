/*
 * Turns the activity_net_task_detail layout into typed references to its views. inflate builds the
 * view tree from the layout resource and hands its root to bind. bind looks up each required child
 * by id in a fixed order and passes the results to the private constructor. Callers then reach the
 * views through the public final fields, and reach the RelativeLayout root through getRoot. Lookup
 * stops at the first absent id and throws, so an instance exists only once every listed view has
 * been found, including the view that backs the nested expand-info binding.
 */
package com.calverex.fitment.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calverex.fitment.free.R;

/**
 * Holds one reference per required view. Every field is final, so an instance stays tied to the
 * view tree it was bound from and never points at another one.
 */
public final class ActivityNetTaskDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed as RelativeLayout because bind
   * casts the root to that type before building the instance.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View headerView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Stores the nested binding built from the expand_info view rather than the view itself, so the
   * views inside that part of the layout are reached through this object.
   */
  @NonNull
  public final FitmentFreeExpandInfoBinding expandInfo;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * taskList and taskRecyclerView come from two separate ids, task_list and task_recycler_view, so
   * the layout must contain both; the same holds for swipeRefresh and refreshLayout, and for
   * frameContainer and contentFrame.
   */
  @NonNull
  public final RecyclerView taskList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final View spacerView;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final RecyclerView taskRecyclerView;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling it.
   */
  private ActivityNetTaskDetailBinding(@NonNull RelativeLayout rootView, @NonNull View headerView,
      @NonNull FrameLayout frameContainer, @NonNull LinearLayout contentLayout,
      @NonNull FitmentFreeExpandInfoBinding expandInfo, @NonNull LinearLayout detailLayout,
      @NonNull LinearLayout infoLayout, @NonNull LinearLayout statusLayout,
      @NonNull RelativeLayout titleLayout, @NonNull RecyclerView taskList,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView summaryText,
      @NonNull TextView detailText, @NonNull View spacerView, @NonNull TextView statusText, @NonNull LinearLayout footerLayout, @NonNull TextView timeText, @NonNull LinearLayout headerLayout, @NonNull RecyclerView taskRecyclerView, @NonNull LinearLayout actionLayout, @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView descriptionText, @NonNull FrameLayout contentFrame) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.frameContainer = frameContainer;
    this.contentLayout = contentLayout;
    this.expandInfo = expandInfo;
    this.detailLayout = detailLayout;
    this.infoLayout = infoLayout;
    this.statusLayout = statusLayout;
    this.titleLayout = titleLayout;
    this.taskList = taskList;
    this.swipeRefresh = swipeRefresh;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.summaryText = summaryText;
    this.detailText = detailText;
    this.spacerView = spacerView;
    this.statusText = statusText;
    this.footerLayout = footerLayout;
    this.timeText = timeText;
    this.headerLayout = headerLayout;
    this.taskRecyclerView = taskRecyclerView;
    this.actionLayout = actionLayout;
    this.refreshLayout = refreshLayout;
    this.descriptionText = descriptionText;
    this.contentFrame = contentFrame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root element's layout parameters from the XML are not resolved
   * against any container; use the three-argument form when the eventual parent is known.
   */
  @NonNull
  public static ActivityNetTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so it can build fitting layout parameters, because
   * attachToRoot is always false there. Attaching is done here with addView when attachToParent is
   * true, which needs a non-null parent; otherwise addView is called on null and throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityNetTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_net_task_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached. A missing id therefore throws
    // after the view has already been added to parent.
    return bind(root);
  }

  /**
   * Requires rootView to be a RelativeLayout whose tree holds every id below. On failure it throws
   * rather than returning null, so callers never receive a partly filled binding.
   */
  @NonNull
  public static ActivityNetTaskDetailBinding bind(@NonNull View rootView) {
    // id is set just before each lookup, so after a break it still holds the id that was not
    // found.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path that follows it.
    // Reaching the return inside the block means all lookups succeeded.
    missingId: {
      id = R.id.header_view;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.expand_info;
      View expandInfo = ViewBindings.findChildViewById(rootView, id);
      if (expandInfo == null) {
        break missingId;
      }
      // Runs only after expand_info has been found. The view is handed to
      // FitmentFreeExpandInfoBinding.bind as its root, and this call happens before the
      // detail_layout lookup, so it runs even if a later id is missing.
      FitmentFreeExpandInfoBinding bindingExpandInfo = FitmentFreeExpandInfoBinding.bind(expandInfo);

      id = R.id.detail_layout;
      LinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.status_layout;
      LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.task_list;
      RecyclerView taskList = ViewBindings.findChildViewById(rootView, id);
      if (taskList == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.summary_text;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.detail_text;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.spacer_view;
      View spacerView = ViewBindings.findChildViewById(rootView, id);
      if (spacerView == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.task_recycler_view;
      RecyclerView taskRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (taskRecyclerView == null) {
        break missingId;
      }

      id = R.id.action_layout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // The cast comes only after all lookups have succeeded, so a root of another type passes
      // every lookup and then fails here with ClassCastException.
      return new ActivityNetTaskDetailBinding((RelativeLayout) rootView, headerView, frameContainer,
          contentLayout, bindingExpandInfo, detailLayout, infoLayout, statusLayout, titleLayout,
          taskList, swipeRefresh, titleText, subtitleText, summaryText, detailText, spacerView, statusText, footerLayout, timeText, headerLayout, taskRecyclerView, actionLayout, refreshLayout, descriptionText, contentFrame);
    }
    // Worked example: if header_view and frame_container are found but content_layout is not, id
    // is R.id.content_layout at this point. getResourceName turns it into the full resource name,
    // which ends in id/content_layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported, even when later ids are missing as
    // well.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
