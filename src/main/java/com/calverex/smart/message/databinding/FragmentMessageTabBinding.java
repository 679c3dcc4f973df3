/*
 * Binds an inflated layout whose root is a ConstraintLayout to typed fields for an
 * AlarmRemindTipView and a ScrollViewPager. Each inflate overload builds the view tree and passes
 * it to bind, which looks up both children by ID and throws with the missing resource's name if
 * either is absent. The root is stored twice: as the private root that getRoot returns and as the
 * public containerLayout.
 */
package com.calverex.smart.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calverex.smart.message.R;
import com.calverex.smart.message.base.activity.remind.view.AlarmRemindTipView;
import com.calverex.smart.uispecs.component.ScrollViewPager;

public final class FragmentMessageTabBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final AlarmRemindTipView alarmRemindTip;

    @NonNull
    public final ScrollViewPager viewPager;

    private FragmentMessageTabBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout containerLayout, @NonNull AlarmRemindTipView alarmRemindTip, @NonNull ScrollViewPager viewPager) {
        this.rootLayout = rootLayout;
        this.containerLayout = containerLayout;
        this.alarmRemindTip = alarmRemindTip;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentMessageTabBinding bind(@NonNull View rootView) {
        // The cast assumes the root itself is a ConstraintLayout; any other root type throws
        // ClassCastException before either child lookup runs.
        ConstraintLayout containerLayout = (ConstraintLayout) rootView;
        // id is reassigned before each lookup, so on failure it still holds the ID of the first
        // view not found, and that ID names the resource in the exception.
        int id = R.id.M0;
        AlarmRemindTipView alarmRemindTip = (AlarmRemindTipView) ViewBindings.findChildViewById(rootView, id);
        if (alarmRemindTip != null) {
            id = R.id.A1;
            ScrollViewPager viewPager = (ScrollViewPager) ViewBindings.findChildViewById(rootView, id);
            if (viewPager != null) {
                return new FragmentMessageTabBinding(containerLayout, containerLayout,
                        alarmRemindTip, viewPager);
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static FragmentMessageTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMessageTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false and then adds the root itself, so when attachToParent
        // is true the parent must be non-null.
        View root = inflater.inflate(R.layout.d, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
