package com.calverex.smart.hometab;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.calverex.smart.api.tab.BaseTabWidget;
import com.calverex.smart.api.tab.ITabGetter;

import java.util.ArrayList;
import java.util.List;

/**
 * The tab host: the pages of the tabs this program holds over a bar of their items. The tabs are
 * the fitment tasks (HomeTabGetter), the devices (DeviceTabGetter, when a part offers the device
 * page) and the profile (PersonalTabGetter); a tab whose class is not in the program or that gives
 * no page is left out. The extra "tab" picks the first tab shown.
 */
public class HomeTabActivity extends AppCompatActivity {

    public static final String EXTRA_TAB = "tab";
    public static final String TAB_HOME = "home";
    public static final String TAB_DEVICE = "devList";
    public static final String TAB_PROFILE = "profiles";
    private static final String[][] TABS = {
            {TAB_HOME, "com.calverex.fitment.home.HomeTabGetter"},
            {TAB_DEVICE, "com.calverex.onelock.device.api.DeviceTabGetter"},
            {TAB_PROFILE, "com.calverex.apartment.personal.PersonalTabGetter"},
    };

    private final List<String> keys = new ArrayList<>();
    private final List<ITabGetter> getters = new ArrayList<>();
    private final List<Fragment> pages = new ArrayList<>();
    private final List<View> items = new ArrayList<>();
    private FrameLayout pageContainer;
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        pageContainer = new FrameLayout(this);
        pageContainer.setId(android.R.id.tabcontent);
        root.addView(pageContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(this);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(bar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        for (String[] tab : TABS) {
            ITabGetter getter = loadTab(tab[1]);
            Fragment page = getter == null ? null : getter.getFragment();
            if (page == null) {
                continue;
            }
            int index = getters.size();
            View item = getter.getIndicatorView(this);
            if (item == null) {
                continue;
            }
            item.setOnClickListener(v -> select(index));
            bar.addView(item, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            keys.add(tab[0]);
            getters.add(getter);
            pages.add(page);
            items.add(item);
        }
        int first = keys.indexOf(getIntent().getStringExtra(EXTRA_TAB));
        if (!getters.isEmpty()) {
            select(Math.max(first, 0));
        }
    }

    /** The keys of the tabs shown, in their order. */
    public List<String> getTabKeys() {
        return keys;
    }

    /** The key of the tab shown, or null when there is none. */
    public String getCurrentTabKey() {
        return current < 0 ? null : keys.get(current);
    }

    /** Shows the tab at this index. */
    public void select(int index) {
        if (index == current || index < 0 || index >= pages.size()) {
            return;
        }
        if (current >= 0 && getters.get(current) instanceof BaseTabWidget) {
            ((BaseTabWidget) getters.get(current)).onLeave();
        }
        getSupportFragmentManager().beginTransaction()
                .replace(pageContainer.getId(), pages.get(index))
                .commitNow();
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setSelected(i == index);
        }
        current = index;
        if (getters.get(index) instanceof BaseTabWidget) {
            BaseTabWidget widget = (BaseTabWidget) getters.get(index);
            widget.updateCurrentFragment(pages.get(index));
            widget.onEnter();
        }
    }

    private static ITabGetter loadTab(String className) {
        try {
            Object tab = Class.forName(className).getDeclaredConstructor().newInstance();
            return tab instanceof ITabGetter ? (ITabGetter) tab : null;
        } catch (ReflectiveOperationException | LinkageError e) {
            Log.i("HomeTabActivity", "tab not in this program: " + className);
            return null;
        }
    }
}
