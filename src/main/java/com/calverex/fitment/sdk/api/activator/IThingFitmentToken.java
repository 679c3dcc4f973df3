/*
 * Fetches the QR tokens for installing AI pad and access control devices for a task, each
 * delivered to its own result callback.
 */
package com.calverex.fitment.sdk.api.activator;

import com.calverex.fitment.sdk.callback.IThingAccessControlTokenResult;
import com.calverex.fitment.sdk.callback.IThingAipadTokenResult;

public interface IThingFitmentToken {
    void getAipadQrToken(String taskId,String roomId,IThingAipadTokenResult result);

    void getAccessControlQrToken(String taskId,String recordId, IThingAccessControlTokenResult result);

    void onDestroy();
}
