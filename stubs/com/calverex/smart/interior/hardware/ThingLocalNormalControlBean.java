// Stand-in for the device SDK's ThingLocalNormalControlBean (outside code, members as the app calls them).
package com.calverex.smart.interior.hardware;

/** One LAN frame to a gateway, built with shrunk setters: g data, h gateway id, i frame type, j local key, k protocol version. */
public class ThingLocalNormalControlBean {
    private Object data;
    private String devId;
    private int type;
    private String localKey;
    private String version;

    public ThingLocalNormalControlBean g(Object data) {
        this.data = data;
        return this;
    }

    public ThingLocalNormalControlBean h(String devId) {
        this.devId = devId;
        return this;
    }

    public ThingLocalNormalControlBean i(int type) {
        this.type = type;
        return this;
    }

    public ThingLocalNormalControlBean j(String localKey) {
        this.localKey = localKey;
        return this;
    }

    public ThingLocalNormalControlBean k(String version) {
        this.version = version;
        return this;
    }

    /** The data. */
    public Object a() {
        return data;
    }

    /** The gateway id. */
    public String b() {
        return devId;
    }

    /** The frame type. */
    public int c() {
        return type;
    }

    /** The local key. */
    public String d() {
        return localKey;
    }

    /** The protocol version (lpv). */
    public String e() {
        return version;
    }

    /** The protocol (the frame type as text). */
    public String f() {
        return String.valueOf(type);
    }
}
