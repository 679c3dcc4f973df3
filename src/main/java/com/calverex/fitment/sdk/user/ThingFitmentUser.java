/*
 * Adapts the account operations of ThingOSUser.getUserInstance() to the fitment SDK's user
 * interface. Each login forwards its arguments and turns the returned User into a
 * ThingFitmentUserBean through UserBeanTransfer before handing it to the caller's callback. Errors
 * pass through with their code and message unchanged. The class keeps no fields, so every instance
 * acts on whatever object getUserInstance returns.
 */
package com.calverex.fitment.sdk.user;

import com.calverex.fitment.sdk.api.user.IThingFitmentUser;
import com.calverex.fitment.sdk.bean.ThingFitmentUserBean;
import com.calverex.fitment.sdk.callback.IThingFitmentResultCallback;
import com.calverex.fitment.sdk.user.util.UserBeanTransfer;
import com.calverex.sdk.os.ThingOSUser;
import com.calverex.smart.android.user.api.ILoginCallback;
import com.calverex.smart.android.user.api.ILogoutCallback;
import com.calverex.smart.android.user.bean.User;

public class ThingFitmentUser implements IThingFitmentUser {

    @Override
    public ThingFitmentUserBean getUser() {
        // Returns null when no User is available, because transfer maps null to null.
        return UserBeanTransfer.transfer(ThingOSUser.getUserInstance().getUser());
    }


    @Override
    public void loginWithPhoneAndPass(String countryCode, String username, String password, IThingFitmentResultCallback<ThingFitmentUserBean> resultCallback) {
        ThingOSUser.getUserInstance().loginWithPhonePassword(countryCode, username, password, new ILoginCallback() {
            @Override
            public void onSuccess(User user) {
                // A null callback is allowed: the login still runs, and its result is simply
                // dropped.
                if (null != resultCallback) {
                    resultCallback.onSuccess(UserBeanTransfer.transfer(user));
                }
            }

            @Override
            public void onError(String code, String error) {
                if (null != resultCallback) {
                    resultCallback.onError(code, error);
                }
            }
        });
    }

    @Override
    public void loginWithUid(String countryCode, String uid, String password, IThingFitmentResultCallback<ThingFitmentUserBean> resultCallback) {
        // The callee takes uid before countryCode, which is the reverse of this method's own
        // parameter order.
        ThingOSUser.getUserInstance().loginWithUid(uid, countryCode, password, new ILoginCallback() {
            @Override
            public void onSuccess(User user) {
                if (null != resultCallback) {
                    resultCallback.onSuccess(UserBeanTransfer.transfer(user));
                }
            }

            @Override
            public void onError(String code, String error) {
                if (null != resultCallback) {
                    resultCallback.onError(code, error);
                }
            }
        });
    }

    @Override
    public void logout(IThingFitmentResultCallback<Boolean> resultCallback) {
        ThingOSUser.getUserInstance().logout(new ILogoutCallback() {
            @Override
            public void onSuccess() {
                if (null != resultCallback) {
                    // The logout callback carries no value, so success is reported to the caller
                    // as true.
                    resultCallback.onSuccess(true);
                }
            }

            @Override
            public void onError(String code, String error) {
                if (null != resultCallback) {
                    resultCallback.onError(code, error);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Forwards teardown to ThingOSUser.getUserInstance(), since this class has nothing of its
        // own to release.
        ThingOSUser.getUserInstance().onDestroy();
    }
}
