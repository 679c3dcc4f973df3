// Stand-in for the device SDK's home manager: homes come from the data file's "homes" section.
package com.calverex.standin;

import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.callback.IThingGetHomeListCallback;
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback;

import java.util.ArrayList;
import java.util.List;

public final class HomeManager {
    private static final HomeManager INSTANCE = new HomeManager();

    public static HomeManager get() {
        return INSTANCE;
    }

    public void queryHomeList(IThingGetHomeListCallback callback) {
        JSONObject homes = CloudServer.get().section("homes");
        List<HomeBean> list = new ArrayList<>();
        for (String homeId : homes.keySet()) {
            list.add(DeviceHost.get().getHomeBean(Long.parseLong(homeId)));
        }
        Main.post(() -> callback.onSuccess(list));
    }

    /**
     * The rooms argument is ignored, so the created home gets none of the rooms named in it,
     * unlike the SDK's manager.
     */
    public void createHome(String name, double lon, double lat, String geoName, List<String> rooms, IThingHomeResultCallback callback) {
        JSONObject homes = CloudServer.get().section("homes");
        long homeId = 1;
        for (String id : homes.keySet()) {
            homeId = Math.max(homeId, Long.parseLong(id) + 1);
        }
        HomeBean bean = new HomeBean();
        bean.setHomeId(homeId);
        bean.setName(name);
        bean.setLon(lon);
        bean.setLat(lat);
        bean.setGeoName(geoName);
        JSONObject home = (JSONObject) JSONObject.toJSON(bean);
        CloudServer.get().data().computeIfAbsent("homes", k -> new JSONObject());
        CloudServer.get().data().getJSONObject("homes").put(String.valueOf(homeId), home);
        CloudServer.get().record("home.create", "1.0", home, true);
        Main.post(() -> callback.onSuccess(bean));
    }
}
