package com.calverex.smart.activator.device.discover.activity;

import android.os.Bundle;

import com.calverex.smart.activator.device.discover.R;
import com.calverex.stencil.base.activity.BaseActivity;
import com.calverex.stencil.base.fragment.BaseFragment;

/**
 * Base activity for device discovery activities.
 */
public abstract class DiscoverDeviceActivity extends BaseActivity {

    /**
     * Concrete classes must implement this to load their fragment.
     * Typically calls replaceFragment() with the specific fragment.
     */
    public abstract void loadContentFragment();

    /**
     * A null fragment is ignored. The fragment's toString() is used as its tag.
     */
    public void replaceFragment(BaseFragment fragment) {
        if (fragment == null) {
            return;
        }

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragmentContainer, fragment, fragment.toString())
                .commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before loadContentFragment so that R.id.fragmentContainer exists
        // when the fragment is added.
        setContentView(R.layout.discoverDialog);
        loadContentFragment();
    }
}
