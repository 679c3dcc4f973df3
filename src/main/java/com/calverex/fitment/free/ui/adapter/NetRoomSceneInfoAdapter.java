/*
 * Lists the members of a room scene, one row per NetRoomSceneInfoBean, with a divider under every
 * row except the last. Rows flagged as scenes show only a name and a scene icon. Other rows show
 * an icon, name, action and room. Their icon is chosen first by row kind, then by the device icon
 * URL, then by the device category. setErrorMap supplies error records keyed by device id and
 * rebinds every row. Each record is parsed from JSON into a ThingFitmentErrorBean when its row is
 * bound, so the message appears under the matching device.
 */
package com.calverex.fitment.free.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.calverex.fitment.free.R;
import com.calverex.fitment.free.ui.bean.NetRoomSceneInfoBean;
import com.calverex.fitment.free.ui.bean.ThingFitmentErrorBean;
import com.calverex.fitment.free.util.ImageUtil;
import com.calverex.fitment.sdk.ThingFitmentSDK;
import com.calverex.fitment.sdk.api.task.IThingFitmentTaskData;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.utils.DensityUtil;

import java.util.List;
import java.util.Map;

public class NetRoomSceneInfoAdapter extends RecyclerView.Adapter<NetRoomSceneInfoAdapter.NetRoomSmartInfoViewHolder> {
    private final Context context;
    /**
     * Held by reference; the adapter never changes it.
     */
    private final List<NetRoomSceneInfoBean> infos;

    /**
     * Maps a device id to a JSON error record. When it is null or empty, every error line is
     * hidden.
     */
    private Map<String, Object> errorMap;

    // 设备类接口
    private final IThingFitmentTaskData taskData;

    public NetRoomSceneInfoAdapter(Context context, List<NetRoomSceneInfoBean> infos) {
        this.context = context;
        this.infos = infos;
        taskData = ThingFitmentSDK.newFitmentTaskDataInstance();

    }

    @Override
    public int getItemCount() {
        return infos.size();
    }

    @Override
    public void onBindViewHolder(@NonNull NetRoomSmartInfoViewHolder holder, int position) {
        NetRoomSceneInfoBean sceneInfo = infos.get(position);

        if (sceneInfo.isScene()) { // 联动 无需显示动作
            holder.nameText.setText(sceneInfo.getDevName());
            holder.icon.setImageResource(R.drawable.fitment_nonet_sence);
            holder.icon.setPadding(0, 0, 0, 0);
            holder.actionText.setVisibility(View.GONE);
            holder.roomText.setVisibility(View.GONE);
            holder.errorText.setVisibility(View.GONE);
            // A scene row that has no name but has action text shows that text as its name. The
            // action line stays visible but empty, and the name gets extra top margin.
            if (TextUtils.isEmpty(sceneInfo.getDevName()) && !TextUtils.isEmpty(sceneInfo.getDevActionDisplay())) {
                holder.nameText.setText(sceneInfo.getDevActionDisplay());
                holder.actionText.setText("");
                holder.actionText.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.nameText.getLayoutParams();
                layoutParams.topMargin = (int) context.getResources().getDimension(R.dimen.dimenResh);
                holder.nameText.setLayoutParams(layoutParams);

            }
        } else {
            // Restores the visibility that an earlier binding of this recycled holder may have
            // removed.
            holder.icon.setVisibility(View.VISIBLE);
            holder.actionText.setVisibility(View.VISIBLE);
            holder.roomText.setVisibility(View.VISIBLE);

            // 延时
            if (sceneInfo.isDelay()) {
                holder.icon.setImageResource(R.drawable.fitment_nonet_timer);
            } else if (sceneInfo.isGroupDpIssue()) { // 灯组
                holder.icon.setImageResource(R.drawable.fitment_light);
            } else if (sceneInfo.isAppPushTrigger()) { // app 推送
                holder.icon.setImageResource(R.drawable.fitment_nonet_app_push);
            } else {
                // Ordinary device rows look up the device by id; a missing device or icon URL
                // falls back to the category icon.
                DeviceBean device = taskData.getDevice(sceneInfo.getDevId());
                String iconUrl = "";
                if (null != device) {
                    iconUrl = device.getIconUrl();
                }
                if (!TextUtils.isEmpty(iconUrl)) {
                    holder.icon.setImageURI(iconUrl);
                } else {
                    // category image mapping
                    if (TextUtils.isEmpty(sceneInfo.getCategory())) {
                        // With no category, the timer icon is used as the last fallback.
                        holder.icon.setImageResource(R.drawable.fitment_nonet_timer);
                    } else {
                        holder.icon.setImageResource(ImageUtil.getDeviceIconRes(sceneInfo.getCategory()));
                    }

                }

            }

            // Only delay rows get padding; every other kind is set back to zero.
            int paddingPx = sceneInfo.isDelay() ? DensityUtil.a(context, 8) : 0;
            holder.icon.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
            
            holder.nameText.setText(sceneInfo.getDevName());
            holder.actionText.setText(sceneInfo.getDevActionDisplay());

            if (TextUtils.isEmpty(sceneInfo.getRoom())) { // 需要屏蔽设备所在房间
                holder.roomText.setVisibility(View.GONE);
            } else {
                // The room line is already visible because of the reset at the top of this branch.
                holder.roomText.setText(sceneInfo.getRoom());
            }

            if (null != errorMap && errorMap.size() > 0) {
                // Hidden first, so a row with no matching key in the map shows no error.
                holder.errorText.setVisibility(View.GONE);

                for (Map.Entry<String, Object> stringObjectEntry : errorMap.entrySet()) {
                    // Every entry is scanned, and the key must equal the row's device id exactly.
                    if (stringObjectEntry.getKey().equals(sceneInfo.getDevId())) {
                        // The value's toString must be JSON for a ThingFitmentErrorBean, and it is
                        // parsed again on every bind.
                        ThingFitmentErrorBean errorBean = JSON.parseObject(stringObjectEntry.getValue().toString(), ThingFitmentErrorBean.class);
                        if (!TextUtils.isEmpty(errorBean.getAbnormalMsg())) {
                            holder.errorText.setVisibility(View.VISIBLE);
                            // Shows a localised prefix followed by the abnormal message.
                            holder.errorText.setText(context.getResources().getString(R.string.stringResD1) + errorBean.getAbnormalMsg());
                        } else {
                            holder.errorText.setVisibility(View.GONE);
                        }
                    }
                }

            } else {
                holder.errorText.setVisibility(View.GONE);
            }
        }

        // Visibility is set in both branches because holders are recycled between positions.
        if (position == infos.size() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public NetRoomSmartInfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NetRoomSmartInfoViewHolder(LayoutInflater.from(context).inflate(R.layout.layoutResu, parent, false));
    }


    static class NetRoomSmartInfoViewHolder extends RecyclerView.ViewHolder {

        private final SimpleDraweeView icon;
        private final TextView nameText;
        private final TextView actionText;
        private final TextView roomText;
        private final TextView errorText;
        private final View divider;

        public NetRoomSmartInfoViewHolder(@NonNull View itemView) {
            super(itemView);

            icon = itemView.findViewById(R.id.idResJ0);
            nameText = itemView.findViewById(R.id.idResm1);
            actionText = itemView.findViewById(R.id.idResi1);
            roomText = itemView.findViewById(R.id.idResV1);
            errorText = itemView.findViewById(R.id.idResy1);
            divider = itemView.findViewById(R.id.idResA2);
        }
    }

    public void setErrorMap(Map<String, Object> errorMap) {
        this.errorMap = errorMap;
        // Rebinds every row, since any of them may gain or lose an error line.
        notifyDataSetChanged();
    }
}
