/*
 * Base bean carrying only an int bind status, which is 0, equal to BindStatus.UNBIND, until set.
 */
package com.calverex.fitment.sdk.api.hasnet.bean;

public class DeviceBindBean {
    protected int bindStatus;

    public int getBindStatus() {
        return bindStatus;
    }

    public void setBindStatus(int bindStatus) {
        this.bindStatus = bindStatus;
    }
}
