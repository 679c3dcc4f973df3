// Stand-in for the device SDK's LeScanSetting (outside code, members as the app calls them).
package com.calverex.smart.android.ble.api;

import java.util.ArrayList;
import java.util.List;

public class LeScanSetting {
    private final long timeout;
    private final List<ScanType> scanTypes;
    private final boolean repeatFilter;
    private final boolean needBoundResult;

    private LeScanSetting(Builder builder) {
        timeout = builder.timeout;
        scanTypes = builder.scanTypes;
        repeatFilter = builder.repeatFilter;
        needBoundResult = builder.needBoundResult;
    }

    public long getTimeout() {
        return timeout;
    }

    public List<ScanType> getScanTypes() {
        return scanTypes;
    }

    public static class Builder {
        private long timeout;
        private final List<ScanType> scanTypes = new ArrayList<>();
        private boolean repeatFilter;
        private boolean needBoundResult;

        public Builder setTimeout(long timeout) {
            this.timeout = timeout;
            return this;
        }

        public Builder addScanType(ScanType scanType) {
            scanTypes.add(scanType);
            return this;
        }

        public Builder setRepeatFilter(boolean repeatFilter) {
            this.repeatFilter = repeatFilter;
            return this;
        }

        public Builder setNeedBoundResult(boolean needBoundResult) {
            this.needBoundResult = needBoundResult;
            return this;
        }

        public LeScanSetting build() {
            return new LeScanSetting(this);
        }
    }
}
