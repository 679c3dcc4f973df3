/*
 * Supplies the profile tab. The tab's page is a new PersonalCenterFragment created with a null
 * argument. Its indicator view is built from the shared tab configuration, with the "profile"
 * title and a pair of unselected and selected user-center icons. The three settings methods return
 * the fixed values 0, false and false.
 */
package com.calverex.apartment.personal;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.calverex.apartment.personal.ui.PersonalCenterFragment;
import com.calverex.smart.api.tab.ITabGetter;
import com.calverex.smart.api.tab.bar.ITabItemUi;
import com.calverex.smart.tab.TabUtils;
import com.calverex.smart.tab.ThingTabConfig;

public class PersonalTabGetter implements ITabGetter {
    @Override
    public Fragment getFragment() {
        return PersonalCenterFragment.newInstance(null);
    }

    @Override
    public View getIndicatorView(Context context) {
        // Each call builds a new tab item from the given context, so nothing is cached between
        // calls.
        ITabItemUi tabItemUi = ThingTabConfig.getInstance().createTabItem(context);
        tabItemUi.setTitle(ThingTabConfig.getInstance().getTitle(context, "profile"));
        tabItemUi.setIconDrawable(TabUtils.a(context, R.drawable.thing_task_usercenter_unselect, R.drawable.thing_task_usercenter_select));
        return tabItemUi.getContentView();
    }

    @Override
    public int getDeliveryCallbacks() {
        return 0;
    }

    @Override
    public boolean autoPadding() {
        return false;
    }

    @Override
    public boolean immersive() {
        return false;
    }
}
