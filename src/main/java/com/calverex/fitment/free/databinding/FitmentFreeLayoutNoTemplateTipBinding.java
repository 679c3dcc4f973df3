/*
 * Binds the no-template tip layout: a FrameLayout root holding a tip LinearLayout, the only child
 * it resolves. Callers inflate or bind it and then use tipLayout, which bind guarantees is
 * present.
 */
package com.calverex.fitment.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calverex.fitment.free.R;

/**
 * Binds R.layout.fitment_free_layout_no_template_tip.
 */
public final class FitmentFreeLayoutNoTemplateTipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout tipLayout;

  private FitmentFreeLayoutNoTemplateTipBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout tipLayout) {
    this.rootView = rootView;
    this.tipLayout = tipLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FitmentFreeLayoutNoTemplateTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FitmentFreeLayoutNoTemplateTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the root is attached by hand when asked.
    View root = inflater.inflate(R.layout.fitment_free_layout_no_template_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FitmentFreeLayoutNoTemplateTipBinding bind(@NonNull View rootView) {
    int id;
    // With one required child the labeled block has a single exit: when tip_layout is absent, id
    // holds it and the error path reports its resource name.
    missingId: {
      id = R.id.tip_layout;
      LinearLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout, the same type getRoot returns.
      return new FitmentFreeLayoutNoTemplateTipBinding((FrameLayout) rootView, tipLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
