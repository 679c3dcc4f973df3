package com.calverex.fitment.outlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.os.Bundle;

import com.calverex.fitment.outlet.view.bean.ShopListBean;
import com.calverex.fitment.outlet.view.viewmodel.CompanyListViewModel;
import com.calverex.fitment.outlet.view.viewmodel.OutletListViewModel;
import com.calverex.standin.CloudServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class OutletListsTest {

    @Before
    public void signIn() {
        CloudServer.get().openSession("fitter-session");
    }

    private static void idleUntil(BooleanSupplier done) {
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException ignored) {
            }
        }
    }

    @Test
    public void theCompanyListShowsTheUsersCompanies() {
        CompanyListViewModel viewModel = new CompanyListViewModel();
        viewModel.loadCompanies();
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
        arguments.putBoolean("is_move_device", true);
        viewModel.readArguments(arguments);
        idleUntil(() -> viewModel.getShopListLiveData().getValue() != null);
        ShopListBean shops = viewModel.getShopListLiveData().getValue();
        assertNotNull(shops);
        assertEquals(1, shops.getData().size());
        assertEquals("shop-12", shops.getData().get(0).getShopId());
        assertFalse(shops.isHasMore());
    }
}
