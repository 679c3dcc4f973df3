/*
 * Pairs the batch-removal presenter base with the view callbacks that receive removal outcomes and
 * refresh requests.
 */
package com.calverex.fitment.free.ui.activity.repair.batchremove.contract;

import com.calverex.smart.android.mvp.presenter.BasePresenter;

import java.util.ArrayList;

public interface BatchRemoveContract {
    abstract class IBatchRemovePresenter extends BasePresenter {
    }

    interface IBatchRemoveView {
        void onRemoveSucceeded(ArrayList<String> devIds);
        void onRemoveFinished(int count);
        void onRemoveFailed();
        //刷新设备UI
        void refresh();
    }

}
