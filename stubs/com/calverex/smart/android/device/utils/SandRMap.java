// Stand-in for the device SDK's SandRMap (outside code, members as the app calls them).
package com.calverex.smart.android.device.utils;

import com.calverex.smart.interior.device.confusebean.SandO;

import java.util.concurrent.ConcurrentHashMap;

public class SandRMap {
    private static final SandRMap INSTANCE = new SandRMap();
    private final ConcurrentHashMap<String, SandO> map = new ConcurrentHashMap<>();

    public static SandRMap getInstance() {
        return INSTANCE;
    }

    public SandO get(String devId) {
        return map.get(devId);
    }

    public void put(String devId, SandO sandO) {
        map.put(devId, sandO);
    }
}
