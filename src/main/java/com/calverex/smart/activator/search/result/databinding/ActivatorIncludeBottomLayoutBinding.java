/*
 * Wraps the bottom bar's layout so callers reach its select-all icon and label, the chosen count
 * and the confirm button as fields. inflate builds the view and this binding together, and getRoot
 * hands back the view to place on the page.
 */
package com.calverex.smart.activator.search.result.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.calverex.smart.activator.search.result.R;

/** The bottom bar of the found devices: select all, how many are chosen, confirm. */
public final class ActivatorIncludeBottomLayoutBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView ivSelectAll;

    @NonNull
    public final TextView tvSelectAll;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final Button btnConfirm;

    private ActivatorIncludeBottomLayoutBinding(@NonNull View rootView) {
        this.rootView = rootView;
        // Each lookup expects a view with this id in the layout; the non-null marks on the fields
        // rest on that.
        this.ivSelectAll = rootView.findViewById(R.id.ivSelectAll);
        this.tvSelectAll = rootView.findViewById(R.id.tvSelectAll);
        this.tvCount = rootView.findViewById(R.id.tvCount);
        this.btnConfirm = rootView.findViewById(R.id.btnConfirm);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivatorIncludeBottomLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated against the parent without attaching, so it gets the parent's
        // layout params. Attaching is done by hand below, so parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activator_include_bottom_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ActivatorIncludeBottomLayoutBinding(root);
    }
}
