/*
 * Binds a list row layout to typed fields: an image view, a content container, four text views and
 * the root itself. inflate flows into bind, which checks each child id in a fixed order. It throws
 * a NullPointerException with the resource name of the first one not found, and otherwise returns
 * a binding whose fields are all non-null.
 */
package com.calverex.smart.fitment.network.free.databinding;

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

import com.facebook.drawee.view.SimpleDraweeView;
import com.calverex.smart.fitment.network.free.R;

public final class LayoutNetworkFreeListItemDeviceBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final SimpleDraweeView avatarView;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Holds the same object as rootView; bind fills it from the cast root rather than from an id
     * lookup.
     */
    @NonNull
    public final RelativeLayout itemLayout;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView valueText;

    private LayoutNetworkFreeListItemDeviceBinding(@NonNull RelativeLayout rootView,
                                                   @NonNull SimpleDraweeView avatarView, @NonNull LinearLayout contentLayout,
                                                   @NonNull RelativeLayout itemLayout, @NonNull TextView nameText,
                                                   @NonNull TextView subtitleText, @NonNull TextView statusText,
                                                   @NonNull TextView valueText) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.contentLayout = contentLayout;
        this.itemLayout = itemLayout;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNetworkFreeListItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. The row is attached by the addView below
        // when attachToParent is true, and that path requires a non-null parent.
        View root = inflater.inflate(R.layout.k, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNetworkFreeListItemDeviceBinding bind(@NonNull View rootView) {
        // The id of the view being looked up is kept so a missing one can be named in the error.
        int id;
        // Lookups run in the order image, container, then the four texts. A failure at any step
        // skips the rest and jumps to the throw with id still set to that step's id.
        missingId: {
            id = R.id.f;
            SimpleDraweeView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            id = R.id.k;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // The root itself serves as the item layout, so this step needs no lookup or null
            // check. The cast still requires the row root to be a RelativeLayout.
            RelativeLayout itemLayout = (RelativeLayout) rootView;

            id = R.id.y;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.z;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.v;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.w;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed; rootView and itemLayout receive the same
            // RelativeLayout.
            return new LayoutNetworkFreeListItemDeviceBinding((RelativeLayout) rootView, avatarView,
                    contentLayout, itemLayout, nameText, subtitleText, statusText, valueText);
        }
        // For example, if the name text is absent, id holds that text view's id and the message
        // ends with its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
