/*
 * Pages through a company's shops, 10 per request, and moves a device from the shop named in the
 * screen's arguments to a chosen shop. readArguments stores the ids and the move flag, then loads
 * page 1 at once. Later loadShops calls either restart at page 1 or advance pageIndex for
 * load-more. Results go out on a shop list LiveData with hasMore and load-more flags attached.
 * Failures go to an ErrorResponse LiveData, and move outcomes go to a message LiveData, where an
 * empty string marks success.
 */
package com.calverex.fitment.outlet.view.viewmodel;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calverex.android.eventbus.ThingLiveBus;
import com.calverex.fitment.outlet.view.bean.ShopListBean;
import com.calverex.fitment.outlet.view.business.OutletBusiness;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;

public class OutletListViewModel extends ViewModel {
    private OutletBusiness outletBusiness = new OutletBusiness();
    private String companyName;
    private String companyId;
    private MutableLiveData<Boolean> loadingLiveData;
    boolean hasMore;
    int pageIndex = 1;
    private String shopId;
    private boolean isMoveDevice;
    private MutableLiveData<String> messageLiveData;
    private MutableLiveData<ErrorResponse> errorResponseLiveData;

    public MutableLiveData<ShopListBean> getShopListLiveData() {
        if(shopListLiveData == null){
            shopListLiveData = new MutableLiveData<>();
        }
        return shopListLiveData;
    }

    private MutableLiveData<ShopListBean> shopListLiveData;


    /**
     * 获取门店列表
     * @param isLoadMore 是否是加载更多
     * @param key 查询关键字
     * @param showLoading 是否显示加载动画
     */
    public void loadShops(final boolean isLoadMore, String key, final boolean showLoading) {
        if(isLoadMore){
            pageIndex++;
        }else{
            pageIndex = 1;
        }
        outletBusiness.queryShops(companyId, key, pageIndex, 10,
                new Business.ResultListener<ShopListBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, ShopListBean shopListBeans, String s) {
                // A failed load-more rolls the page back, for example from 3 back to 2, so the
                // next attempt asks for the same page again.
                if(isLoadMore){
                    pageIndex--;
                }
                getErrorResponseLiveData().setValue(new ErrorResponse(businessResponse.getErrorMsg(), isLoadMore));
            }

            @Override
            public void onSuccess(BusinessResponse response, ShopListBean shopListBeans, String s) {
                getLoadingLiveData().setValue(showLoading);
                ShopListBean result = shopListBeans;
                if(result != null && result.getData() != null){
                    // hasMore stays true while the current page is below totalRecord / 10. With 25
                    // records, page 2 < 2.5 gives true and page 3 gives false. With 20 records,
                    // page 2 < 2.0 already gives false.
                    if(pageIndex < result.getTotalRecord()/10.0F){
                        hasMore = true;
                    }else {
                        hasMore = false;
                    }
                    for(int i = 0; i < result.getData().size();i++){
                        // When moving a device, the shop given as shop_id is dropped from the
                        // results; moveDevice sends that same id as the source to transferDevices.
                        if(isMoveDevice && TextUtils.equals(shopId, result.getData().get(i).getShopId())){
                            result.getData().remove(i);
                        }
                    }
                    result.setHasMore(hasMore);
                    result.setLoadMore(isLoadMore);
                    // postValue queues the value for delivery on the main thread, whereas
                    // setValue, used elsewhere here, must be called on the main thread.
                    getShopListLiveData().postValue(result);
                }
            }
        });
    }

    public void readArguments(Bundle arguments) {
        companyId = arguments.getString("company_id");
        companyName = arguments.getString("company_name");
        shopId = arguments.getString("shop_id");
        isMoveDevice = arguments.getBoolean("is_move_device");
        loadShops(false, "", false);

    }

    public MutableLiveData<String> getMessageLiveData(){
        if(messageLiveData == null){
            messageLiveData = new MutableLiveData<>();
        }
        return messageLiveData;
    }

    /**
     * 把设备转移到目标门店
     * @param shopId 目标门店ID
     * @param devId 设备ID
     */
    public void moveDevice(String shopId, String devId) {
        // The first argument is the field this.shopId, the source shop from the arguments; the
        // parameter shopId is the target.
        outletBusiness.transferDevices(this.shopId, devId, shopId, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                getMessageLiveData().setValue(businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                ShopListBean shopListBeans = getShopListLiveData().getValue();
                // Here shopId is the target parameter, so after the transfer the target shop is
                // removed from the list currently shown.
                for(int i = 0;i <  shopListBeans.getData().size();i++){
                    if(TextUtils.equals(getShopListLiveData().getValue().getData().get(i).getShopId(), shopId)){
                        shopListBeans.getData().remove(i);
                    }
                }
                getShopListLiveData().setValue(shopListBeans);
                // An empty message tells observers the move succeeded, while failures carry the
                // server's text.
                getMessageLiveData().setValue("");
                ThingLiveBus.with("add_outlet").send(Boolean.TRUE);

            }
        });
    }

    public MutableLiveData<ErrorResponse> getErrorResponseLiveData() {
        if(errorResponseLiveData == null){
            errorResponseLiveData = new MutableLiveData<>();
        }
        return errorResponseLiveData;
    }

    /**
     * Carries the error text together with whether the failed request was a load-more.
     */
    public class ErrorResponse{
        public ErrorResponse(String msg, boolean isLoadMore) {
            this.message = msg;
            this.loadMore = isLoadMore;
        }

        public String message;
        public boolean loadMore;
    }

    public MutableLiveData<Boolean> getLoadingLiveData() {
        if(loadingLiveData == null){
            loadingLiveData = new MutableLiveData<>();
            // Starts at false so observers get a defined value before any load finishes.
            loadingLiveData.setValue(false);
        }
        return loadingLiveData;
    }

}
