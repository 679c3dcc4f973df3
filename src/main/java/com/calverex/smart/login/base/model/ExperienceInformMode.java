/*
 * Registers a guest through ExperienceBusiness.registerGuest with a skip code, an experience code
 * and a uid, and reports back through BaseModel's result methods: 1001 with the returned User on
 * success, 1002 with the server's code and message on failure. onDestroy releases the business
 * object.
 */
package com.calverex.smart.login.base.model;

import android.content.Context;

import com.calverex.smart.android.common.utils.SafeHandler;
import com.calverex.smart.android.mvp.model.BaseModel;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.android.user.bean.User;
import com.calverex.smart.login.base.business.ExperienceBusiness;

public class ExperienceInformMode extends BaseModel {
    private ExperienceBusiness experienceBusiness = new ExperienceBusiness();

    public ExperienceInformMode(Context context, SafeHandler safeHandler) {
        super(context, safeHandler);
    }

    /**
     * The three strings go to registerGuest unchanged; this model does no checks on them.
     */
    public void submitInform(String skipCode, String experienceCode, String uid) {
        experienceBusiness.registerGuest(skipCode, experienceCode, uid, new Business.ResultListener<User>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, User user, String extraInfo) {
                // A failure that carries no response reports nothing, so neither 1001 nor 1002
                // reaches listeners.
                if (bizResponse != null) {
                    resultError(1002, bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, User user, String extraInfo) {
                resultSuccess(1001, user);
            }
        });
    }

    @Override
    public void onDestroy() {
        if (experienceBusiness != null) {
            experienceBusiness.onDestroy();
        }
    }
}
