// Stand-in for the device SDK's message manager (ThingHomeSdk.getMessageInstance()): messages come from the cloud stand-in.
package com.calverex.standin;

import com.calverex.smart.android.base.ApiParams;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.android.user.api.IBooleanCallback;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.bean.message.MessageListBean;
import com.calverex.smart.sdk.bean.message.MessageType;

import java.util.List;

public final class Messages {
    private static final Messages INSTANCE = new Messages();

    private final Business business = new Business();

    public static Messages get() {
        return INSTANCE;
    }

    public void getMessageListByMsgType(int offset, int limit, MessageType type, IThingDataCallback<MessageListBean> callback) {
        ApiParams params = new ApiParams("thing.m.msg.list", "1.0");
        params.putPostData("offset", offset);
        params.putPostData("limit", limit);
        business.asyncRequest(params, MessageListBean.class, new Business.ResultListener<MessageListBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, MessageListBean bizResult, String apiName) {
                if (callback != null) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, MessageListBean bizResult, String apiName) {
                if (callback != null) {
                    callback.onSuccess(bizResult);
                }
            }
        });
    }

    public void deleteMessagesWithType(int msgType, List<String> ids, List<String> msgSrcIds, IBooleanCallback callback) {
        ApiParams params = new ApiParams("thing.m.msg.remove", "1.0");
        params.putPostData("msgType", msgType);
        params.putPostData("ids", ids);
        params.putPostData("msgSrcIds", msgSrcIds);
        business.asyncRequestBoolean(params, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                if (callback != null) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }
}
