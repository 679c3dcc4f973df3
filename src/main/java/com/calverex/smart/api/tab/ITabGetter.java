package com.calverex.smart.api.tab;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * One tab of the tab host: its page and the view of its item in the tab bar.
 */
public interface ITabGetter {

    Fragment getFragment();

    View getIndicatorView(Context context);

    /** Which host callbacks the tab wants; 0 for none. */
    int getDeliveryCallbacks();

    /** Whether the host pads the page below the status bar. */
    boolean autoPadding();

    /** Whether the page draws under the status bar. */
    boolean immersive();
}
