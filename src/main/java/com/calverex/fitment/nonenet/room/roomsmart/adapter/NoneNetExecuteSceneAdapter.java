/*
 * Renders one row per scene task, each with an icon, a name, a value text and a per-task result
 * indicator. The owner passes the tasks in order, plus a map from task to execution outcome, to
 * updateSceneTasks. That method copies both into the adapter's own list and map and rebinds every
 * row. onBindViewHolder sends each task to bindDelay or bindDevice and passes the shared map
 * along. Each row shows a spinner until its task appears in the map, then a success or failure
 * drawable chosen by the mapped Boolean.
 */
package com.calverex.fitment.nonenet.room.roomsmart.adapter;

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
import com.calverex.fitment.nonenet.R;
import com.calverex.fitment.sdk.api.AbsFitmentService;
import com.calverex.fitment.sdk.api.nonenet.AbsNoneNetFitmentService;
import com.calverex.fitment.sdk.nonenet.util.DeviceIconCache;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.api.service.MicroServiceManager;
import com.calverex.smart.home.sdk.bean.scene.SceneTask;
import com.calverex.smart.modular.annotation.ThingRequireApi;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.utils.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 无网环境执行动作Adapter
 *
 */
@ThingRequireApi
public class NoneNetExecuteSceneAdapter extends RecyclerView.Adapter<NoneNetExecuteSceneAdapter.FitmentExecuteSceneViewHolder> {

    /**
     * Used to inflate rows and handed to every holder so it can read resources.
     */
    private Context mContext;

    /**
     * Adapter-owned row order; updateSceneTasks clears and refills it, so only the element
     * references of the caller's list are kept.
     */
    private List<SceneTask> mSceneTasks;

    private AbsNoneNetFitmentService mFitmentService;

    /**
     * HashMap lookups use SceneTask's equals and hashCode, so a row shows a result only when the
     * map holds an equal task.
     */
    private Map<SceneTask, Boolean> mSceneTaskStateMap;

    private static final String TAG = "NoneNetExecuteSceneAdapter";

    public NoneNetExecuteSceneAdapter(Context context) {
        mContext = context;
        mSceneTasks = new ArrayList<>();
        mSceneTaskStateMap =  new HashMap<>();
        // Fetched once here and reused for every device lookup in onBindViewHolder; the cast
        // assumes the service registered under AbsFitmentService's class name is of that type.
        mFitmentService = ((AbsFitmentService) MicroServiceManager.getInstance().findService(AbsFitmentService.class.getName())).getNoneNetFitmentService();
    }

    @NonNull
    @Override
    public FitmentExecuteSceneViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the layout params resolve.
        View view = LayoutInflater.from(mContext).inflate(R.layout.v, parent, false);
        return new FitmentExecuteSceneViewHolder(view, mContext);
    }

    @Override
    public void onBindViewHolder(@NonNull FitmentExecuteSceneViewHolder holder, int position) {
        // Position indexes mSceneTasks directly, matching the count from getItemCount.
        SceneTask sceneTask = mSceneTasks.get(position);
        // Only the exact executor "delay" is drawn as a timer row. Every other executor is treated
        // as a device action. Its entity id, a config id, is resolved to a device by that id, which
        // may come back null.
        if (TextUtils.equals(sceneTask.getActionExecutor(), "delay")) {
            holder.bindDelay(sceneTask,mSceneTaskStateMap);
        } else {
            holder.bindDevice(sceneTask, mFitmentService.getFitmentManager().getDeviceBeanByFDevId(sceneTask.getEntityId()),mSceneTaskStateMap);
        }
    }

    @Override
    public int getItemCount() {
        return mSceneTasks.size();
    }

    /**
     * Both collections are cleared before refilling, so each call fully replaces the previous
     * tasks and results. A null map leaves no results, and every row then shows its spinner. With
     * three tasks and a map of {first: true}, row one shows the ok drawable and rows two and three
     * keep spinners. sceneTasks must not be null because addAll is called on it.
     */
    public void updateSceneTasks(List<SceneTask> sceneTasks, Map<SceneTask, Boolean> sceneTaskStateMap) {
        mSceneTasks.clear();
        mSceneTaskStateMap.clear();
        mSceneTasks.addAll(sceneTasks);
        if (sceneTaskStateMap != null) {
            mSceneTaskStateMap.putAll(sceneTaskStateMap);
        }
        L.i(TAG, "mSceneTaskStateMap Size ：" + mSceneTaskStateMap.size());
        // A full refresh is used because both the row list and the per-row results may have
        // changed.
        notifyDataSetChanged();
    }

    /**
     * Caches the five row views once so both bind methods can update them on every reuse.
     */
    static class FitmentExecuteSceneViewHolder extends RecyclerView.ViewHolder {

        private Context mContext;
        private SimpleDraweeView mIconView;
        private TextView mStatusView;
        private TextView mNameView;
        private TextView mValueView;
        private ProgressBar mProgressBar;


        public FitmentExecuteSceneViewHolder(View itemView, Context context) {
            super(itemView);
            mContext = context;
            mIconView = itemView.findViewById(R.id.l);
            mStatusView = itemView.findViewById(R.id.I0);
            mProgressBar = itemView.findViewById(R.id.G);
            mNameView = itemView.findViewById(R.id.h0);
            mValueView = itemView.findViewById(R.id.O0);
        }

        /**
         * A null deviceBean gets the default icon, and the name view is cleared.
         */
        public void bindDevice(SceneTask sceneTask, DeviceBean deviceBean, Map<SceneTask, Boolean> map) {
            // Padding is reset to zero because bindDelay adds 8dp padding and the same holder can
            // be reused between delay and device rows.
            mIconView.setPadding(0, 0, 0, 0);
            // A missing device or product icon yields null or empty, and TextUtils.isEmpty routes
            // both cases to the fallback drawable.
            String iconUrl = deviceBean == null ? null : DeviceIconCache.getInstance().getIcon(deviceBean.getProductId());
            if (TextUtils.isEmpty(iconUrl)) {
                mIconView.setImageResource(R.drawable.scene_mist_icon_qt);
            } else {
                mIconView.setImageURI(iconUrl);
            }
            if (deviceBean != null) {
                mNameView.setText(deviceBean.getName());
            } else {
                mNameView.setText("");
            }
            // Cleared first so a task with no usable display entry shows blank text instead of a
            // recycled row's value.
            mValueView.setText("");
            Map<String, List<String>> actionDisplayNew = sceneTask.getActionDisplayNew();
            // Each entry whose list holds at least two strings writes "first:second"; later
            // qualifying entries overwrite earlier ones, so the last in map iteration order wins.
            // For example ["Switch", "On"] becomes "Switch:On", and a one-element list is ignored.
            if (actionDisplayNew != null && !actionDisplayNew.isEmpty()) {
                for (Map.Entry<String, List<String>> entry : actionDisplayNew.entrySet()) {
                    List<String> valueTemp = entry.getValue();
                    if (!valueTemp.isEmpty() && valueTemp.size() > 1) {
                        mValueView.setText(valueTemp.get(0) + ":" + valueTemp.get(1));
                    }
                }
            }
            // Default state is spinner shown and status hidden; it flips only when a result exists
            // for this task.
            mProgressBar.setVisibility(View.VISIBLE);
            mStatusView.setVisibility(View.GONE);
            // A true result puts the ok drawable on the right of the status text, and false puts
            // the ill drawable there.
            if (!map.isEmpty() && map.containsKey(sceneTask)) {
                mProgressBar.setVisibility(View.GONE);
                mStatusView.setVisibility(View.VISIBLE);
                mStatusView.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        map.get(sceneTask) ? mContext.getResources().getDrawable(R.drawable.scene_execute_ok) : mContext.getResources().getDrawable(R.drawable.scene_execute_ill),
                        null
                );
            }
        }

        /**
         * Delay rows use a padded timer icon and a value built from the task's minutes and seconds
         * properties.
         */
        public void bindDelay(SceneTask sceneTask, Map<SceneTask, Boolean> map) {
            // 8dp is converted to pixels for the current density and applied on all sides,
            // shrinking the timer art inside the icon view.
            final int padding = DensityUtil.dip2px(mContext, 8);
            mIconView.setPadding(padding, padding, padding, padding);
            mIconView.setImageResource(R.drawable.fitment_nonet_timer);
            mNameView.setText(R.string.Q);

            Map<String, Object> items = sceneTask.getExecutorProperty();
            if (items != null) {
                String mins = (String) items.get("minutes");
                String secs = (String) items.get("seconds");
                StringBuilder sb = new StringBuilder();
                // Each part is appended only when present and not "0". Minutes "2" with seconds
                // "0" give only the minutes part, and both "0" give empty text.
                if (!TextUtils.isEmpty(mins) && !TextUtils.equals(mins, "0")) {
                    sb.append(mins);
                    sb.append(mContext.getString(R.string.M1));
                }
                if (!TextUtils.isEmpty(secs) && !TextUtils.equals(secs, "0")) {
                    sb.append(secs);
                    sb.append(mContext.getString(R.string.N1));
                }
                mValueView.setText(sb);
            }

            // Result display follows the same spinner-then-status rule as bindDevice.
            mProgressBar.setVisibility(View.VISIBLE);
            mStatusView.setVisibility(View.GONE);
            if (!map.isEmpty() && map.containsKey(sceneTask)) {
                mProgressBar.setVisibility(View.GONE);
                mStatusView.setVisibility(View.VISIBLE);
                mStatusView.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        map.get(sceneTask) ? mContext.getResources().getDrawable(R.drawable.scene_execute_ok) : mContext.getResources().getDrawable(R.drawable.scene_execute_ill),
                        null
                );
            }
        }

    }
}
