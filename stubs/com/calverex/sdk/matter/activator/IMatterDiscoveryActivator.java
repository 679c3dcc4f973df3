// Stand-in for the Matter SDK's discovery: hears the data file's "matterNearby" devices (name: discriminator, productName, iconUrl).
package com.calverex.sdk.matter.activator;

import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.sdk.bean.ThingMatterDiscovery;
import com.calverex.standin.CloudServer;
import com.calverex.standin.Main;

public interface IMatterDiscoveryActivator {
    void startDiscovery(IDynamicDiscoveryListener listener);

    void stopDiscovery();

    /** The SDK's discovery as the stand-in has it. */
    static IMatterDiscoveryActivator standIn() {
        return new IMatterDiscoveryActivator() {
            private boolean running;

            @Override
            public void startDiscovery(IDynamicDiscoveryListener listener) {
                running = true;
                JSONObject nearby = CloudServer.get().section("matterNearby");
                for (String name : nearby.keySet()) {
                    JSONObject item = nearby.getJSONObject(name);
                    ThingMatterDiscovery discovery = new ThingMatterDiscovery();
                    SetupPayload payload = new SetupPayload();
                    payload.setDiscriminator(new SetupPayload.Discriminator(item.getLongValue("discriminator")));
                    discovery.setPayload(payload);
                    discovery.setProductName(item.getString("productName"));
                    discovery.setIconUrlStr(item.getString("iconUrl"));
                    Main.post(() -> {
                        if (running) {
                            listener.onFound(discovery);
                        }
                    });
                }
            }

            @Override
            public void stopDiscovery() {
                running = false;
            }
        };
    }
}
