/*
 * Turns the fitment_activity_multi_control_panel layout into typed references to a header view, a
 * main container, two RecyclerViews and two TextViews. inflate builds the view tree and passes its
 * root to bind. bind resolves each id in a fixed order; the first one that is absent aborts with a
 * NullPointerException carrying its resource name. When all six are present, the root is cast to
 * RelativeLayout and everything is handed to the private constructor, so callers only ever see a
 * fully populated binding.
 */
package com.calverex.fitment.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calverex.fitment.free.R;

public final class FitmentActivityMultiControlPanelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View headerView;

  @NonNull
  public final LinearLayout mainLayout;

  /**
   * panelList and controlRecyclerView are bound from separate ids, panel_list and
   * control_recycler_view, and both must be present in the layout.
   */
  @NonNull
  public final RecyclerView panelList;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView controlRecyclerView;

  private FitmentActivityMultiControlPanelBinding(@NonNull RelativeLayout rootView,
      @NonNull View headerView, @NonNull LinearLayout mainLayout, @NonNull RecyclerView panelList,
      @NonNull TextView actionText, @NonNull TextView titleText, @NonNull RecyclerView controlRecyclerView) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.mainLayout = mainLayout;
    this.panelList = panelList;
    this.actionText = actionText;
    this.titleText = titleText;
    this.controlRecyclerView = controlRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FitmentActivityMultiControlPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is added to parent only when attachToParent is true, which then requires a non-null
   * parent. bind runs after that, so a failed lookup leaves the new view already attached.
   */
  @NonNull
  public static FitmentActivityMultiControlPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fitment_activity_multi_control_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FitmentActivityMultiControlPanelBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break from any check leaves the failing id available
    // to the error path below.
    missingId: {
      id = R.id.header_view;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.panel_list;
      RecyclerView panelList = ViewBindings.findChildViewById(rootView, id);
      if (panelList == null) {
        break missingId;
      }

      id = R.id.action_text;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.control_recycler_view;
      RecyclerView controlRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (controlRecyclerView == null) {
        break missingId;
      }

      // The RelativeLayout cast runs last, so a root of the wrong type is detected only after all
      // six children are found.
      return new FitmentActivityMultiControlPanelBinding((RelativeLayout) rootView, headerView,
          mainLayout, panelList, actionText, titleText, controlRecyclerView);
    }
    // Worked example: if main_layout is absent, id stops at R.id.main_layout. The message ends
    // with id/main_layout, and panel_list and the ids after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
