// Stand-in for the device SDK's ThingLocalControlBean (outside code, members as the app calls them).
package com.calverex.smart.interior.hardware;

/** One LAN dp frame to a device, built with shrunk setters: j data, k device id, l frame type, m local key, n version, o and q the device routing (SandO). */
public class ThingLocalControlBean {
    private Object data;
    private String devId;
    private int type;
    private String localKey;
    private String version;
    private String cid;
    private String mb;

    public ThingLocalControlBean j(Object data) {
        this.data = data;
        return this;
    }

    public ThingLocalControlBean k(String devId) {
        this.devId = devId;
        return this;
    }

    public ThingLocalControlBean l(int type) {
        this.type = type;
        return this;
    }

    public ThingLocalControlBean m(String localKey) {
        this.localKey = localKey;
        return this;
    }

    public ThingLocalControlBean n(String version) {
        this.version = version;
        return this;
    }

    public ThingLocalControlBean o(String cid) {
        this.cid = cid;
        return this;
    }

    public ThingLocalControlBean q(String mb) {
        this.mb = mb;
        return this;
    }

    public Object a() {
        return data;
    }

    public String b() {
        return devId;
    }

    public int c() {
        return type;
    }

    public String e() {
        return version;
    }

    public String g() {
        return String.valueOf(type);
    }
}
