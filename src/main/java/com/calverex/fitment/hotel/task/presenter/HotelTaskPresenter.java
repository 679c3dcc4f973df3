/*
 * Coordinates the hotel task screen. It reads the record id and repair flag from the launching
 * intent, has the model load the task detail, and passes results back to the view. Detail and
 * message results come in through handleMessage, and commit events come in over the event bus. A
 * room check goes through FreeFitmentManager before the room screen is opened. The event-bus
 * registration made in the constructor is undone in onDestroy, which also destroys both mesh
 * client managers.
 */
package com.calverex.fitment.hotel.task.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;

import androidx.annotation.NonNull;

import com.calverex.fitment.hotel.room.view.HotelRoomActivity;
import com.calverex.fitment.hotel.task.model.HotelTaskModel;
import com.calverex.fitment.hotel.task.model.IHotelTaskModel;
import com.calverex.fitment.hotel.task.model.TaskCommitSucEvent;
import com.calverex.fitment.hotel.task.model.TaskCommitSucModel;
import com.calverex.fitment.hotel.task.view.IHotelTaskView;
import com.calverex.fitment.sdk.api.task.bean.TaskDetailBean;
import com.calverex.fitment.sdk.api.task.bean.TaskRoomBean;
import com.calverex.fitmentsdk.free.api.call.ResultCall;
import com.calverex.fitmentsdk.free.api.core.FreeFitmentManager;
import com.calverex.smart.android.mvp.presenter.BasePresenter;
import com.calverex.smart.bluemesh.manager.MeshClientManager;
import com.calverex.smart.bluemesh.manager.SigMeshClientManager;
import com.calverex.smart.sdk.ThingSdk;

import java.util.List;

public class HotelTaskPresenter extends BasePresenter implements TaskCommitSucEvent {
    private final Activity activity;
    private final IHotelTaskModel model;
    private final IHotelTaskView view;
    private final String recordId;
    private final boolean taskTypeIsRepair;

    public HotelTaskPresenter(Activity activity, IHotelTaskView iHotelTaskView) {
        super(activity);
        this.activity=activity;
        this.view=iHotelTaskView;
        model = new HotelTaskModel(activity, mHandler);
        // Both extras are put by HotelTaskActivity.start. A missing repair flag defaults to false,
        // and a missing record id leaves recordId null.
        recordId=activity.getIntent().getStringExtra("record_id");
        taskTypeIsRepair=activity.getIntent().getBooleanExtra("task_type_is_repair",false);
        // Must be balanced by the unregister in onDestroy, or commit events keep reaching this
        // presenter after the screen is gone.
        ThingSdk.getEventBus().register(this);
    }

    private void releaseMeshClients() {
        MeshClientManager.getInstance().destroy();
        SigMeshClientManager.getInstance().destroy();
    }

    /**
     * 检查房间任务
     */
    public void checkRoomTask(TaskRoomBean bean) {
        // Reports the boolean outcome of finishTask for the room's task id to the view, together
        // with recordId. An error is reported as false, so the view hears back on failure too.
        FreeFitmentManager.INSTANCE.finishTask(bean.getTaskId(), new ResultCall<Boolean>() {
            @Override
            public void onSuccess(Boolean finished) {
                view.onRoomTaskChecked(finished, recordId, bean);
            }

            @Override
            public void onError(@NonNull String s, @NonNull String s1) {
                view.onRoomTaskChecked(false, recordId, bean);
            }
        });
    }

    public List<TaskRoomBean> getRoomsByStatus(List<Integer> statuses) {
        return model.filterByStatus(statuses);
    }

    /**
     * Decodes messages by code: 201 carries a TaskDetailBean for showTaskDetail, and 202 carries a
     * String for showToast. Other codes are ignored here, and every message is still passed on to
     * the base handler.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 201:
                TaskDetailBean detailBean = (TaskDetailBean) msg.obj;
                view.showTaskDetail(detailBean);
                break;
            case 202:
                String message = (String) msg.obj;
                view.showToast(message);
                break;
            default:
                break;
        }
        return super.handleMessage(msg);
    }

    /**
     * Opens the room screen for a result with the caller's request code. task_type is 9 for repair
     * tasks and 1 otherwise, and recordId is forwarded with it.
     */
    public void startRoomActivity(TaskRoomBean bean, boolean isTemplateChanged, int requestCode) {
        activity.startActivityForResult(new Intent(activity, HotelRoomActivity.class)
                .putExtra("task_type", taskTypeIsRepair ? 9 : 1)
                .putExtra("task_id", bean.getTaskId())
                .putExtra("task_name", bean.getRoomName())
                .putExtra("task_status", bean.getStatus())
                .putExtra("record_id", recordId)
                .putExtra("isTemplateChanged", isTemplateChanged), requestCode);
    }

    public boolean isRepairTask() {
        return taskTypeIsRepair;
    }

    public void loadTaskDetail() {
        model.loadTaskDetail(recordId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseMeshClients();
        ThingSdk.getEventBus().unregister(this);
    }

    @Override
    public void onEventMainThread(TaskCommitSucModel model) {
        if (this.model.markTaskCompleted(model.getCommitId())) {
            view.closePage();
        } else {
            view.showTaskList(this.model.filterByStatus(null));
        }
    }
}
