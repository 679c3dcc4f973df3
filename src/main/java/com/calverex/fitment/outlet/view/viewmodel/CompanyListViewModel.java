/*
 * Fetches the company list through OutletBusiness.queryCompanyList and exposes it on LiveData for
 * a screen to observe; refreshCompanies is just a second entry point to the same load. Results
 * arrive in a listener: on success the list replaces the previous value, and on failure a
 * non-empty error message goes to a separate error LiveData.
 */
package com.calverex.fitment.outlet.view.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calverex.fitment.outlet.view.bean.CompanyBean;
import com.calverex.fitment.outlet.view.business.OutletBusiness;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;

import java.util.ArrayList;
import java.util.List;

public class CompanyListViewModel extends ViewModel {
    private OutletBusiness outletBusiness = new OutletBusiness();
    private MutableLiveData<List<CompanyBean>> companyList;
    private MutableLiveData<String> errorLiveData;

    /**
     * Created on first call, so every caller shares one instance; getErrorLiveData follows the
     * same pattern.
     */
    public MutableLiveData<List<CompanyBean>> getCompanyList(){
        if(companyList == null){
            companyList = new MutableLiveData<>();
        }
        return companyList;
    }

    public MutableLiveData<String> getErrorLiveData(){
        if(errorLiveData == null){
            errorLiveData = new MutableLiveData<>();
        }
        return errorLiveData;
    }

    public void refreshCompanies() {
        /**
         * 刷新公司列表
         */
        loadCompanies();
    }

    public void loadCompanies() {
        /**
         * 加载公司列表
         */

        outletBusiness.queryCompanyList(new Business.ResultListener<ArrayList<CompanyBean>>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, ArrayList<CompanyBean> o, String s) {
                // Null or empty messages are dropped, so observers see nothing for a failure
                // without text.
                if(!TextUtils.isEmpty(businessResponse.getErrorMsg())){
                    getErrorLiveData().setValue(businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse response, ArrayList<CompanyBean> companyListBeans, String s) {
                // The list is published whenever the response object is present, even if the list
                // itself is null.
                if(null != response) {
                    getCompanyList().setValue(companyListBeans);
                }
            }
        });
    }
}
