package com.calverex.smart.panel.download;

import com.calverex.smart.android.base.ApiParams;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;

/**
 * Fetches the language resources (a JSON object of key to text) of one panel biz id and language
 * from the cloud, at the requested version.
 */
public class I18nUpdateModel extends Business {

    public static final String I18N_API = "thing.m.panel.i18n.get";

    public interface I18nUpdateListener {
        void onFailure(String code, String msg);

        void onSuccess();
    }

    /** Receives the fetched resources before the listener is told. */
    interface ResourceSink {
        void save(String content);
    }

    void fetch(String bizId, String languageTag, long version, ResourceSink sink, I18nUpdateListener listener) {
        ApiParams params = new ApiParams(I18N_API, "1.0");
        params.putPostData("bizId", bizId);
        params.putPostData("lang", languageTag);
        params.putPostData("version", version);
        asyncRequest(params, String.class, new ResultListener<String>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, String bizResult, String apiName) {
                listener.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, String bizResult, String apiName) {
                sink.save(bizResult);
                listener.onSuccess();
            }
        });
    }
}
