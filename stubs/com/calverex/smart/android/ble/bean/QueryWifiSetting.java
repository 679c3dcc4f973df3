// Stand-in for the device SDK's QueryWifiSetting (outside code, members as the app calls them).
package com.calverex.smart.android.ble.bean;

public class QueryWifiSetting {
    private String uuid;
    private int size;
    private long timeout;

    public String getUuid() {
        return uuid;
    }

    public int getSize() {
        return size;
    }

    public long getTimeout() {
        return timeout;
    }

    public static class Builder {
        private String uuid;
        private int size;
        private long timeout;

        public Builder setUuid(String uuid) {
            this.uuid = uuid;
            return this;
        }

        public Builder setSize(int size) {
            this.size = size;
            return this;
        }

        public Builder setTimeout(long timeout) {
            this.timeout = timeout;
            return this;
        }

        public QueryWifiSetting build() {
            QueryWifiSetting bean = new QueryWifiSetting();
            bean.uuid = uuid;
            bean.size = size;
            bean.timeout = timeout;
            return bean;
        }
    }
}
