/*
 * Supplies the home tab: a fresh TaskHomeBaseFragment for its content, and an indicator view whose
 * title and icon are looked up in ThingTabConfig under the key "home". When no icon is configured,
 * it falls back to bundled normal and selected drawables. All the flag-style getters return fixed
 * values.
 */
package com.calverex.fitment.home;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.calverex.fitment.free.R;
import com.calverex.fitment.home.fragment.TaskHomeBaseFragment;
import com.calverex.smart.api.tab.ITabGetter;
import com.calverex.smart.api.tab.bar.ITabItemUi;
import com.calverex.smart.tab.TabUtils;
import com.calverex.smart.tab.ThingTabConfig;

/**
 * 首页 Tab
 */
public class HomeTabGetter implements ITabGetter {

    @Override
    public Fragment getFragment() {
        // A new fragment instance is created on each call.
        return TaskHomeBaseFragment.newInstance();
    }

    @Override
    public boolean autoPadding() {
        return false;
    }

    @Override
    public boolean immersive() {
        return false;
    }

    @Override
    public int getDeliveryCallbacks() {
        // Returns a constant 0 for delivered callbacks.
        return 0;
    }

    @Override
    public View getIndicatorView(Context context) {
        ITabItemUi itemUi = ThingTabConfig.getInstance().createTabItem(context);
        // The title comes from ThingTabConfig using the same "home" key as the icon lookup below.
        itemUi.setTitle(ThingTabConfig.getInstance().getTitle(context, "home"));
        Drawable drawable = ThingTabConfig.getInstance().getIcon(context, "home");
        // A configured icon takes precedence. Otherwise the bundled normal and selected drawables
        // are passed to TabUtils.a.
        if (drawable != null) {
            itemUi.setIconDrawable(drawable);
        } else {
            itemUi.setIconDrawable(TabUtils.a(context, R.drawable.ic_home_tab_normal, R.drawable.ic_home_tab_selected));
        }
        // Returns the item's content view, not the ITabItemUi itself.
        return itemUi.getContentView();
    }
}
