/*
 * Contract for device-transfer operations: every request method is asynchronous and reports
 * through a ResultCall, while onDestroy releases resources shared by implementations.
 */
package com.calverex.fitmentsdk.free.usecase.standard;

import com.calverex.fitmentsdk.free.api.bean.DeliveryAppInfo;
import com.calverex.fitmentsdk.free.api.bean.TransferInfo;
import com.calverex.fitmentsdk.free.api.call.ResultCall;

public interface IDeviceTransferUseCase {
    void fetchTransferCode(String currentUid, String expectUid, ResultCall<String> callback);

    void checkTransferEnabled(String gid, ResultCall<Boolean> callback);

    void getDeliveryAppInfo(String expectUid, ResultCall<DeliveryAppInfo> callback);

    void setTransferStatus(String currentUid, String code, ResultCall<Boolean> result);

    void updateDevicePosition(String devId, int xPosition, int yPosition, ResultCall<Boolean> result);

    /**
     * Meant to be called after the other methods are done, since implementations may tear down
     * state those calls share.
     */
    void onDestroy();

    void getTransferInfo(String gid, ResultCall<TransferInfo> callback);
}
