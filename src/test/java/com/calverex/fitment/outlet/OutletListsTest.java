/*
 * Checks the outlet screens' company and shop lists against the answers in CloudServer's data
 * under Robolectric, with a session opened before each test. Each test starts a view model or the
 * OutletListActivity and then polls with idleUntil, because results arrive after the call returns.
 * The third test puts two answers of its own ahead of the shop-query answers and removes them in
 * finally, so the shared data is back as it was once that test ends.
 */
package com.calverex.fitment.outlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import com.calverex.fitment.outlet.view.bean.ShopListBean;
import com.calverex.fitment.outlet.view.view.OutletListActivity;
import com.calverex.fitment.outlet.view.viewmodel.CompanyListViewModel;
import com.calverex.fitment.outlet.view.viewmodel.OutletListViewModel;
import com.calverex.smart.widget.common.clearedittext.ThingCommonClearEditText;
import com.calverex.standin.CloudServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class OutletListsTest {

    @Before
    public void signIn() {
        // Runs before every test, so each test's requests go out under this session.
        CloudServer.get().openSession("fitter-session");
    }

    /**
     * Polls at most 50 rounds of running queued main-looper work and then sleeping 20 ms, about
     * one second in all; on timeout it returns quietly and the assertion that follows fails.
     */
    private static void idleUntil(BooleanSupplier done) {
        // The condition is checked before each round, so a result that is already there costs no
        // idling.
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            try {
                // The sleep gives other threads time to post their results to the main looper; an
                // interrupt only ends the current wait early and the loop goes on.
                Thread.sleep(20);
            } catch (InterruptedException ignored) {
            }
        }
    }

    @Test
    public void theCompanyListShowsTheUsersCompanies() {
        CompanyListViewModel viewModel = new CompanyListViewModel();
        viewModel.loadCompanies();
        // The list stays null until loadCompanies delivers, so a non-null value means the load
        // finished.
        idleUntil(() -> viewModel.getCompanyList().getValue() != null);
        assertEquals(2, viewModel.getCompanyList().getValue().size());
        assertEquals("Quay Fitters", viewModel.getCompanyList().getValue().get(0).getCompanyName());
    }

    @Test
    public void movingDevicesLeavesTheSourceShopOutOfTheTargets() {
        OutletListViewModel viewModel = new OutletListViewModel();
        Bundle arguments = new Bundle();
        arguments.putString("company_id", "company-1");
        arguments.putString("shop_id", "shop-11");
        // is_move_device makes this a pick-a-target list, so the source shop shop-11 must be
        // dropped and only shop-12 listed, with no further page.
        arguments.putBoolean("is_move_device", true);
        viewModel.readArguments(arguments);
        idleUntil(() -> viewModel.getShopListLiveData().getValue() != null);
        ShopListBean shops = viewModel.getShopListLiveData().getValue();
        assertNotNull(shops);
        assertEquals(1, shops.getData().size());
        assertEquals("shop-12", shops.getData().get(0).getShopId());
        assertFalse(shops.isHasMore());
    }

    @Test
    public void afterACancelledSearchTheShopTickedInTheFullListIsTheMoveTarget() {
        // The live list of answers for the shop query, edited in place so the activity's requests
        // see the additions.
        JSONArray answers = CloudServer.get().data().getJSONObject("apis").getJSONArray("thing.industry.construction.shop.query");
        // Answers a "Dock" search in company-1 with the single shop shop-12.
        JSONObject found = JSON.parseObject("{\"when\":{\"companyId\":\"company-1\",\"shopName\":\"Dock\"},"
                + "\"result\":{\"totalRecord\":1,\"data\":[{\"shopId\":\"shop-12\",\"shopName\":\"Dock Street store\"}]}}");
        // Answers an empty shop name in company-1 with a NETWORK_ERROR failure.
        JSONObject offline = JSON.parseObject("{\"when\":{\"companyId\":\"company-1\",\"shopName\":\"\"},"
                + "\"errorCode\":\"NETWORK_ERROR\",\"errorMsg\":\"offline\"}");
        // Only the search answer goes in now; offline is added just before the cancel, so the
        // page's earlier loads do not get its error.
        answers.add(0, found);
        // Empties the record of sent requests, so the transfer request checked at the end can only
        // come from this run.
        CloudServer.get().clearSent();
        try {
            // The devices move out of shop-10 and the chosen device is shop-dev-1.
            Intent intent = new Intent().putExtra("company_id", "company-1").putExtra("shop_id", "shop-10")
                    .putExtra("is_move_device", true).putExtra("choose_devices", "shop-dev-1");
            OutletListActivity page = Robolectric.buildActivity(OutletListActivity.class, intent).setup().get();
            RecyclerView shops = page.findViewById(R.id.rv_shop);
            // Two rows in the full list mean the first load is done before the search starts.
            idleUntil(() -> shops.getAdapter().getItemCount() == 2);
            ((ThingCommonClearEditText) page.findViewById(R.id.et_search)).getEditText().setText("Dock");
            // The "Dock" search shows its one hit, shop-12, in the separate search list.
            idleUntil(() -> ((RecyclerView) page.findViewById(R.id.rv_search)).getAdapter().getItemCount() == 1);
            // Cancel reloads with an empty key; the reload fails, so the full list shown stays as it was.
            answers.add(0, offline);
            // ViewModelProvider on the activity returns the instance the page already holds, so
            // its error LiveData is the one the failed reload sets.
            OutletListViewModel viewModel = new ViewModelProvider(page).get(OutletListViewModel.class);
            page.findViewById(R.id.tv_search_cancel).performClick();
            // A non-null error means the cancel's reload has failed and finished.
            idleUntil(() -> viewModel.getErrorResponseLiveData().getValue() != null);
            // Measuring and laying out the list by hand makes the RecyclerView bind its rows, so
            // getChildAt(0) returns a row to click.
            shops.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            shops.layout(0, 0, 480, 800);
            // Ticks the first row of the full list; a toShopId of shop-11 below shows that this
            // tick, and not the earlier search hit shop-12, decides the target.
            shops.getChildAt(0).performClick();
            // The page's confirm button opens a dialog, whose own confirm sends the transfer.
            OutletDetailTest.withText(page.getWindow().getDecorView(), page.getString(R.string.confirm)).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            OutletDetailTest.withText(dialog.getWindow().getDecorView(), page.getString(R.string.dialog_confirm)).performClick();
            String transfer = "thing.industry.construction.shop.device.transfer";
            // Waits until a transfer request has been sent before reading its post data.
            idleUntil(() -> OutletDetailTest.last(transfer) != null);
            assertEquals("shop-11", OutletDetailTest.last(transfer).postData.get("toShopId"));
        } finally {
            // Removing both answers restores the shared answer list even when an assertion above
            // fails.
            answers.remove(found);
            answers.remove(offline);
        }
    }
}
