// Stand-in for the device SDK's activator managers: tokens come from the cloud stand-in; gateway search finds the data file's on-line gateways.
package com.calverex.standin;

import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.android.base.ApiParams;
import com.calverex.smart.android.hardware.bean.HgwBean;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.home.sdk.api.IGwSearchListener;
import com.calverex.smart.home.sdk.api.IThingGwSearcher;
import com.calverex.smart.sdk.api.IThingActivatorGetToken;

public final class Activators {
    private static final Activators INSTANCE = new Activators();
    private final Business business = new Business();

    public static Activators get() {
        return INSTANCE;
    }

    /** Asks the cloud for a pairing token of a home (or device group). */
    public void getActivatorToken(long homeId, IThingActivatorGetToken callback) {
        ApiParams params = new ApiParams("thing.m.device.token.create", "1.0");
        params.putPostData("homeId", homeId);
        params.setGid(homeId);
        business.asyncRequest(params, String.class, new Business.ResultListener<String>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, String bizResult, String apiName) {
                callback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, String bizResult, String apiName) {
                callback.onSuccess(bizResult);
            }
        });
    }

    public GwActivator newThingGwActivator() {
        return new GwActivator();
    }

    /** The gateway activator: its searcher hears the gateways on the LAN. */
    public static final class GwActivator {
        public IThingGwSearcher newSearcher() {
            return new IThingGwSearcher() {
                private IGwSearchListener listener;

                @Override
                public void registerGwSearchListener(IGwSearchListener searchListener) {
                    listener = searchListener;
                    JSONObject gateways = CloudServer.get().section("gateways");
                    for (String gwId : gateways.keySet()) {
                        JSONObject gateway = gateways.getJSONObject(gwId);
                        if (!gateway.getBooleanValue("online")) {
                            continue;
                        }
                        HgwBean bean = new HgwBean();
                        bean.setGwId(gwId);
                        bean.setProductKey(gateway.getString("productKey"));
                        bean.setVersion(gateway.getString("version"));
                        bean.setIp(gateway.getString("ip"));
                        bean.setOnline(true);
                        Main.post(() -> {
                            if (listener != null) {
                                listener.onDevFind(bean);
                            }
                        });
                    }
                }

                @Override
                public void unRegisterGwSearchListener() {
                    listener = null;
                }
            };
        }
    }
}
