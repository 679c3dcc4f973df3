package com.calverex.fitment.activator.nonenet.ui.contract.view;

import com.calverex.smart.android.mvp.view.IView;

/**
 * Callbacks a bind presenter drives on its screen; LocalBindDeviceFragment implements all of them.
 */
public interface IBindDeviceView extends IView {
    void startProgress();

    void showBindSuccessTip(String deviceId);

    void showSubDeviceSuccessTip();

    void showFinalTip();

    void finishActivity();
}
