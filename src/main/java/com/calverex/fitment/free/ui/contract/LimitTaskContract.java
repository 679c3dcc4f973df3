/*
 * Pairs a task-detail view, which shows a loaded task or an error text, with an empty presenter
 * base that LimitTaskPresenter extends.
 */
package com.calverex.fitment.free.ui.contract;

import com.calverex.fitment.sdk.bean.ThingFitmentTaskDetailBean;
import com.calverex.smart.android.mvp.presenter.BasePresenter;

public interface LimitTaskContract {
    interface ITaskDetailView {
        void showErrorMessage(String errorMessage);

        void showTaskDetail(ThingFitmentTaskDetailBean taskDetailBean);
    }

    abstract class ITaskPresenter extends BasePresenter {

    }
}
