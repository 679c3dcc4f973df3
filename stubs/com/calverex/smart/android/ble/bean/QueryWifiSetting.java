// Stand-in for the device SDK's QueryWifiSetting (outside code, members as the app calls them).
package com.calverex.smart.android.ble.bean;

public class QueryWifiSetting {
    private int size;
    private long timeout;
    private String uuid;

    public int getSize() {
        return size;
    }

    public long getTimeout() {
        return timeout;
    }

    public String getUuid() {
        return uuid;
    }

    public static class Builder {
        private final QueryWifiSetting bean = new QueryWifiSetting();

        public Builder setSize(int size) {
            bean.size = size;
            return this;
        }

        public Builder setTimeout(long timeout) {
            bean.timeout = timeout;
            return this;
        }

        public Builder setUuid(String uuid) {
            bean.uuid = uuid;
            return this;
        }

        public QueryWifiSetting build() {
            return bean;
        }
    }
}
