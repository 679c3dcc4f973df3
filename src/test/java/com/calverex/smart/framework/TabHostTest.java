/*
 * Checks that HomeTabActivity takes its device tab from whichever service is registered for
 * AbsDevicePageViewService. The test puts a service in place through the RedirectService, offering
 * a fixed Fragment and a TextView indicator. It then starts the host on the device tab. The test
 * expects that tab to be current, onEnter to receive the same Fragment, and that Fragment to be
 * attached to the host.
 */
package com.calverex.smart.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.calverex.onelock.device.api.AbsDevicePageViewService;
import com.calverex.smart.api.service.MicroServiceManager;
import com.calverex.smart.api.service.RedirectService;
import com.calverex.smart.hometab.HomeTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TabHostTest {

    @Test
    public void tabHostShowsTheDeviceTabThatAPartOffersAndTellsItWhenEntered() {
        Fragment page = new Fragment();
        // A one-element array lets the anonymous service record the fragment passed to onEnter,
        // since Java inner classes can only capture effectively final locals.
        Fragment[] entered = new Fragment[1];
        RedirectService redirect = MicroServiceManager.getInstance().findServiceByInterface(RedirectService.class.getName());
        redirect.registerService(AbsDevicePageViewService.class.getName(), new AbsDevicePageViewService() {
            @Override
            public void updateCurrentFragment(Fragment fragment) {
            }

            @Override
            public Fragment getFragment() {
                return page;
            }

            @Override
            public View getIndicatorView(Context context) {
                TextView item = new TextView(context);
                item.setText("devices");
                return item;
            }

            @Override
            public void onEnter(Fragment currentFragment) {
                entered[0] = currentFragment;
            }
        });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeTabActivity.class)
                .putExtra(HomeTabActivity.EXTRA_TAB, HomeTabActivity.TAB_DEVICE);
        HomeTabActivity host = Robolectric.buildActivity(HomeTabActivity.class, intent).setup().get();
        assertEquals(HomeTabActivity.TAB_DEVICE, host.getCurrentTabKey());
        assertSame(page, entered[0]);
        // getActivity returns the host only while the fragment is attached, so this shows the host
        // added the service's own fragment.
        assertSame(host, page.getActivity());
    }
}
