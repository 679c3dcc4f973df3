/*
 * Finds the name field under the dialog content's root and keeps both, throwing with the field's
 * resource name if the field is missing. inflate builds the layout with no parent and passes it to
 * bind.
 */
package com.calverex.smart.family.main.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calverex.smart.family.main.view.R;

/**
 * Binds the content of the add-room-tag dialog: the name field.
 */
public final class RoomTagAddInfoDialogViewBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final EditText etContent;

    private RoomTagAddInfoDialogViewBinding(@NonNull FrameLayout rootView, @NonNull EditText etContent) {
        this.rootView = rootView;
        this.etContent = etContent;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomTagAddInfoDialogViewBinding bind(@NonNull View rootView) {
        int id = R.id.et_content;
        EditText etContent = ViewBindings.findChildViewById(rootView, id);
        if (etContent != null) {
            return new RoomTagAddInfoDialogViewBinding((FrameLayout) rootView, etContent);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static RoomTagAddInfoDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has nothing to build layout parameters from, so layout
        // attributes set on the root in the layout file are not applied. The returned root is also
        // left unattached.
        return bind(inflater.inflate(R.layout.room_tag_add_info_dialog_view, null, false));
    }
}
