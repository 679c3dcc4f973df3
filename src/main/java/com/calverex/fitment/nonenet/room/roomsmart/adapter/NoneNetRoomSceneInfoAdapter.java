/*
 * Shows the entries of a scene as rows. Each bean is either a nested scene, shown with a name and
 * scene icon only, or an action, shown with an icon, name, action text and room. The list is
 * supplied in the constructor and kept by reference. A divider view is shown below every row
 * except the last.
 */
package com.calverex.fitment.nonenet.room.roomsmart.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calverex.fitment.nonenet.R;
import com.calverex.fitment.nonenet.room.roomsmart.bean.NoneNetRoomSceneInfoBean;
import com.calverex.fitment.sdk.nonenet.util.DeviceIconCache;
import com.calverex.fitment.sdk.nonenet.util.ImageUtil;
import com.calverex.smart.utils.DensityUtil;

import java.util.List;

/**
 * 场景执行设备Adapter
 *
 */
public class NoneNetRoomSceneInfoAdapter extends RecyclerView.Adapter<NoneNetRoomSceneInfoAdapter.NoneNetRoomSmartInfoViewHolder> {

    private List<NoneNetRoomSceneInfoBean> mSceneInfos;
    private Context mContext;

    /**
     * The list is stored as given; getItemCount reads its size directly, so it must not be null.
     */
    public NoneNetRoomSceneInfoAdapter(Context context, List<NoneNetRoomSceneInfoBean> sceneInfos) {
        mContext = context;
        mSceneInfos = sceneInfos;
    }

    @NonNull
    @Override
    public NoneNetRoomSmartInfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.A, parent, false);
        return new NoneNetRoomSmartInfoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NoneNetRoomSmartInfoViewHolder holder, int position) {
        NoneNetRoomSceneInfoBean sceneInfoBean = mSceneInfos.get(position);
        // Scene rows hide the action and room views and clear any padding left from a delay row.
        if (sceneInfoBean.isScene()) {
            holder.nameView.setText(sceneInfoBean.getDevName());
            holder.iconView.setImageResource(R.drawable.fitment_nonet_sence);
            holder.iconView.setPadding(0, 0, 0, 0);
            holder.actionView.setVisibility(View.GONE);
            holder.roomView.setVisibility(View.GONE);
        } else {
            // Visibility is restored because this holder may last have shown a scene row with
            // these views hidden.
            holder.iconView.setVisibility(View.VISIBLE);
            holder.actionView.setVisibility(View.VISIBLE);
            holder.roomView.setVisibility(View.VISIBLE);
            // Icon priority: delay gets the timer, an app push trigger gets the push drawable,
            // then a cached product icon URL is tried. Without a URL, an empty category falls back
            // to the timer, and otherwise ImageUtil maps the category to a drawable.
            if (sceneInfoBean.isDelay()) {
                holder.iconView.setImageResource(R.drawable.fitment_nonet_timer);
            } else if(sceneInfoBean.isAppPushTrigger()){
                holder.iconView.setImageResource(R.drawable.fitment_nonet_app_push);
            } else {
                String iconUrl = DeviceIconCache.getInstance().getIcon(sceneInfoBean.getProductId());
                if (!TextUtils.isEmpty(iconUrl)) {
                    holder.iconView.setImageURI(iconUrl);
                } else if (TextUtils.isEmpty(sceneInfoBean.getCategory())) {
                    holder.iconView.setImageResource(R.drawable.fitment_nonet_timer);
                } else {
                    holder.iconView.setImageResource(ImageUtil.getDeviceIconRes(sceneInfoBean.getCategory()));
                }
            }
            // 8dp padding only for delay rows; zero otherwise so a recycled delay holder doesn't
            // keep it.
            final int padding = sceneInfoBean.isDelay() ? DensityUtil.dip2px(mContext, 8) : 0;
            holder.iconView.setPadding(padding, padding, padding, padding);
            holder.nameView.setText(sceneInfoBean.getDevName());
            holder.actionView.setText(sceneInfoBean.getDevActionDisplay());

            // A null or empty room hides the room view, overriding the VISIBLE set above.
            if (TextUtils.isEmpty(sceneInfoBean.getRoom())) {
                holder.roomView.setVisibility(View.GONE);
            } else {
                holder.roomView.setText(sceneInfoBean.getRoom());
            }
        }
        // Only the last position hides its divider; with four items, position 3 has none and
        // positions 0–2 show one.
        if (position == mSceneInfos.size() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return mSceneInfos.size();
    }

    /**
     * ViewHolder
     *
     */
    static class NoneNetRoomSmartInfoViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;//名字
        private TextView actionView;//动作
        private TextView roomView;//房间

        private SimpleDraweeView iconView;//图标
        private View divider;

        public NoneNetRoomSmartInfoViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.S);
            nameView = itemView.findViewById(R.id.n0);
            actionView = itemView.findViewById(R.id.k0);
            roomView = itemView.findViewById(R.id.E0);
            divider = itemView.findViewById(R.id.Y0);
        }
    }

}
