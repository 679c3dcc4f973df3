// Stand-in for the Matter SDK's IDynamicDiscoveryListener (outside code, members as the app calls them).
package com.calverex.sdk.matter.activator;

import com.calverex.smart.sdk.bean.ThingMatterDiscovery;

public interface IDynamicDiscoveryListener {
    void onFound(ThingMatterDiscovery discovery);

    void onError(String errorCode, String errorMsg);
}
