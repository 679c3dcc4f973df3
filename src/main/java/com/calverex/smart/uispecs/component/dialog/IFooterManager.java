package com.calverex.smart.uispecs.component.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The footer (buttons) of a FamilyDialog: its view a, the dialog c and the content d whose data
 * the buttons pass on.
 */
public abstract class IFooterManager {

    protected View a;
    protected Dialog c;
    protected IContentManager d;

    public IFooterManager(Context context, int layoutRes, ViewGroup parent) {
        if (context != null && layoutRes != 0) {
            a = LayoutInflater.from(context).inflate(layoutRes, parent, false);
        }
    }

    /** The footer view, for the dialog that shows it. */
    public View a(Dialog dialog) {
        c = dialog;
        return a;
    }

    /** The content whose data the buttons pass on. */
    public void b(IContentManager contentManager) {
        d = contentManager;
    }

    /** The content's data, "" without a content. */
    protected Object data() {
        return d == null ? "" : d.getData();
    }

    /** Runs a listener's answer: true closes the dialog. */
    protected void closeIf(boolean close) {
        if (close && c != null) {
            c.dismiss();
        }
    }
}
