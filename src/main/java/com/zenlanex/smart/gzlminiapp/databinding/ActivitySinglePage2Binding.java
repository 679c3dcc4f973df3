/*
 * Inflates the page activity layout and keeps its root, the two frame containers R.id.Q0 and
 * R.id.G1, and the gzl_loading view wrapped as its own binding.
 */
package com.zenlanex.smart.gzlminiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zenlanex.smart.gzlminiapp.R;

/** View binding of the mini-app page activity's layout (gzl_activity_single_page2). */
public final class ActivitySinglePage2Binding implements ViewBinding {
    private final FrameLayout rootView;
    @NonNull
    public final FrameLayout pageContainer;
    @NonNull
    public final FrameLayout addOnContainer;
    @NonNull
    public final ViewBinding loadingLayout;

    private ActivitySinglePage2Binding(FrameLayout rootView) {
        this.rootView = rootView;
        // Looked up once in the constructor; the fields never change afterwards.
        pageContainer = rootView.findViewById(R.id.Q0);
        addOnContainer = rootView.findViewById(R.id.G1);
        View loading = rootView.findViewById(R.id.gzl_loading);
        // The loading binding's root is the view found here, returned each time.
        loadingLayout = () -> loading;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySinglePage2Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent, so the root's layout params are not resolved against one; a
        // root that is not a FrameLayout fails the cast.
        return new ActivitySinglePage2Binding((FrameLayout) inflater.inflate(R.layout.gzl_activity_single_page2, null, false));
    }
}
