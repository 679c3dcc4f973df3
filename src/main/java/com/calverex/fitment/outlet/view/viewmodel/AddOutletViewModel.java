/*
 * Holds the state for creating a shop under a company: readArguments stores the company id from
 * the screen's Bundle, and addOutlet sends the shop details with that id through
 * OutletBusiness.addShop. The reply comes back asynchronously through a listener. It is published
 * on two lazily created LiveData objects: the result string on success, and a non-empty error
 * message on failure. readArguments has to run before addOutlet, otherwise companyId is still null
 * when the request is built.
 */
package com.calverex.fitment.outlet.view.viewmodel;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calverex.fitment.outlet.view.business.OutletBusiness;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.utilscore.config.ThingAppConfig;
import com.calverex.utilscore.config.ThingRegionEnum;

public class AddOutletViewModel extends ViewModel {
    private String companyId;
    private String companyName;
    private OutletBusiness outletBusiness = new OutletBusiness();

    private MutableLiveData<String> successLiveData;
    private MutableLiveData<String> errorLiveData;
    public void addOutlet(String shopName, String shopAddress, String contacts, String contactPhone, double longitude, double latitude
    ){
        /**
         * 新增门店
         */
        int countryEnum;
        // The region code passed to addShop is 1 when the config value equals
        // ThingRegionEnum.INTERNATION and 3 in every other case.
        if(ThingRegionEnum.INTERNATION == ThingAppConfig.b()){
            countryEnum = 1;
        }else{
            countryEnum = 3;
        }
        outletBusiness.addShop(companyId, shopName, shopAddress, contacts, contactPhone, longitude, latitude, countryEnum,
                new Business.ResultListener<String>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, String bizResult, String apiName) {
                // Null or empty messages are dropped, so a failure without text leaves the error
                // LiveData unchanged.
                if(!TextUtils.isEmpty(businessResponse.getErrorMsg())){
                    getErrorLiveData().setValue(businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, String bizResult, String apiName) {
                getSuccessLiveData().setValue(bizResult);
            }
                });
    }

    /**
     * Each getter creates its LiveData on first call, so the screen and the listeners always share
     * one instance.
     */
    public MutableLiveData<String> getErrorLiveData(){
        if(errorLiveData == null){
            errorLiveData = new MutableLiveData<>();
        }
        return errorLiveData;
    }

    public MutableLiveData<String> getSuccessLiveData() {
        if(successLiveData == null){
            successLiveData = new MutableLiveData<>();
        }
        return successLiveData;
    }

    /**
     * Calling getString on a null Bundle throws, so a Bundle is required here.
     */
    public void readArguments(Bundle arguments) {
        companyId = arguments.getString("company_id");
        companyName = arguments.getString("company_name");
    }

}
