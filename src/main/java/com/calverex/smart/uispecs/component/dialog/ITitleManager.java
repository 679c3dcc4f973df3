package com.calverex.smart.uispecs.component.dialog;

import android.app.Dialog;
import android.view.View;

/**
 * The title part of a FamilyDialog.
 */
public abstract class ITitleManager {

    protected View a;
    protected Dialog c;

    /** The title view, for the dialog that shows it. */
    public View a(Dialog dialog) {
        c = dialog;
        return a;
    }
}
