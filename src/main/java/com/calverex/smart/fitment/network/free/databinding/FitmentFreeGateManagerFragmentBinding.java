/*
 * View binding for the gateway manager fragment. inflate builds the layout, and bind resolves
 * eight children under the root: the empty-state and list groups, the empty image, the recycler
 * view, three text views, and the included top view, which
 * FitmentFreeGateManagerTopViewBinding.bind wraps. Lookups run in a fixed order, and the first
 * missing ID stops binding with a NullPointerException naming it.
 */
package com.calverex.smart.fitment.network.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calverex.smart.fitment.network.free.R;

public final class FitmentFreeGateManagerFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group emptyGroup;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final Group listGroup;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Nested binding for the included top bar, through which the back image is reached.
   */
  @NonNull
  public final FitmentFreeGateManagerTopViewBinding topBinding;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView countText;

  private FitmentFreeGateManagerFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group emptyGroup, @NonNull ImageView emptyImage, @NonNull Group listGroup,
      @NonNull RecyclerView recyclerView, @NonNull FitmentFreeGateManagerTopViewBinding topBinding,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView countText) {
    this.rootView = rootView;
    this.emptyGroup = emptyGroup;
    this.emptyImage = emptyImage;
    this.listGroup = listGroup;
    this.recyclerView = recyclerView;
    this.topBinding = topBinding;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.countText = countText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FitmentFreeGateManagerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the add happens explicitly below when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fitment_free_gate_manager_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FitmentFreeGateManagerFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id set to the resource whose lookup failed, which the throw after the
    // block reports.
    missingId: {
      id = R.id.empty_group;
      Group emptyGroup = ViewBindings.findChildViewById(rootView, id);
      if (emptyGroup == null) {
        break missingId;
      }

      id = R.id.empty_image;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.list_group;
      Group listGroup = ViewBindings.findChildViewById(rootView, id);
      if (listGroup == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }
      // The include's root has passed the null check above before reaching the nested bind, which
      // throws by itself if back_image is absent inside it.
      FitmentFreeGateManagerTopViewBinding topBinding = FitmentFreeGateManagerTopViewBinding.bind(topView);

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

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout.
      return new FitmentFreeGateManagerFragmentBinding((ConstraintLayout) rootView, emptyGroup,
          emptyImage, listGroup, recyclerView, topBinding, titleText, subtitleText, countText);
    }
    // getResourceName turns the failed id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
