/*
 * Implements the device-transfer use case by handing each request to a FitmentBusiness instance
 * and turning its ResultListener replies into ResultCall callbacks. Every reply, success or
 * failure, is logged through FitmentLogUtil before the caller is told. Failures are reduced to the
 * response's error message and error code, or two empty strings when no response exists. Successes
 * pass the listener's data argument through unchanged and ignore bizData. onDestroy forwards to
 * the shared business object, which all methods use.
 */
package com.calverex.fitmentsdk.free.usecase;

import com.calverex.fitmentsdk.free.api.bean.DeliveryAppInfo;
import com.calverex.fitmentsdk.free.api.bean.TransferInfo;
import com.calverex.fitmentsdk.free.api.call.ResultCall;
import com.calverex.fitmentsdk.free.modle.business.FitmentBusiness;
import com.calverex.fitmentsdk.free.usecase.standard.IDeviceTransferUseCase;
import com.calverex.fitmentsdk.free.util.FitmentLogUtil;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;

public class DeviceTransferUseCase implements IDeviceTransferUseCase {
    /**
     * One business object serves every request and is torn down by onDestroy, so calls made
     * afterwards go to a destroyed business object.
     */
    FitmentBusiness business = new FitmentBusiness();

    @Override
    public void fetchTransferCode(String currentUid, String expectUid, ResultCall<String> callback) {
        // Asynchronous: the method returns at once and the callback fires later from the business
        // listener.
        business.createDelivery(currentUid, expectUid, new Business.ResultListener<String>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, String data, String errorMsg) {
                // Logging happens before the null check, so a response is logged even when the
                // caller passed no callback.
                FitmentLogUtil.getInstance().logResponse(businessResponse);
                // A null callback is allowed; the request still runs and the result is simply
                // dropped.
                if (null != callback) {
                    // The listener's errorMsg argument is not used; text and code come only from
                    // the response, defaulting to empty strings.
                    String msg = "";
                    String code = "";
                    if (businessResponse != null) {
                        msg = businessResponse.getErrorMsg();
                        code = businessResponse.getErrorCode();
                    }
                    // Order is message first, then code, matching the ResultCall.onError
                    // parameters as used across this class.
                    callback.onError(msg, code);
                }

            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, String data, String bizData) {
                FitmentLogUtil.getInstance().logResponse(businessResponse);
                if (null != callback) {
                    // The String returned by the listener is handed over as the transfer code.
                    callback.onSuccess(data);
                }
            }
        });
    }

    @Override
    public void checkTransferEnabled(String gid, ResultCall<Boolean> callback) {
        // Backed by FitmentBusiness.revokeDelivery; the Boolean it returns is passed through as
        // the enabled flag.
        business.revokeDelivery(gid, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean enable, String errorMsg) {
                FitmentLogUtil.getInstance().logResponse(businessResponse);
                if (null != callback) {
                    String msg = "";
                    String code = "";
                    if (businessResponse != null) {
                        msg = businessResponse.getErrorMsg();
                        code = businessResponse.getErrorCode();
                    }
                    callback.onError(msg, code);
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean enable, String bizData) {
                FitmentLogUtil.getInstance().logResponse(businessResponse);
                if (null != callback) {
                    // The boxed Boolean is forwarded as is, so callers may receive null if the
                    // business layer supplied none.
                    callback.onSuccess(enable);
                }
            }
        });
    }

    @Override
    public void getDeliveryAppInfo(String expectUid, ResultCall<DeliveryAppInfo> callback) {
        // Looks up delivery app details for the expected uid and returns the parsed
        // DeliveryAppInfo unchanged.
        business.getDeliveryAppInfo(expectUid, new Business.ResultListener<DeliveryAppInfo>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, DeliveryAppInfo deliveryAppInfo, String errorMsg) {
                FitmentLogUtil.getInstance().logResponse(businessResponse);
                if (null != callback) {
                    String msg = "";
                    String code = "";
                    if (businessResponse != null) {
                        msg = businessResponse.getErrorMsg();
                        code = businessResponse.getErrorCode();
                    }
                    callback.onError(msg, code);
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, DeliveryAppInfo deliveryAppInfo, String bizData) {
                FitmentLogUtil.getInstance().logResponse(businessResponse);
                if (null != callback) {
                    callback.onSuccess(deliveryAppInfo);
                }
            }
        });
    }

    @Override
    public void setTransferStatus(String currentUid, String code, ResultCall<Boolean> result) {
        // Backed by checkDeliveryAccount with the current uid and code; its Boolean result is
        // forwarded as the status outcome.
        business.checkDeliveryAccount(currentUid, code, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean data, String errorMsg) {
                FitmentLogUtil.getInstance().logResponse(businessResponse);
                if (null != result) {
                    String msg = "";
                    // Named errCode because the parameter code already holds the transfer code.
                    String errCode = "";
                    if (businessResponse != null) {
                        msg = businessResponse.getErrorMsg();
                        errCode = businessResponse.getErrorCode();
                    }
                    result.onError(msg, errCode);
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean data, String bizData) {
                FitmentLogUtil.getInstance().logResponse(businessResponse);
                if (null != result) {
                    result.onSuccess(data);
                }
            }
        });
    }

    @Override
    public void updateDevicePosition(String devId, int xPosition, int yPosition, ResultCall<Boolean> result) {
        // Sends the device's x and y coordinates through syncTaskStatus and reports that call's
        // Boolean result.
        business.syncTaskStatus(devId, xPosition, yPosition, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean status, String errorMsg) {
                FitmentLogUtil.getInstance().logResponse(businessResponse);
                if (null != result) {
                    String msg = "";
                    String code = "";
                    if (businessResponse != null) {
                        msg = businessResponse.getErrorMsg();
                        code = businessResponse.getErrorCode();
                    }
                    result.onError(msg, code);
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean status, String bizData) {
                FitmentLogUtil.getInstance().logResponse(businessResponse);
                if (null != result) {
                    result.onSuccess(status);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Ends the shared business object used by every request method, so call it last.
        business.onDestroy();
    }

    @Override
    public void getTransferInfo(String gid, ResultCall<TransferInfo> callback) {
        // Fetches transfer information for the group id and forwards the parsed TransferInfo on
        // success.
        business.getTransferInfo(gid, new Business.ResultListener<TransferInfo>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, TransferInfo transferInfo, String errorMsg) {
                FitmentLogUtil.getInstance().logResponse(businessResponse);
                if (null != callback) {
                    String msg = "";
                    String code = "";
                    if (businessResponse != null) {
                        msg = businessResponse.getErrorMsg();
                        code = businessResponse.getErrorCode();
                    }
                    callback.onError(msg, code);
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, TransferInfo data, String bizData) {
                FitmentLogUtil.getInstance().logResponse(businessResponse);
                if (null != callback) {
                    callback.onSuccess(data);
                }
            }
        });
    }

}
