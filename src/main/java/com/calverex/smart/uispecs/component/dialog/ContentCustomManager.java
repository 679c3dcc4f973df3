/*
 * Wraps a caller-built view as the content of a dialog.
 */
package com.calverex.smart.uispecs.component.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * A dialog content that is a given view.
 */
public class ContentCustomManager extends IContentManager {

    public ContentCustomManager(Context context, View view) {
        super(context, 0, null);
        // Detaches the view from any current parent so the dialog can add it.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        mContentView = view;
    }
}
