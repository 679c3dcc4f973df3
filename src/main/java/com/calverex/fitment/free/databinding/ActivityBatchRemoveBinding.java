/*
 * Binds the batch-remove layout to typed view fields. inflate builds the layout and passes its
 * root to bind. bind looks up each required child by id and builds the binding only when all nine
 * are found. Otherwise it throws with the resource name of the first id that was missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calverex.fitment.free.R;
import com.calverex.smart.uispecs.component.ScrollViewPager;
import com.calverex.smart.uispecs.component.tab.PagerTab;

/**
 * Instances come only from bind, so every public field is non-null once you hold one.
 */
public final class ActivityBatchRemoveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from the child with id top_bar, not from an id named after this field.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Filled from the child with id remove_tabs.
   */
  @NonNull
  public final PagerTab tabs;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final TextView leftLabel;

  @NonNull
  public final TextView rightLabel;

  /**
   * Filled from the child with id remove_view_pager.
   */
  @NonNull
  public final ScrollViewPager viewPager;

  private ActivityBatchRemoveBinding(@NonNull RelativeLayout rootView, @NonNull View emptyView,
      @NonNull TextView firstLabel, @NonNull TextView secondLabel,
      @NonNull LinearLayout contentLayout, @NonNull PagerTab tabs,
      @NonNull RelativeLayout footerLayout, @NonNull TextView leftLabel,
      @NonNull TextView rightLabel, @NonNull ScrollViewPager viewPager) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.contentLayout = contentLayout;
    this.tabs = tabs;
    this.footerLayout = footerLayout;
    this.leftLabel = leftLabel;
    this.rightLabel = rightLabel;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBatchRemoveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root is inflated without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatchRemoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params. Attaching is done by hand below, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_batch_remove, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBatchRemoveBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the view that failed.
    int id;
    // Each lookup breaks out on the first null. Only if all nine succeed does control reach the
    // return inside the block.
    missingId: {
      id = R.id.top_bar;
      // findChildViewById searches the root's descendants, not the root itself.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.first_label;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.second_label;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.remove_tabs;
      PagerTab tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.left_label;
      TextView leftLabel = ViewBindings.findChildViewById(rootView, id);
      if (leftLabel == null) {
        break missingId;
      }

      id = R.id.right_label;
      TextView rightLabel = ViewBindings.findChildViewById(rootView, id);
      if (rightLabel == null) {
        break missingId;
      }

      id = R.id.remove_view_pager;
      ScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityBatchRemoveBinding((RelativeLayout) rootView, emptyView, firstLabel,
          secondLabel, contentLayout, tabs, footerLayout, leftLabel, rightLabel, viewPager);
    }
    // Turns the numeric id into its resource name, such as a package-qualified id/right_label, for
    // the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
