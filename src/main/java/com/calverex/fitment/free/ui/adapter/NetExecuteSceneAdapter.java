/*
 * Draws the tasks of a running scene, one row each, with an icon, a name, an action detail and
 * either a progress spinner or a result mark. updateTasks replaces the task list and the success
 * map for each task; any task that is not in the map is still shown as in progress. Rows whose
 * executor is delay or deviceGroupDpIssue are bound by bindOtherTask. All other rows are treated
 * as device actions: the task's entity id is a position id, which getDeviceIdByPosition maps to a
 * device id through the supplied position list, and the device is then looked up in the fitment
 * task data. Results are found by using the task object as a map key.
 */
package com.calverex.fitment.free.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calverex.fitment.free.R;
import com.calverex.fitment.interior.bean.FitmentSceneTask;
import com.calverex.fitment.sdk.ThingFitmentSDK;
import com.calverex.fitment.sdk.api.task.IThingFitmentTaskData;
import com.calverex.fitment.sdk.bean.ThingFitmentPositionBean;
import com.calverex.smart.home.sdk.bean.scene.SceneTask;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.utils.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NetExecuteSceneAdapter extends RecyclerView.Adapter<NetExecuteSceneAdapter.FitmentExecuteSceneViewHolder> {

    private Context context;

    /**
     * Owned by the adapter; updateTasks clears and refills it instead of replacing the list.
     */
    private List<SceneTask> tasks;

    /**
     * Maps each task to a success flag. True shows the ok mark, false shows the failure mark, and
     * no entry keeps the spinner.
     */
    private Map<SceneTask, Boolean> executeResults;

    private IThingFitmentTaskData taskData;
    /**
     * Supplied by the caller, read for every device row, and not copied.
     */
    List<ThingFitmentPositionBean> positions;

    public NetExecuteSceneAdapter(Context context, List<ThingFitmentPositionBean> positions) {
        this.context = context;
        tasks = new ArrayList<>();
        executeResults = new HashMap<>();
        taskData = ThingFitmentSDK.newFitmentTaskDataInstance();
        this.positions = positions;
    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }

    /**
     * Scans the positions in order and returns the device id of the first match, or an empty
     * string when none matches. Every position bean needs a non-null position id.
     */
    public String getDeviceIdByPosition(String positionId) {
        for (ThingFitmentPositionBean thingFitmentPositionBean : positions) {
            if (thingFitmentPositionBean.getPositionId().equals(positionId)) {
                return thingFitmentPositionBean.getDeviceId();
            }
        }
        return "";
    }

    @Override
    public void onBindViewHolder(@NonNull FitmentExecuteSceneViewHolder holder, int position) {
        SceneTask task = tasks.get(position);

        // Delay and light-group tasks have no device of their own, so they skip the position
        // lookup.
        if (TextUtils.equals("delay", task.getActionExecutor()) || TextUtils.equals("deviceGroupDpIssue", task.getActionExecutor())) {
            holder.bindOtherTask(task, executeResults, task.getActionExecutor());
        } else {
            String deviceId = getDeviceIdByPosition(task.getEntityId());
            // For an unmatched position the empty id is passed on; bindDeviceTask handles a null
            // device with the default icon and a blank name.
            DeviceBean device = taskData.getDevice(deviceId);
            holder.bindDeviceTask(task, device, executeResults);
        }
    }

    @NonNull
    @Override
    public FitmentExecuteSceneViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FitmentExecuteSceneViewHolder(LayoutInflater.from(context).inflate(R.layout.layoutResr, parent, false), context);


    }

    /**
     * tasks must not be null. A null results map leaves every row in the in-progress state. Both
     * arguments are copied into the adapter's own collections, so later changes to them do not
     * show until the next call.
     */
    public void updateTasks(List<FitmentSceneTask> tasks, Map<FitmentSceneTask, Boolean> results) {
        this.tasks.clear();
        executeResults.clear();
        this.tasks.addAll(tasks);
        if (null != results) {
            executeResults.putAll(results);
        }
        notifyDataSetChanged();
    }


    static class FitmentExecuteSceneViewHolder extends RecyclerView.ViewHolder {

        private SimpleDraweeView icon;
        private TextView nameText;
        private TextView detailText;

        private TextView resultIcon;
        private ProgressBar progressBar;

        private Context context;

        public FitmentExecuteSceneViewHolder(View view, Context context) {
            super(view);
            this.context = context;
            icon = view.findViewById(R.id.idResA);
            resultIcon = view.findViewById(R.id.idResZ1);
            progressBar = view.findViewById(R.id.idResj0);
            nameText = view.findViewById(R.id.idResf1);
            detailText = view.findViewById(R.id.idResh2);
        }

        public void bindDeviceTask(SceneTask multiControlTask, DeviceBean deviceBean, Map<SceneTask, Boolean> excuteResults) {
            // Device rows use no padding, which undoes the padding a delay or group binding may
            // have left on a recycled holder.
            icon.setPadding(0, 0, 0, 0);
            String iconUrl = null;
            if (deviceBean != null) {
                iconUrl = deviceBean.getIconUrl();
            }
            if (TextUtils.isEmpty(iconUrl)) {
                // Uses the generic icon when there is no device or the device has no icon URL.
                icon.setImageResource(R.drawable.scene_mist_icon_qt);
            } else {
                icon.setImageURI(iconUrl);
            }

            if (deviceBean != null) {
                nameText.setText(deviceBean.getName());
            } else {
                nameText.setText("");
            }
            // Cleared first, so a row with no usable action text shows nothing left over from a
            // recycled binding.
            detailText.setText("");

            Map<String, List<String>> actionDisplayNew = multiControlTask.getActionDisplayNew();

            if (null != actionDisplayNew && !actionDisplayNew.isEmpty()) {
                // Each entry with at least two items overwrites the detail, so the last such entry
                // in the map's iteration order wins; for example [Switch, On] shows Switch:On.
                for (Map.Entry<String, List<String>> entry : actionDisplayNew.entrySet()) {
                    List<String> actions = entry.getValue();

                    if (!actions.isEmpty() && actions.size() > 1) {
                        detailText.setText(actions.get(0) + ":" + actions.get(1));
                    }
                }
            }

            // containsKey depends on the task's equals and hashCode matching the keys passed to
            // updateTasks.
            if (!excuteResults.isEmpty() && excuteResults.containsKey(multiControlTask)) {
                progressBar.setVisibility(View.GONE);
                resultIcon.setVisibility(View.VISIBLE);
                // The stored Boolean is unboxed to pick the mark drawn to the right of the text.
                resultIcon.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        excuteResults.get(multiControlTask)
                                ? context.getResources().getDrawable(R.drawable.scene_execute_ok)
                                : context.getResources().getDrawable(R.drawable.scene_execute_ill), null);
            } else {
                progressBar.setVisibility(View.VISIBLE);
                resultIcon.setVisibility(View.GONE);
            }
        }


        public void bindOtherTask(SceneTask task, Map<SceneTask, Boolean> excuteResults, String type) {
            // This padding is applied to all four sides; bindDeviceTask sets it back to zero for
            // device rows.
            int paddingPx = DensityUtil.a(context, 8);
            icon.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);

            if (TextUtils.equals("delay", task.getActionExecutor())) { // 延时设置
                icon.setImageResource(R.drawable.fitment_nonet_timer);
                nameText.setText(R.string.stringResN);

                Map<String, Object> executorProperty = task.getExecutorProperty();

                if (null != executorProperty) {
                    // Both values are cast to String. A missing key gives null, which is skipped
                    // the same way as an empty value.
                    String minutes = (String) executorProperty.get("minutes");
                    String seconds = (String) executorProperty.get("seconds");

                    StringBuilder sb = new StringBuilder();
                    // Zero or empty parts are left out. Minutes 2 with seconds 0 give 2 followed
                    // by the minutes suffix only, and both at zero give an empty detail.
                    if (!TextUtils.isEmpty(minutes) && !TextUtils.equals(minutes, "0")) {
                        sb.append(minutes);
                        sb.append(context.getString(R.string.stringResA2));
                    }

                    if (!TextUtils.isEmpty(seconds) && !TextUtils.equals(seconds, "0")) {
                        sb.append(seconds);
                        sb.append(context.getString(R.string.stringResB2));
                    }

                    detailText.setText(sb);
                }


            } else if (TextUtils.equals("deviceGroupDpIssue", task.getActionExecutor())) { // 灯组
                icon.setImageResource(R.drawable.fitment_light);
                // The group's name comes from the task, since there is no single device to read it
                // from.
                nameText.setText(task.getEntityName());

                Map<String, List<String>> actionDisplayNew = task.getActionDisplayNew();

                if (null != actionDisplayNew && !actionDisplayNew.isEmpty()) {
                    // As for device rows, the last entry with at least two items sets the detail.
                    for (Map.Entry<String, List<String>> entry : actionDisplayNew.entrySet()) {
                        List<String> actions = entry.getValue();

                        if (!actions.isEmpty() && actions.size() > 1) {
                            detailText.setText(actions.get(0) + ":" + actions.get(1));
                        }
                    }
                }

            }
            // Same result rule as for device rows: a task with no entry keeps the spinner.
            if (!excuteResults.isEmpty() && excuteResults.containsKey(task)) {
                progressBar.setVisibility(View.GONE);
                resultIcon.setVisibility(View.VISIBLE);
                resultIcon.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        excuteResults.get(task)
                                ? context.getResources().getDrawable(R.drawable.scene_execute_ok)
                                : context.getResources().getDrawable(R.drawable.scene_execute_ill), null);
            } else {
                progressBar.setVisibility(View.VISIBLE);
                resultIcon.setVisibility(View.GONE);
            }
        }

    }

}
