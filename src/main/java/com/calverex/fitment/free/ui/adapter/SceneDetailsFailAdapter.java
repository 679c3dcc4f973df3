/*
 * Backs a RecyclerView with a list of NetRoomSceneInfoBean items, one row per item, each inflated
 * from R.layout.w. Each holder looks up its name view, description view and line view once, when
 * it is created. The list passed to the constructor is stored by reference, so later changes the
 * caller makes to it show up in getItemCount and binding, and the caller must notify the adapter
 * itself.
 */
package com.calverex.fitment.free.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calverex.fitment.free.R;
import com.calverex.fitment.free.ui.bean.NetRoomSceneInfoBean;
import com.calverex.fitment.sdk.ThingFitmentSDK;
import com.calverex.fitment.sdk.api.task.IThingFitmentTaskData;

import java.util.List;

public class SceneDetailsFailAdapter extends RecyclerView.Adapter<SceneDetailsFailAdapter.SceneDetailsViewHolder> {
    private Context context;
    private IThingFitmentTaskData taskData;
    /**
     * Held by reference, not copied; a null list makes getItemCount throw a NullPointerException.
     */
    private List<NetRoomSceneInfoBean> sceneInfos;

    @Override
    public int getItemCount() {
        return sceneInfos.size();
    }

    public SceneDetailsFailAdapter(Context context,List<NetRoomSceneInfoBean> infos) {
        this.context = context;
        this.sceneInfos = infos;
        // Each adapter instance gets its own task data object from the SDK when it is constructed.
        taskData = ThingFitmentSDK.newFitmentTaskDataInstance();
    }

    @Override
    public void onBindViewHolder(@NonNull SceneDetailsViewHolder holder, int position) {
        NetRoomSceneInfoBean bean = sceneInfos.get(position);
    }

    @NonNull
    @Override
    public SceneDetailsViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new SceneDetailsViewHolder(LayoutInflater.from(context).inflate(R.layout.w, viewGroup, false));
    }

    static class SceneDetailsViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView,tvDescription;
        private View line;
        public SceneDetailsViewHolder(@NonNull View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.m1);
            tvDescription = itemView.findViewById(R.id.z1);
            line = itemView.findViewById(R.id.A2);
        }
    }

}
