/*
 * Bind status codes 0 to 3, held as int constants in an interface.
 */
package com.calverex.fitment.sdk.api.hasnet.enums;

public interface BindStatus {
    int UNBIND = 0;
    int WAITING_BIND = 1;
    int BIND = 2;
    int WAITING_UNBIND = 3;
}
