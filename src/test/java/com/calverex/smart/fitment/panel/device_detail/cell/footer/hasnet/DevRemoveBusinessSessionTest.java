/*
 * Checks that DevRemoveBusiness resets a gateway's sharer only while the SDK holds a signed-in
 * user. The first call, made with no user, must end in CloudServer.SESSION_LOSS. The same call
 * succeeds once a User with uid and sid is handed over through loginSuccess. One callback records
 * both outcomes in order, so the expected list checks the refusal and the later success together.
 */
package com.calverex.smart.fitment.panel.device_detail.cell.footer.hasnet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.calverex.smart.android.user.bean.User;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.standin.CloudServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DevRemoveBusinessSessionTest {

    /**
     * Runs before and after each test, so a session left open by another test class cannot make
     * the first call succeed.
     */
    @org.junit.Before
    @After
    public void signOut() {
        CloudServer.get().closeSession();
    }

    @Test
    public void aSessionCallIsRefusedUntilTheSignedInUserIsHandedToTheSdk() {
        List<String> outcomes = new ArrayList<>();
        IResultCallback callback = new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                outcomes.add(code);
            }

            @Override
            public void onSuccess() {
                outcomes.add("ok");
            }
        };
        DevRemoveBusiness business = new DevRemoveBusiness();

        business.resetGatewaySharer("gw-lan-1", callback);
        // Idling here delivers the first call's result before the sign-in, which keeps the two
        // outcomes in order.
        shadowOf(Looper.getMainLooper()).idle();
        User user = new User();
        user.setUid("standin-uid-1");
        user.setSid("standin-sid-1");
        ThingHomeSdk.getUserInstance().loginSuccess(user);
        business.resetGatewaySharer("gw-lan-1", callback);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(CloudServer.SESSION_LOSS, "ok"), outcomes);
    }
}
