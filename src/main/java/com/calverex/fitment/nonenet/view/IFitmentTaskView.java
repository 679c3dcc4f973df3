/*
 * Defines the callbacks a task screen implements to receive NoneNetTaskBean lists, plain and error
 * messages, and a task count.
 */
package com.calverex.fitment.nonenet.view;

import com.calverex.fitment.nonenet.task.bean.NoneNetTaskBean;

import java.util.List;

public interface IFitmentTaskView {

    void showTaskList(List<NoneNetTaskBean> list);
    void showMessage(String message);
    void showErrorMessage(String message);
    void showTaskCount(int taskCount);
}
