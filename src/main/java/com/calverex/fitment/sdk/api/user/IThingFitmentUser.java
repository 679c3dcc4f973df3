/*
 * Declares login by phone and password or by uid and password, both with a country code, plus
 * logout and teardown. getUser is the only method that returns a ThingFitmentUserBean directly
 * instead of through a callback.
 */
package com.calverex.fitment.sdk.api.user;

import com.calverex.fitment.sdk.bean.ThingFitmentUserBean;
import com.calverex.fitment.sdk.callback.IThingFitmentResultCallback;

public interface IThingFitmentUser {

    void loginWithPhoneAndPass(String countryCode, String phone, String password,
                               IThingFitmentResultCallback<ThingFitmentUserBean> callback);

    void loginWithUid(String countryCode, String uid, String password,
                      IThingFitmentResultCallback<ThingFitmentUserBean> callback);

    void logout(IThingFitmentResultCallback<Boolean> callback);

    ThingFitmentUserBean getUser();

    void onDestroy();
}
