// Stand-in for the device SDK's BatchBeaconActivatorBean (outside code, members as the app calls them).
package com.calverex.smart.android.ble.bean;

import java.util.List;

public class BatchBeaconActivatorBean {
    private long homeId;
    private List<com.calverex.smart.android.ble.api.ScanDeviceBean> scanDeviceList;
    private long timeout;

    public long getHomeId() {
        return homeId;
    }

    public List<com.calverex.smart.android.ble.api.ScanDeviceBean> getScanDeviceList() {
        return scanDeviceList;
    }

    public long getTimeout() {
        return timeout;
    }

    public static class Builder {
        private long homeId;
        private List<com.calverex.smart.android.ble.api.ScanDeviceBean> scanDeviceList;
        private long timeout;

        public Builder setHomeId(long homeId) {
            this.homeId = homeId;
            return this;
        }

        public Builder setScanDeviceList(List<com.calverex.smart.android.ble.api.ScanDeviceBean> scanDeviceList) {
            this.scanDeviceList = scanDeviceList;
            return this;
        }

        public Builder setTimeout(long timeout) {
            this.timeout = timeout;
            return this;
        }

        public BatchBeaconActivatorBean build() {
            BatchBeaconActivatorBean bean = new BatchBeaconActivatorBean();
            bean.homeId = homeId;
            bean.scanDeviceList = scanDeviceList;
            bean.timeout = timeout;
            return bean;
        }
    }
}
