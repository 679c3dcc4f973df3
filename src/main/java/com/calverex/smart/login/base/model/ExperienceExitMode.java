/*
 * Sends an applyLogout request with a given code through ExperienceBusiness and reports the
 * outcome through BaseModel's result methods: 48 with the Boolean result on success, 49 with the
 * server's code and message on failure. onDestroy releases the business object.
 */
package com.calverex.smart.login.base.model;

import android.content.Context;

import com.calverex.smart.android.common.utils.SafeHandler;
import com.calverex.smart.android.mvp.model.BaseModel;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.login.base.business.ExperienceBusiness;

public class ExperienceExitMode extends BaseModel {
    private ExperienceBusiness experienceBusiness = new ExperienceBusiness();

    public ExperienceExitMode(Context context, SafeHandler safeHandler) {
        super(context, safeHandler);
    }

    public void exitExperience(String code) {
        if (this.experienceBusiness != null) {
            this.experienceBusiness.applyLogout(code, new Business.ResultListener<Boolean>() {
                @Override
                public void onFailure(BusinessResponse bizResponse, Boolean aBoolean, String apiName) {
                    // A failure that carries no response reports nothing, so listeners waiting on
                    // 48 or 49 hear nothing.
                    if (bizResponse != null) {
                        resultError(49, bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                    }
                }

                @Override
                public void onSuccess(BusinessResponse bizResponse, Boolean aBoolean, String apiName) {
                    // aBoolean is passed on as it is, even when false; only onFailure produces
                    // code 49.
                    resultSuccess(48, aBoolean);
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        if (experienceBusiness != null) {
            experienceBusiness.onDestroy();
        }
    }

}
