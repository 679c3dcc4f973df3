// Stand-in for the mini-app JS runtime (not held by this program): native views layered on pages; no views here, calls are accepted and dropped.
package com.zenlanex.smart.gzlminiapp.core.difflayer;

import com.zenlanex.smart.gzlminiapp.core.app.MiniApp;
import com.zenlanex.smart.gzlminiapp.core.difflayer.bean.NativeInvokeMetaData;

public class DiffLayerBasicEventHandler {
    private static final DiffLayerBasicEventHandler INSTANCE = new DiffLayerBasicEventHandler();

    public static DiffLayerBasicEventHandler getInstance() { return INSTANCE; }

    public void handleNativeInvoke(NativeInvokeMetaData metaData, MiniApp miniApp) {
    }
}
