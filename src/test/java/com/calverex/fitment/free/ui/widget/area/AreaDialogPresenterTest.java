/*
 * Tests the area picker against CloudServer. A recording AreaDialogView collects each shown area's
 * location name, or the word toast for a tip, into shown in the order they arrive. Before each
 * test a user with a uid and sid is marked logged in through the SDK, and after each test the
 * cloud session is closed. One test asks for an unknown area id, and the other opens a two-level
 * dialog and counts its pages.
 */
package com.calverex.fitment.free.ui.widget.area;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.calverex.fitment.free.ui.widget.area.presenter.AreaDialogPresenter;
import com.calverex.fitment.free.ui.widget.area.view.AreaDialogView;
import com.calverex.fitment.outlet.view.widget.area.bean.AreaBean;
import com.calverex.smart.android.user.bean.User;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.standin.CloudServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Area picker: each level is asked of the cloud with the chosen parent's id.
 */
@RunWith(RobolectricTestRunner.class)
public class AreaDialogPresenterTest {

    private final List<String> shown = new ArrayList<>();

    private final AreaDialogView view = new AreaDialogView() {
        @Override
        public void showAreaList(List<? extends AreaBean> list) {
            for (AreaBean bean : list) {
                shown.add(bean.getLocationName());
            }
        }

        @Override
        public void showToast(String toastMessage) {
            shown.add("toast");
        }
    };

    @Before
    public void signIn() {
        User user = new User();
        user.setUid("standin-uid-1");
        user.setSid("standin-sid-1");
        ThingHomeSdk.getUserInstance().loginSuccess(user);
    }

    @After
    public void signOut() {
        CloudServer.get().closeSession();
    }

    @Test
    public void anAreaTheCloudDoesNotKnowEndsInATip() {
        AreaDialogPresenter presenter = new AreaDialogPresenter(RuntimeEnvironment.getApplication(), view);

        // The area id is unknown to the cloud, so the view should record only a toast and no
        // names.
        presenter.loadAreaList("area-unknown");
        // Runs queued main-looper work before shown is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("toast"), shown);
    }

    @Test
    public void aTwoLevelPickerOpensWithTwoPages() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A level count of 2 is expected to give a pager with two pages.
        AreaDialogFragment dialog = AreaDialogFragment.newInstance(2);

        dialog.show(host.getSupportFragmentManager(), "Area_TAG");
        shadowOf(Looper.getMainLooper()).idle();

        ViewPager pager = dialog.requireView().findViewById(com.calverex.fitment.outlet.R.id.c0);
        assertEquals(2, pager.getAdapter().getCount());
    }
}
