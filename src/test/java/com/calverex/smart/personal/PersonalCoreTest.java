/*
 * Checks personal-center calls against CloudServer, with a user signed in through UserSession
 * before each test and signed out after it. Each test starts a call that answers asynchronously,
 * then drains the Robolectric main looper with idle() so that callbacks and flow updates land
 * before the assertions. The batch-read test inspects the last request CloudServer recorded, not a
 * callback result.
 */
package com.calverex.smart.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.calverex.saas.os.expand.pbt.PBTViewModel;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.android.user.bean.User;
import com.calverex.smart.personal.core.PersonalCore;
import com.calverex.smart.personal.core.api.IPersonalCenterCore;
import com.calverex.smart.personal.core.bean.OnlineCustomerBean;
import com.calverex.smart.personal.message.core.api.PersonalMessageCore;
import com.calverex.standin.CloudServer;
import com.calverex.standin.UserSession;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The personal center's cores, the message core and the PBT message, over the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PersonalCoreTest {

    @Before
    public void signIn() {
        // Signs this user in before every test so the calls below run with a session; signOut
        // undoes it.
        User user = new User();
        user.setUid("standin-uid-1");
        user.setSid("standin-sid-1");
        UserSession.get().loginSuccess(user);
    }

    @After
    public void signOut() {
        // Clears the saved user and closes the CloudServer session so the next test starts signed
        // out.
        UserSession.get().saveUser(null);
        CloudServer.get().closeSession();
    }

    @Test
    public void onlineCustomerServiceGivesTheTenantsServicePage() {
        IPersonalCenterCore core = PersonalCore.createPersonalCenterCore();
        // A one-slot array lets the anonymous listener hand its result back, since a captured
        // local must be effectively final.
        String[] url = new String[1];
        core.queryOnlineCustomerService(new Business.ResultListener<OnlineCustomerBean>() {
            public void onFailure(BusinessResponse response, OnlineCustomerBean bean, String api) {
            }

            public void onSuccess(BusinessResponse response, OnlineCustomerBean bean, String api) {
                // The page URL is built from the csAppCode in the cloud's answer, so the assertion
                // checks both the query and the URL building.
                url[0] = core.getTenantServiceUrl(bean.getCsAppCode());
            }
        });
        // The listener runs only once queued main-looper work is drained; before idle(), url[0] is
        // still null.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://support.standin.invalid/customer-service?tenantCode=standin-tenant", url[0]);
        // A successful query does not by itself mark online customer service as supported.
        assertFalse(PersonalCore.INSTANCE.isOnlineCustomerServiceSupported());
    }

    @Test
    public void markingABatchReadWithoutIdsSendsTheTypeAlone() {
        // With an empty id string, the request must carry msgType but no ids key at all.
        PersonalMessageCore.INSTANCE.markReadBatch(2, "", null);
        shadowOf(Looper.getMainLooper()).idle();
        List<CloudServer.Sent> sent = CloudServer.get().sent();
        // Only the most recent request is checked, because setup or earlier calls may have
        // recorded others.
        CloudServer.Sent last = sent.get(sent.size() - 1);
        assertEquals("thing.m.msg.read.batch", last.apiName);
        assertEquals(2, last.postData.get("msgType"));
        assertFalse(last.postData.containsKey("ids"));
    }

    @Test
    public void thePbtMessageComesFromTheCloudForASignedInUser() {
        PBTViewModel model = new PBTViewModel();
        // The result reaches the message flow asynchronously; idle() delivers it before getValue
        // is read.
        model.loadPbtInfo();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("standin-pbt-message", model.getMessageFlow().getValue());
    }
}
