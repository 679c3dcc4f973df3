/*
 * Callbacks through which DeviceTransferPresenter reports loading, errors, transfer details, a
 * country name with its code, and integer statuses for the screen to act on.
 */
package com.calverex.smart.fitment.network.deliver.view;

import com.calverex.fitmentsdk.free.api.bean.TransferInfo;

public interface DeviceTransferView {
    void onOperationSuccess(String msg, int status);

    void showErrorMessage(String msg);

    void hideLoading();



    void showTransferInfo(TransferInfo transferInfo);


    void showCountry(String name, String code);


    void onDeliveryStatusSubmitted(int status);

  void onTransferSubmitted( String receiverName, boolean success);
}
