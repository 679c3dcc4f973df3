/*
 * Construction status codes as int constants; the values skip 1 and 2.
 */
package com.calverex.fitment.sdk.api.hasnet.enums;

public interface ConStatus {
    int NEED_ADD = 0;
    int WAIT_DO = 3;
    int DELAY = 4;
    int VERIFIED = 5;
    int FINISH = 6;
}
