/*
 * Wraps a FamilyDialog behind its own builder. The title, content, footer and both cancel setters
 * forward to a single FamilyDialog.Builder and return this builder for chaining. build() turns the
 * accumulated settings into a FamilyDialog held by a new instance. show() passes the context on
 * and returns the Dialog that FamilyDialog gives back. The private constructor means instances
 * come only from build().
 */
package com.calverex.smart.login.base.utils;

import android.app.Dialog;
import android.content.Context;

import com.calverex.smart.uispecs.component.dialog.FamilyDialog;
import com.calverex.smart.uispecs.component.dialog.IContentManager;
import com.calverex.smart.uispecs.component.dialog.IFooterManager;
import com.calverex.smart.uispecs.component.dialog.ITitleManager;

/**
 * The dialog that asks before entering the experience (guest) mode: a title, a content and a
 * confirm footer.
 */
public class ExperienceConfirmDialog {

    /**
     * Set once by build() and never replaced, so every show() call reuses the same FamilyDialog.
     */
    private final FamilyDialog dialog;

    private ExperienceConfirmDialog(FamilyDialog dialog) {
        this.dialog = dialog;
    }

    public Dialog show(Context context) {
        return dialog.show(context);
    }

    public static class Builder {
        /**
         * Created together with this Builder. Every forwarding setter writes into it, so settings
         * accumulate until build().
         */
        private final FamilyDialog.Builder builder = FamilyDialog.Builder.create();

        public static Builder newBuilder() {
            return new Builder();
        }

        public Builder setTitleManager(ITitleManager titleManager) {
            builder.setTitleManager(titleManager);
            return this;
        }

        public Builder setContentManager(IContentManager contentManager) {
            builder.setContentManager(contentManager);
            return this;
        }

        public Builder setFooterManager(IFooterManager footerManager) {
            builder.setFooterManager(footerManager);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            builder.setCancelable(cancelable);
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            builder.setCanceledOnTouchOutside(cancel);
            return this;
        }

        /** The title manager already carries its close icon or not. */
        public Builder setShowClose(boolean showClose) {
            return this;
        }

        /** The footer closes the dialog when its listener answers true. */
        public Builder setAutoDismiss(boolean autoDismiss) {
            return this;
        }

        /**
         * Each call builds a new FamilyDialog from the settings made so far and wraps it.
         */
        public ExperienceConfirmDialog build() {
            return new ExperienceConfirmDialog(builder.build());
        }
    }
}
