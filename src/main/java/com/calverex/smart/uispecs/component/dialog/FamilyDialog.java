/*
 * Holds a Builder's settings and turns them into a new platform Dialog on each show call: the
 * title, content and footer views are stacked in a white vertical column, the window gets a
 * transparent background, and the cancel, dim, width and listener settings are applied. The dialog
 * keeps the Builder object itself, so builder changes made after build reach later show calls.
 * Dismissal calls the content manager's onDestroy before the caller's dismiss listener.
 */
package com.calverex.smart.uispecs.component.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

/**
 * A dialog assembled from a title, a content and a footer manager. Built with {@link Builder}
 * (named setters, or their short forms), shown with {@link #show(Context)} / {@link #c(Context)}.
 */
public class FamilyDialog {

    public interface OnShowListener extends DialogInterface.OnShowListener {
    }

    public interface OnDismissListener extends DialogInterface.OnDismissListener {
    }

    private final Builder config;

    private FamilyDialog(Builder config) {
        this.config = config;
    }

    /** Shows the dialog in the context (null when the screen is finishing). */
    public Dialog show(Context context) {
        // A null context or a finishing activity shows nothing and gives null, so callers must
        // handle null.
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return null;
        }
        // A new Dialog each time, so one FamilyDialog can be shown again.
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setBackgroundColor(Color.WHITE);
        if (config.titleManager != null) {
            // Each manager builds its view against this dialog; a null view is skipped by add.
            add(column, config.titleManager.a(dialog));
        }
        if (config.contentManager != null) {
            add(column, config.contentManager.getContentView(dialog));
        }
        if (config.footerManager != null) {
            // The footer is handed the content manager, possibly null, before its view is built.
            config.footerManager.b(config.contentManager);
            add(column, config.footerManager.a(dialog));
        }
        dialog.setContentView(column);
        dialog.setCancelable(config.cancelable);
        // Touching outside cancels only when the dialog is cancelable at all, e.g.
        // setCancelable(false) overrides setCanceledOnTouchOutside(true).
        dialog.setCanceledOnTouchOutside(config.cancelable && config.canceledOnTouchOutside);
        dialog.setOnShowListener(config.showListener);
        // The content manager's onDestroy runs first, then the caller's dismiss listener, if any.
        dialog.setOnDismissListener(d -> {
            if (config.contentManager != null) {
                config.contentManager.onDestroy();
            }
            if (config.dismissListener != null) {
                config.dismissListener.onDismiss(d);
            }
        });
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window so only the white column shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if (config.fullWidth) {
                // Spans the full width while the height follows the column.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            if (!config.dimBackground) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        }
        dialog.show();
        return dialog;
    }

    /** Same as {@link #show(Context)}. */
    public Dialog c(Context context) {
        return show(context);
    }

    private static void add(LinearLayout column, View view) {
        if (view == null) {
            return;
        }
        // Detaches the view from an earlier parent, such as the column of a previous show, since a
        // view can have only one parent.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        column.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Collects the parts and flags; FamilyDialog reads the package-private fields directly. By
     * default cancelable, cancel on outside touch and dimming are on, and full width is off.
     */
    public static class Builder {
        ITitleManager titleManager;
        IContentManager contentManager;
        IFooterManager footerManager;
        boolean cancelable = true;
        boolean canceledOnTouchOutside = true;
        boolean dimBackground = true;
        boolean fullWidth;
        DialogInterface.OnShowListener showListener;
        DialogInterface.OnDismissListener dismissListener;

        public static Builder create() {
            return new Builder();
        }

        /**
         * Short form of create(); e, c, d, a, b, j, h and f below likewise just call their named
         * counterparts, while k and l are the only setters for the dismiss and show listeners.
         */
        public static Builder g() {
            return create();
        }

        public Builder setTitleManager(ITitleManager titleManager) {
            this.titleManager = titleManager;
            return this;
        }

        public Builder e(ITitleManager titleManager) {
            return setTitleManager(titleManager);
        }

        public Builder setContentManager(IContentManager contentManager) {
            this.contentManager = contentManager;
            return this;
        }

        public Builder c(IContentManager contentManager) {
            return setContentManager(contentManager);
        }

        public Builder setFooterManager(IFooterManager footerManager) {
            this.footerManager = footerManager;
            return this;
        }

        public Builder d(IFooterManager footerManager) {
            return setFooterManager(footerManager);
        }

        public Builder setCancelable(Boolean cancelable) {
            // A null Boolean counts as true, the default.
            this.cancelable = cancelable == null || cancelable;
            return this;
        }

        public Builder a(boolean cancelable) {
            return setCancelable(cancelable);
        }

        public Builder setDimBackground(boolean dim) {
            this.dimBackground = dim;
            return this;
        }

        public Builder b(boolean dim) {
            return setDimBackground(dim);
        }

        public Builder setFullWidth(boolean fullWidth) {
            this.fullWidth = fullWidth;
            return this;
        }

        public Builder j(boolean fullWidth) {
            return setFullWidth(fullWidth);
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            this.canceledOnTouchOutside = cancel;
            return this;
        }

        public Builder h(boolean cancel) {
            return setCanceledOnTouchOutside(cancel);
        }

        public Builder k(DialogInterface.OnDismissListener listener) {
            this.dismissListener = listener;
            return this;
        }

        public Builder l(DialogInterface.OnShowListener listener) {
            this.showListener = listener;
            return this;
        }

        public FamilyDialog build() {
            return new FamilyDialog(this);
        }

        public FamilyDialog f() {
            return build();
        }
    }
}
