package com.calverex.smart.uispecs.component.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

/**
 * The content part of a FamilyDialog: a view inflated from a layout, and the data it yields.
 */
public abstract class IContentManager {

    protected View mContentView;
    protected WeakReference<Context> activityWeakReference;
    protected Dialog mDialog;

    /** Inflates layoutRes (when a context and a layout are given) into parent's layout params. */
    public IContentManager(Context context, int layoutRes, ViewGroup parent) {
        if (context != null) {
            activityWeakReference = new WeakReference<>(context);
            if (layoutRes != 0) {
                mContentView = LayoutInflater.from(context).inflate(layoutRes, parent, false);
            }
        }
    }

    /** The content view, for the dialog that shows it. */
    public View getContentView(Dialog dialog) {
        mDialog = dialog;
        return mContentView;
    }

    /** What the content yields on confirm (null when nothing). */
    public Object getData() {
        return null;
    }

    public void onDestroy() {
    }
}
