package com.calverex.smart.api.tab.bar;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * The item of a tab in the tab bar: a title over an icon.
 */
public interface ITabItemUi {

    void setTitle(String title);

    void setIconDrawable(Drawable drawable);

    View getContentView();
}
