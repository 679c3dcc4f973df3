// Stand-in for the device SDK's MultiModeQueryBuilder (outside code, members as the app calls them).
package com.calverex.smart.sdk.bean;

public class MultiModeQueryBuilder {
    private long homeId;
    private long timeout;
    private com.calverex.smart.android.ble.api.ScanDeviceBean scanDeviceBean;

    public long getHomeId() {
        return homeId;
    }

    public long getTimeout() {
        return timeout;
    }

    public com.calverex.smart.android.ble.api.ScanDeviceBean getScanDeviceBean() {
        return scanDeviceBean;
    }

    public static class Builder {
        private final MultiModeQueryBuilder bean = new MultiModeQueryBuilder();

        public Builder setHomeId(long homeId) {
            bean.homeId = homeId;
            return this;
        }

        public Builder setTimeout(long timeout) {
            bean.timeout = timeout;
            return this;
        }

        public Builder setScanDeviceBean(com.calverex.smart.android.ble.api.ScanDeviceBean scanDeviceBean) {
            bean.scanDeviceBean = scanDeviceBean;
            return this;
        }

        public MultiModeQueryBuilder build() {
            return bean;
        }
    }
}
