package com.calverex.smart.login.base.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

/**
 * The title of the login dialogs; its text can change while the dialog is built again.
 */
public class TitleManager extends com.calverex.smart.uispecs.component.dialog.TitleManager {

    public TitleManager(Context context, String title, boolean showClose) {
        super(context, title, showClose);
    }

    public TitleManager(Context context, String title, boolean showClose, View.OnClickListener listener) {
        super(context, title, showClose, listener);
    }

    public void setTitle(String title) {
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }
}
