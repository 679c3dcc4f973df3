/*
 * Confirm/cancel listener: on confirm it asks its presenter to exit configuration and then
 * finishes that presenter's activity, and cancel does nothing.
 */
package com.calverex.fitment.activator.nonenet.ui.contract.presenter;

import com.calverex.smart.uispecs.component.util.FamilyDialogUtils;

/**
 * <p>用于弹框交互</p>
 */
class BindDevicePresenter$1 implements FamilyDialogUtils.ConfirmAndCancelListener {
    BindDevicePresenter presenter;

    @Override
    public void onConfirmClick() {
        presenter.onExit();//主动调用退出配网，关闭activity
        presenter.activity.finish();
    }

    @Override
    public void onCancelClick() {

    }
}
