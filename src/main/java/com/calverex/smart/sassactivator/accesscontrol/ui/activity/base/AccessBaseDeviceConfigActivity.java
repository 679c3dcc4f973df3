package com.calverex.smart.sassactivator.accesscontrol.ui.activity.base;

import androidx.fragment.app.Fragment;

import com.calverex.smart.android.mvp.presenter.BasePresenter;
import com.calverex.smart.sassactivator.accesscontrol.R;

/**
 * A configuration page that shows one fragment at a time in its container.
 */
public class AccessBaseDeviceConfigActivity extends HBaseActivity<BasePresenter> {

    @Override
    public int getLayoutId() {
        return R.layout.sass_activity_device_config;
    }

    /** Replaces the fragment in the container with this one. */
    public void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.sass_config_container, fragment)
                .commitAllowingStateLoss();
    }
}
