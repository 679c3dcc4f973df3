// Stand-in for the device SDK's BatchBeaconActivatorBean (outside code, members as the app calls them).
package com.calverex.smart.android.ble.bean;

public class BatchBeaconActivatorBean {
    private long homeId;
    private long timeout;
    private java.util.List<com.calverex.smart.android.ble.api.ScanDeviceBean> scanDeviceList;

    public long getHomeId() {
        return homeId;
    }

    public long getTimeout() {
        return timeout;
    }

    public java.util.List<com.calverex.smart.android.ble.api.ScanDeviceBean> getScanDeviceList() {
        return scanDeviceList;
    }

    public static class Builder {
        private final BatchBeaconActivatorBean bean = new BatchBeaconActivatorBean();

        public Builder setHomeId(long homeId) {
            bean.homeId = homeId;
            return this;
        }

        public Builder setTimeout(long timeout) {
            bean.timeout = timeout;
            return this;
        }

        public Builder setScanDeviceList(java.util.List<com.calverex.smart.android.ble.api.ScanDeviceBean> scanDeviceList) {
            bean.scanDeviceList = scanDeviceList;
            return this;
        }

        public BatchBeaconActivatorBean build() {
            return bean;
        }
    }
}
