/*
 * Runs ExperienceBusiness calls end to end under Robolectric. Each test gives the call a Heard
 * listener and idles the main looper so the queued response has been delivered. It then checks
 * what the listener kept and, for the token call, the last request CloudServer recorded. The idle
 * step must come before any assertion, or the listener fields may still be unset.
 */
package com.calverex.smart.login.base.business;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.calverex.sdk.user.bean.TokenBean;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.android.user.bean.User;
import com.calverex.standin.CloudServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ExperienceBusinessCloudTest {

    /** Keeps what a ResultListener heard. */
    static final class Heard<T> implements Business.ResultListener<T> {
        /**
         * Set only by onSuccess, so it stays null when a call fails, which the second test relies
         * on.
         */
        T result;
        /**
         * Set only by onFailure; any bizResult passed along with a failure is dropped.
         */
        BusinessResponse failure;

        @Override
        public void onFailure(BusinessResponse bizResponse, T bizResult, String apiName) {
            failure = bizResponse;
        }

        @Override
        public void onSuccess(BusinessResponse bizResponse, T bizResult, String apiName) {
            result = bizResult;
        }
    }

    @Test
    public void tokenComesFromTheDataFileAndTheRequestIsRecorded() {
        Heard<TokenBean> heard = new Heard<>();
        new ExperienceBusiness().getUsernameToken("86", "fitter@example.com", false, "EU", heard);
        // Drains the main looper's queue; without it heard.result can still be null when the
        // assertion runs.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("standin-token-1", heard.result.getToken());
        List<CloudServer.Sent> sent = CloudServer.get().sent();
        // The newest recorded request is the last entry, so this reads the request this call made,
        // even if earlier calls added entries.
        CloudServer.Sent last = sent.get(sent.size() - 1);
        assertEquals("thing.m.user.username.token.get", last.apiName);
        assertEquals("fitter@example.com", last.postData.get("username"));
    }

    @Test
    public void anApiTheDataFileLacksFailsWithTheSdkErrorShape() {
        Heard<User> heard = new Heard<>();
        new ExperienceBusiness().registerGuest("86", "guest", "{}", heard);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(null, heard.result);
        // The failure carries CloudServer's UNKNOWN_API code instead of a result, so the failing
        // path uses the same BusinessResponse shape as the SDK's own errors.
        assertEquals(CloudServer.UNKNOWN_API, heard.failure.getErrorCode());
    }
}
