/*
 * Listener with a single callback, onResponse, which receives an HResponse object.
 */
package com.calverex.fitment.sdk.nonenet.manager;

import com.calverex.sdk.hardware.bean.HResponse;

public interface IResponseListener {
    void onResponse(HResponse hResponse);
}
