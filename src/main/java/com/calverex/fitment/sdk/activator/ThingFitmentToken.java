/*
 * Produces QR code contents for two kinds of device setup. For access control it chains three
 * steps: the task's dgid from FitmentTaskDgidCache, an install token from SaasQrCodeBusiness, then
 * an activator token for that dgid. It packs token, key and the install info's a value into a JSON
 * string returned with the uuid. For AI pads it fetches a face install token and prefixes it with
 * the network region. Each failure goes to the caller's onFailure.
 */
package com.calverex.fitment.sdk.activator;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.calverex.fitment.interior.bean.AIPadTokenBean;
import com.calverex.fitment.interior.bean.QrCodeMaker;
import com.calverex.fitment.interior.bean.VisibleEntranceTokenBean;
import com.calverex.fitment.sdk.activator.business.SaasQrCodeBusiness;
import com.calverex.fitment.sdk.api.activator.IThingFitmentToken;
import com.calverex.fitment.sdk.callback.IThingAccessControlTokenResult;
import com.calverex.fitment.sdk.callback.IThingAipadTokenResult;
import com.calverex.fitment.sdk.task.cache.FitmentTaskDgidCache;
import com.calverex.sdk.os.ThingOSActivator;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.ThingSmartNetWork;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.sdk.api.IThingActivatorGetToken;

public class ThingFitmentToken implements IThingFitmentToken {

    private SaasQrCodeBusiness business;

    public ThingFitmentToken() {
        this.business = new SaasQrCodeBusiness();
    }


    @Override
    public void getAccessControlQrToken(String houseId, String taskId, final IThingAccessControlTokenResult callback) {

        // The dgid must already be cached for this task; a value of zero or less means none
        // usable.
        final long dgId = FitmentTaskDgidCache.getInstance().getDgid(taskId);
        // This check runs before any request and throws on the calling thread instead of using the
        // callback, so a dgid of 0 fails at once and callers must catch it.
        if (dgId <= 0) {
            throw new IllegalArgumentException("dgid can not by less than 0 , taskId should call getTaskDetail method before this");
        }

        business.getEntranceInstallToken(taskId, houseId, new Business.ResultListener<VisibleEntranceTokenBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, final VisibleEntranceTokenBean saasEntranceInstallBean, String s) {
                if (null != callback) {
                    callback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(final BusinessResponse businessResponse, final VisibleEntranceTokenBean saasEntranceInstallBean, String s) {
                // The activator token is requested only after the install info arrives, since both
                // are needed to build the code.
                ThingOSActivator.deviceActivator().getActivatorToken(dgId, new IThingActivatorGetToken() {
                    @Override
                    public void onSuccess(String token) {
                        try {
                            // Only the first install info is used. An empty or null list, or any
                            // other exception here, is caught, printed and reported through
                            // callback's onFailure.
                            VisibleEntranceTokenBean.InstallInfo installInfo = saasEntranceInstallBean.getInstallInfos().get(0);
                            String uuid = installInfo.getUuid();
                            String key = installInfo.getKey();
                            // The code combines the activator token with the install key and the
                            // info's a value, then fastjson turns it into a JSON string.
                            QrCodeMaker qrCodeMaker = new QrCodeMaker(token, key);
                            qrCodeMaker.setA(installInfo.getA());
                            String encodeValue = JSON.toJSONString(qrCodeMaker);
                            if (callback != null) {
                                callback.onSuccess(encodeValue, uuid);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (callback != null) {
                                // The error code comes from the earlier successful response,
                                // paired with the exception's message.
                                callback.onFailure(businessResponse.getErrorCode(), e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg) {
                        if (null != callback) {
                            callback.onFailure(errorCode, errorMsg);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void getAipadQrToken(String houseId, String keyAlias, final IThingAipadTokenResult callback) {
        // No cache lookup or argument check here; both values go straight into the request.
        business.getFaceInstallToken(houseId, keyAlias, new Business.ResultListener<AIPadTokenBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, AIPadTokenBean aipadTokenBean, String s) {
                if (null != callback) {
                    callback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, AIPadTokenBean aipadTokenBean, String s) {
                // A success response with no bean or an empty token is treated as failure.
                if (aipadTokenBean != null && !TextUtils.isEmpty(aipadTokenBean.getToken())) {
                    String region = ThingSmartNetWork.getRegion();
                    // Region and token are joined with no separator: region "xx" and token "t1"
                    // give "xxt1".
                    String qrContent = region + aipadTokenBean.getToken();
                    if (null != callback) {
                        callback.onSuccess(qrContent);
                    }
                }else{
                    if (null != callback) {
                        // Reports the response's own code and message even though the request
                        // itself succeeded.
                        callback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Ends the business object that both token requests share.
        business.onDestroy();
    }
}
