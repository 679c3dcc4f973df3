/*
 * Adds, on top of the bind presenter, one exit-confirmation dialog shared by the gateway
 * configuration presenters, and handles the fragment-switch event by calling a() on the model.
 * Subclasses call showExitDialog when configuration cannot go on. Confirming finishes the host
 * activity through the view and returns true. Cancelling returns false and does nothing else.
 */
package com.calverex.fitment.activator.nonenet.ui.contract.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import com.calverex.fitment.activator.nonenet.R;
import com.calverex.fitment.activator.nonenet.event.DevConfigChangeFragmentEvent;
import com.calverex.fitment.activator.nonenet.ui.contract.view.IBindDeviceView;
import com.calverex.smart.activator.ui.kit.eventbus.model.DevConfigSwitchFragmentEventModel;
import com.calverex.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.calverex.smart.uispecs.component.util.FamilyDialogUtils;

abstract class AbstractConfigPresenter extends BindDevicePresenter implements DevConfigChangeFragmentEvent {

    /**
     * Holds the last dialog created, or null before the first one, so showExitDialog can tell
     * whether its dialog is already on screen.
     */
    protected Dialog dialog;

    AbstractConfigPresenter(Activity activity, Fragment fragment, IBindDeviceView view) {
        super(activity, fragment, view);
    }

    protected void showExitDialog() {
        // Repeated errors reuse the dialog that is already visible instead of stacking a second
        // one on top of it.
        if (null != dialog && dialog.isShowing()) {
            return;
        }
        dialog = FamilyDialogUtils.showCustomDialog(activity,"","",
                LayoutInflater.from(activity).inflate(R.layout.c, null),"",
                activity.getString(R.string.v), new BooleanConfirmAndCancelListener() {
            @Override
            public boolean onCancel(Object object) {
                return false;
            }

            @Override
            public boolean onConfirm(Object object) {
                view.finishActivity();
                return true;
            }
        });
    }

    @Override
    public void onEventMainThread(DevConfigSwitchFragmentEventModel model) {
        model.a();
    }
}
