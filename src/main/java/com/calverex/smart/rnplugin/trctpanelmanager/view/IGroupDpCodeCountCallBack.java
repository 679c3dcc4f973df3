package com.calverex.smart.rnplugin.trctpanelmanager.view;

/** How many devices of a group have a dp code. */
public interface IGroupDpCodeCountCallBack {

    void onSuccess(int count);

    void onError(String code, String message);
}
