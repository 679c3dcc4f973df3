/*
 * Binds the fragment_local_bind_success layout, a ConstraintLayout holding a RecyclerView, a
 * status TextView and a LoadingButton, to typed final fields. inflate creates the tree detached
 * and hands it to bind, which finds the three children by id in order. If one is missing it
 * throws, naming the first missing view, so a built binding never holds a null view.
 */
package com.calverex.fitment.activator.nonenet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calverex.fitment.activator.nonenet.R;
import com.calverex.smart.uispecs.component.loadingButton.LoadingButton;

public final class FragmentLocalBindSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView deviceRecycler;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final LoadingButton doneButton;

  private FragmentLocalBindSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView deviceRecycler, @NonNull TextView statusText,
      @NonNull LoadingButton doneButton) {
    this.rootView = rootView;
    this.deviceRecycler = deviceRecycler;
    this.statusText = statusText;
    this.doneButton = doneButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocalBindSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the layout's own root comes back; when attachToParent is true it
    // is then added to parent by hand.
    View root = inflater.inflate(R.layout.fragment_local_bind_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocalBindSuccessBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    // A break skips the remaining lookups and leaves id at the failed one: if status_text is
    // missing, done_button is never searched and the error names status_text.
    missingId: {
      id = R.id.device_recycler;
      RecyclerView deviceRecycler = ViewBindings.findChildViewById(rootView, id);
      if (deviceRecycler == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.done_button;
      LoadingButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root must be a ConstraintLayout or this
      // cast throws ClassCastException.
      return new FragmentLocalBindSuccessBinding((ConstraintLayout) rootView, deviceRecycler,
          statusText, doneButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
