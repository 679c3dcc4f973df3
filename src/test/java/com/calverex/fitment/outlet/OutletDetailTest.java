/*
 * Runs the outlet screens and view models end to end under Robolectric against CloudServer, which
 * records each sent request with its api name and post data; checks read the newest matching
 * request. A session is opened before every test, and the idle helper gives work that finishes off
 * the main thread time to post its results and have them run. Screens are reached either by
 * building an activity from an intent, or by routing from a host activity and starting the intent
 * it recorded.
 */
package com.calverex.fitment.outlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calverex.apartment.personal.controller.PersonalCenterController;
import com.calverex.fitment.outlet.api.AbsOutletService;
import com.calverex.fitment.outlet.view.bean.DeviceDetailBean;
import com.calverex.fitment.outlet.view.view.DeviceMoreActionActivity;
import com.calverex.smart.api.router.UrlRouter;
import com.calverex.smart.api.service.MicroServiceManager;
import java.util.ArrayList;
import java.util.Collections;
import com.calverex.fitment.outlet.view.view.CompanyListActivity;
import com.calverex.fitment.outlet.view.viewmodel.AddOutletViewModel;
import com.calverex.fitment.outlet.view.viewmodel.OutLetDetailViewModel;
import com.calverex.fitment.outlet.view.view.AddOutletActivity;
import com.calverex.fitment.nonenet.utils.DoubleClick;
import com.calverex.fitment.outlet.view.view.OutLetDetailActivity;
import com.calverex.standin.CloudServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OutletDetailTest {

    @Before
    public void signIn() {
        // Each test starts with an open session, whatever order the tests run in.
        CloudServer.get().openSession("fitter-session");
    }

    /**
     * Ten rounds of idling the main looper with a 20 ms sleep after each, about 200 ms in all; a
     * result that arrives later than that is missed by the assertions.
     */
    private static void idle() {
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException ignored) {
            }
        }
    }

    /**
     * Returns the first View whose text equals the string, searching depth first, or null when
     * none matches.
     */
    static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Walks the sent list from the end so the newest request with that api name wins; it returns
     * null when none was sent, which makes a later postData read throw.
     */
    static CloudServer.Sent last(String api) {
        List<CloudServer.Sent> sent = CloudServer.get().sent();
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (sent.get(i).apiName.equals(api)) return sent.get(i);
        }
        return null;
    }

    @Test
    public void theShopsDevicesShowAndTheOnesWithAnAddressAreSubmitted() {
        Intent intent = new Intent().putExtra("shop_id", "shop-11").putExtra("shop_name", "Quay Road store");
        OutLetDetailActivity activity = Robolectric.buildActivity(OutLetDetailActivity.class, intent).setup().get();
        idle();
        // Loading shop-11 must fill the recycler under R.id.z with three rows.
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.z)).getAdapter().getItemCount());

        // Clicks the view with the text of R.string.m, then confirms in the latest dialog shown.
        withText(activity.getWindow().getDecorView(), activity.getString(R.string.m)).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        withText(dialog.getWindow().getDecorView(), activity.getString(R.string.dialog_confirm)).performClick();
        idle();
        // Only shop-dev-1 appears in deviceIds, so only one of the three rows was submitted, the
        // one that per the test name has an address.
        assertEquals("shop-dev-1", last("thing.industry.construction.shop.device.submit").postData.get("deviceIds"));
    }

    @Test
    public void theMoreActionPageResetsTheChosenDevices() {
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        DeviceDetailBean device = new DeviceDetailBean();
        device.setDeviceId("shop-dev-1");
        Bundle extras = new Bundle();
        // Delete mode, the shop id and a one-element list of chosen devices, as the route hands
        // them over.
        extras.putBoolean("is_delete_device", true);
        extras.putString("shop_id", "shop-11");
        extras.putParcelableArrayList("sub_device", new ArrayList<>(Collections.singletonList(device)));
        // As the detail page's "remove" menu routes it.
        UrlRouter.execute(UrlRouter.makeBuilder(detail, "router_more_action", extras));
        // The router only records an intent on the host activity; building the page from that
        // intent checks that the extras survive routing.
        DeviceMoreActionActivity page = Robolectric.buildActivity(DeviceMoreActionActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        idle();
        RecyclerView devices = page.findViewById(R.id.x);
        // The recycler creates no child views until it is measured and laid out, so without a
        // fixed 480 by 800 pass getChildAt(0) would return null.
        devices.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        devices.layout(0, 0, 480, 800);
        // Tap the first row, then the view under R.id.c, then confirm with the text of R.string.a
        // in the dialog that opens.
        devices.getChildAt(0).performClick();
        page.findViewById(R.id.c).performClick();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), page.getString(R.string.a)).performClick();
        idle();
        // The reset request names the chosen device, and the list is then empty, so the reset
        // device leaves the page.
        assertEquals("shop-dev-1", last("thing.m.device.reset").postData.get("devId"));
        assertEquals(0, devices.getAdapter().getItemCount());
    }

    @Test
    public void selectAllOnTheFreshMoreActionPageChoosesTheDevices() {
        DeviceDetailBean device = new DeviceDetailBean();
        device.setDeviceId("shop-dev-1");
        Intent intent = new Intent().putExtra("is_delete_device", true).putExtra("shop_id", "shop-11")
                .putParcelableArrayListExtra("sub_device", new ArrayList<>(Collections.singletonList(device)));
        // The same extras are put straight on an intent, without going through the router.
        DeviceMoreActionActivity page = Robolectric.buildActivity(DeviceMoreActionActivity.class, intent).setup().get();
        idle();
        page.findViewById(R.id.Y).performClick();
        // Select all on a freshly opened page must leave the view under R.id.c enabled.
        assertTrue(page.findViewById(R.id.c).isEnabled());
    }

    @Test
    public void aScannedCodeBindsTheDeviceToTheShopAndClosesTheScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The outlet service is found by its abstract class name, and addOutlet is given the shop,
        // the device and the scanned code.
        MicroServiceManager.getInstance().<AbsOutletService>findService(AbsOutletService.class.getName()).addOutlet(activity, "shop-11", "shop-dev-2", "code-9");
        idle();
        CloudServer.Sent bind = last("thing.industry.construction.shop.device.qrcode.bind");
        assertEquals("code-9", bind.postData.get("qrCode"));
        assertEquals("shop-dev-2", bind.postData.get("deviceId"));
        // isFinishing turns true once finish has been called on the activity passed to addOutlet.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withSeveralCompaniesTheProfileEntryOpensTheCompanyPicker() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // A Presenter built with a null second argument must, on openCompanyDialog, start the
        // company list screen from the host.
        new PersonalCenterController.Presenter(host, null).openCompanyDialog(host);
        idle();
        assertEquals(CompanyListActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theAddOutletPageFilledInAndSubmittedShowsTheOutletsOwnTexts() throws Exception {
        // DoubleClick's last tap outlives a test, and each test's clock starts anew: forget it.
        Field lastClick = DoubleClick.class.getDeclaredField("lastClickTime");
        // lastClickTime is static, so setting it through reflection with a null target clears it
        // for the whole class.
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0L);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UrlRouter.execute(UrlRouter.makeBuilder(host, "router_add_outlet", new Bundle()));
        // setup takes the page through create, start and resume, so its views exist before text is
        // entered.
        ActivityController<AddOutletActivity> controller = Robolectric.buildActivity(AddOutletActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        View page = controller.get().getWindow().getDecorView();
        ((TextView) page.findViewById(R.id.j)).setText("Pier store");
        ((TextView) page.findViewById(R.id.V)).setText("Harbour");
        ((TextView) page.findViewById(R.id.W)).setText("3 Pier Lane");
        // R.string.c, R.string.a and R.string.b: the outlet's own strings, not the library's that took their ids.
        withText(page, "string_2131951737").performClick();
        // The submit tap opens a dialog, which must show the expected text before its button is
        // clicked.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(withText(dialog, "string_2131951734") != null);
        withText(dialog, "string_2131951623").performClick();
        idle();
        // The entered name reaches the add request as shopName, and the page finishes after the
        // add succeeds.
        assertEquals("Pier store", last("thing.industry.construction.shop.add").postData.get("shopName"));
        assertTrue(controller.get().isFinishing());
        // Destroying the controller ends the page's lifecycle within this test.
        controller.destroy();
    }

    @Test
    public void aNewOutletGoesToTheCompanyAsAnInternationalShop() {
        AddOutletViewModel viewModel = new AddOutletViewModel();
        Bundle arguments = new Bundle();
        arguments.putString("company_id", "company-1");
        // readArguments takes the company id from the bundle, and addOutlet then sends it as
        // companyId.
        viewModel.readArguments(arguments);
        viewModel.addOutlet("Pier store", "CHN,12", "Harbour", "3 Pier Lane", 121.5, 31.2);
        idle();
        // The success live data holds the id of the shop the add request created.
        assertEquals("shop-13", viewModel.getSuccessLiveData().getValue());
        CloudServer.Sent add = last("thing.industry.construction.shop.add");
        assertEquals("company-1", add.postData.get("companyId"));
        // The data file's region is not the China one ("AY").
        assertEquals(1, add.postData.get("mapType"));
    }

    @Test
    public void aDeviceRemovedBeforeAnyObserverIsStillReported() {
        // No observer is ever attached to this view model.
        OutLetDetailViewModel viewModel = new OutLetDetailViewModel();
        Bundle arguments = new Bundle();
        arguments.putString("shop_id", "shop-11");
        viewModel.readArguments(arguments);
        // The delete runs with no observer on the live data, whose value is read directly
        // afterwards.
        viewModel.deleteDevice("shop-dev-1");
        idle();
        // TRUE rather than null shows that the delete result was stored as the value even though
        // nothing observed it.
        assertEquals(Boolean.TRUE, viewModel.getDeleteLiveData().getValue());
    }
}
