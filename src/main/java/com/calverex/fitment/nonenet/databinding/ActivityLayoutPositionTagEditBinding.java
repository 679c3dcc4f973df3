/*
 * Wraps an inflated layout whose root is a LinearLayout and keeps direct references to six child
 * views found by id, so callers reach them as fields. Both inflate overloads end in bind, which
 * looks up each child in a fixed order. It either returns a fully populated instance or throws a
 * NullPointerException naming the first id it could not find. All fields are final and are set
 * only in the private constructor, so an instance never changes after bind returns it.
 */
package com.calverex.fitment.nonenet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calverex.fitment.nonenet.R;

public final class ActivityLayoutPositionTagEditBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View placeholderView;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final TextView secondTextView;

    private ActivityLayoutPositionTagEditBinding(@NonNull LinearLayout rootView,
            @NonNull View placeholderView, @NonNull FrameLayout frameContainer,
            @NonNull RecyclerView recyclerView, @NonNull LinearLayout contentLayout,
            @NonNull TextView firstTextView, @NonNull TextView secondTextView) {
        this.rootView = rootView;
        this.placeholderView = placeholderView;
        this.frameContainer = frameContainer;
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLayoutPositionTagEditBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each step stores the id before its lookup, so a break leaves id set to the first child
        // that was not found. The checks run in field order and stop at the first miss.
        missingId: {
            id = R.id.a;
            View placeholderView = ViewBindings.findChildViewById(rootView, id);
            if (placeholderView == null) {
                break missingId;
            }

            id = R.id.e;
            FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
            if (frameContainer == null) {
                break missingId;
            }

            id = R.id.t;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.z;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.r0;
            TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
            if (firstTextView == null) {
                break missingId;
            }

            id = R.id.A0;
            TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
            if (secondTextView == null) {
                break missingId;
            }

            // Reached only when all six views were found. The root is cast to LinearLayout, so
            // binding a root of another type throws ClassCastException.
            return new ActivityLayoutPositionTagEditBinding((LinearLayout) rootView,
                    placeholderView, frameContainer, recyclerView, contentLayout, firstTextView,
                    secondTextView);
        }
        // getResourceName turns the numeric id into its resource name, so the exception message
        // identifies which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityLayoutPositionTagEditBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the caller must add the returned root to a
        // view hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLayoutPositionTagEditBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // The layout is always inflated with attachToRoot false and added afterwards, so bind
        // receives the inflated root itself rather than the parent. When attachToRoot is true,
        // parent must be non-null or the addView call throws NullPointerException.
        View root = inflater.inflate(R.layout.a, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }
}
