package com.calverex.fitment.sdk.api.hasnet.enums;

/**
 * Repair status codes 0, 3 and 6; other values have no name.
 */
public interface RepairStatus {
    int NORMAL = 0;
    int UNREPAIR = 3;
    int REPAIRED = 6;
}
