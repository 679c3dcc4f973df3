package com.calverex.smart.api.tab;

import androidx.fragment.app.Fragment;

/**
 * A tab that hears when it is entered and left and which page it shows.
 */
public abstract class BaseTabWidget implements ITabGetter {

    private Fragment currentFragment;

    public Fragment getCurrentFragment() {
        return currentFragment;
    }

    /** The tab became the selected one. */
    public void onEnter() {
    }

    /** Another tab was selected. */
    public void onLeave() {
    }

    public void updateCurrentFragment(Fragment fragment) {
        this.currentFragment = fragment;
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
