/*
 * Binds a layout holding a back icon, a tab strip, a content container and a pager to typed
 * fields, so callers reach these views without their own lookups. Both inflate overloads end in
 * bind. bind checks the four child ids in a fixed order and builds the binding only when all are
 * found. Otherwise it throws a NullPointerException naming the first absent id.
 */
package com.calverex.smart.fitment.network.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calverex.smart.fitment.network.free.R;
import com.calverex.smart.uispecs.component.ScrollViewPager;
import com.calverex.smart.uispecs.component.tab.PagerTab;

public final class FragmentNetworkFreeDeviceBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView backIcon;

    @NonNull
    public final PagerTab pagerTab;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final ScrollViewPager viewPager;

    private FragmentNetworkFreeDeviceBinding(@NonNull RelativeLayout rootView,
                                             @NonNull AppCompatImageView backIcon, @NonNull PagerTab pagerTab,
                                             @NonNull RelativeLayout contentLayout, @NonNull ScrollViewPager viewPager) {
        this.rootView = rootView;
        this.backIcon = backIcon;
        this.pagerTab = pagerTab;
        this.contentLayout = contentLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNetworkFreeDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNetworkFreeDeviceBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false lets the inflater build layout params from
        // the parent without adding the view, so the add below happens at most once.
        View root = inflater.inflate(R.layout.g, parent, false);
        // When attachToParent is true, parent must be non-null because the root is added to it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNetworkFreeDeviceBinding bind(@NonNull View rootView) {
        // The id of the view being looked up is kept so a missing one can be named in the error.
        int id;
        // Any failed lookup breaks out of this block. That skips the constructor call and falls
        // through to the throw, with id still holding the absent view's id.
        missingId: {
            id = R.id.g;
            AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.n;
            PagerTab pagerTab = ViewBindings.findChildViewById(rootView, id);
            if (pagerTab == null) {
                break missingId;
            }

            id = R.id.o;
            RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.J;
            ScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only after all four lookups succeed; the cast requires the inflated root to
            // be a RelativeLayout.
            return new FragmentNetworkFreeDeviceBinding((RelativeLayout) rootView, backIcon, pagerTab,
                    contentLayout, viewPager);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
