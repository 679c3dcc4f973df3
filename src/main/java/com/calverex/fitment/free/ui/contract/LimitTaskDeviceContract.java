/*
 * View contract for a device-level task screen. Beyond detail and errors, it shows a title,
 * status, tips and a confirm dialog, hides loading and refreshes the area list page. Its presenter
 * base is empty.
 */
package com.calverex.fitment.free.ui.contract;

import com.calverex.fitment.sdk.bean.ThingFitmentTaskDetailBean;
import com.calverex.smart.android.mvp.presenter.BasePresenter;

public interface LimitTaskDeviceContract {
    interface ITaskDetailView {
        void showErrorMessage(String errorMessage);

        void showTitle(String title);

        void showTaskDetail(ThingFitmentTaskDetailBean taskDetailBean);

        void showConfirmDialog(String msg, String title);

        void showTipMessage(String tipMessage);

        void showStatus(String status);

        void hideLoading();

        void notifyAllAreaListPage();
    }

    abstract class ITaskDevicePresenter extends BasePresenter {

    }
}
