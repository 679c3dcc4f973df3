/*
 * Wraps one LuaProtocolBean in data; the no-argument constructor leaves data null, and the other
 * stores the given bean.
 */
package com.calverex.fitment.sdk.nonenet.bean;

public class LuaProtocolData {
    private LuaProtocolBean data;

    public LuaProtocolData() {

    }

    public LuaProtocolData(LuaProtocolBean bean) {
        this.data = bean;
    }

    public LuaProtocolBean getData() {
        return data;
    }

    public void setData(com.calverex.fitment.sdk.nonenet.bean.LuaProtocolBean data) {
        this.data = data;
    }
}
