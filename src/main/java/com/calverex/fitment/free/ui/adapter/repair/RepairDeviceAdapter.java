/*
 * Lists fitment positions and pairs each one with the live DeviceBean that taskData returns for
 * its device id. Binding prefers the live device's icon and name and falls back to the values
 * stored on the position. Which place, repair and copy controls appear depends on whether the
 * place is "NO_RELATION" and on the position's repair and copy statuses. The same two statuses
 * decide which OnPositionClick callback a repair-button tap reaches. setData replaces the whole
 * list, and every click path checks for a null listener.
 */
package com.calverex.fitment.free.ui.adapter.repair;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calverex.fitment.free.R;
import com.calverex.fitment.sdk.ThingFitmentSDK;
import com.calverex.fitment.sdk.api.task.IThingFitmentTaskData;
import com.calverex.fitment.sdk.bean.ThingFitmentPositionBean;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

public class RepairDeviceAdapter extends RecyclerView.Adapter<RepairDeviceAdapter.RepairDeviceViewHolder> {
    private Context context;
    private List<ThingFitmentPositionBean> positions = new ArrayList<>();
    /**
     * Queried on every bind for the position's live device; a null result switches the row to the
     * stored icon and name and hides the online status.
     */
    private IThingFitmentTaskData taskData;
    private OnPositionClick listener;

    /**
     * onItemClick fires only when the row's live device was found, and onRepairClick for repair
     * status 1 or 3. onCopyClick fires for copy status 1 or 5 when the repair status is neither,
     * and onMove on each tap of the move button.
     */
    public interface OnPositionClick{
        void onItemClick(ThingFitmentPositionBean bean);
        void onRepairClick(ThingFitmentPositionBean bean);
        void onCopyClick(ThingFitmentPositionBean bean);
        void onMove(ThingFitmentPositionBean bean);
    }

    public RepairDeviceAdapter(Context context) {
        this.context = context;
        taskData = ThingFitmentSDK.newFitmentTaskDataInstance();
    }

    @Override
    public int getItemCount() {
        return positions.size();
    }

    /**
     * Maps a copy status to its label. Statuses 1 and 3 append the R.string.h1 text when isCopy is
     * true, 1 joined by a comma and 3 with no separator. Statuses 4 and 5 ignore isCopy, and any
     * other value, such as 2, yields an empty string.
     */
    private String getRepairStatusText(int state,boolean isCopy){
        if (state == 1) {
            return isCopy ? String.format("%s,%s",getString(R.string.c1),getString(R.string.h1)): getString(R.string.c1);
        } else if (state == 3) {
            return isCopy ? String.format("%s%s",getString(R.string.b1),getString(R.string.h1)) : getString(R.string.b1);
        } else if (state == 4) {
            return getString(R.string.d1);
        } else if (state == 5) {
            return getString(R.string.f1);
        }
        return "";
    }

    /**
     * Statuses 1 and 3 share colour p; any status other than 1, 3, 4 or 5 returns 0, which Android
     * reads as fully transparent.
     */
    private int getRepairStatusColor(int state){
        int color = 0;
        if (state == 1) {
            color = context.getResources().getColor(R.color.p);

        } else if (state == 3) {
            color = context.getResources().getColor(R.color.p);

        } else if (state == 4) {
            color = context.getResources().getColor(R.color.n);

        } else if (state == 5) {
            color = context.getResources().getColor(R.color.o);

        }
        return color;
    }

    /**
     * Returns null for statuses other than 1, 3, 4 and 5, which
     * setCompoundDrawablesWithIntrinsicBounds treats as no icon on that side.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private Drawable getRepairStatusIcon(int state){
        Drawable drawable = null;
        if (state == 1) {
            drawable = context.getResources().getDrawable(R.drawable.fitment_repair_data_move_icon);

        } else if (state == 3) {
            drawable = context.getResources().getDrawable(R.drawable.fitment_repair_data_move_icon);

        } else if (state == 4) {
            drawable = context.getResources().getDrawable(R.drawable.fitment_repair_icon);

        } else if (state == 5) {
            drawable = context.getResources().getDrawable(R.drawable.fitment_repair_data_fail);
        }
        return drawable;
    }

    private String getString(int resId){
        return context.getResources().getString(resId);
    }

    // Device keeps its origin id, has no copy status 2 and repair status 2
    private boolean isRepairable(ThingFitmentPositionBean bean){
        // A null bean short-circuits to false before any getter runs; this check only gates the
        // copy status line in the NO_RELATION case.
        return bean != null
                && !TextUtils.isEmpty(bean.getOriginDeviceId())
                && TextUtils.equals(bean.getDeviceId(),bean.getOriginDeviceId())
                && bean.getDeviceCopyStatus() != 2
                && bean.getDeviceRepairStatus() == 2;
    }

    /**
     * A position whose device was not found does not respond to taps on the whole row, though its
     * repair and move buttons still report taps.
     */
    private void onDeviceClick(DeviceBean bean,ThingFitmentPositionBean positionBean,View view){
        if (bean == null) {
            return;
        }

        if (listener != null) {
            listener.onItemClick(positionBean);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RepairDeviceViewHolder repairDeviceViewHolder, int position) {
        ThingFitmentPositionBean bean = positions.get(position);
        // The result may be null, and each use below checks for that before reading it.
        DeviceBean deviceBean = taskData.getDevice(bean.getDeviceId());

        if (deviceBean != null && !TextUtils.isEmpty(deviceBean.getIconUrl())) {
            repairDeviceViewHolder.iconView.setImageURI(deviceBean.getIconUrl());
        } else if (!TextUtils.isEmpty(bean.getIcon())){
            repairDeviceViewHolder.iconView.setImageURI(bean.getIcon());
        } else {
            // The cast picks the String overload of setImageURI; passing null clears an image left
            // by a recycled row.
            repairDeviceViewHolder.iconView.setImageURI((String) null);
        }

        if (deviceBean != null && !TextUtils.isEmpty(deviceBean.getName())) {
            repairDeviceViewHolder.nameView.setText(deviceBean.getName());
        } else {
            repairDeviceViewHolder.nameView.setText(TextUtils.isEmpty(bean.getCustomDeviceName()) ? bean.getDeviceName() : bean.getCustomDeviceName());
        }


        if (deviceBean != null) {
            if (deviceBean.getIsOnline()) {
                repairDeviceViewHolder.statusView.setVisibility(View.VISIBLE);
                repairDeviceViewHolder.statusView.setText(context.getResources().getString(R.string.e));
                repairDeviceViewHolder.statusView.setTextColor(context.getResources().getColor(R.color.n));
            } else {
                repairDeviceViewHolder.statusView.setVisibility(View.VISIBLE);
                repairDeviceViewHolder.statusView.setText(context.getResources().getString(R.string.d));
                repairDeviceViewHolder.statusView.setTextColor(context.getResources().getColor(R.color.o));
            }
        } else {
            // INVISIBLE, not GONE, so the status view keeps its space when the device is missing.
            repairDeviceViewHolder.statusView.setVisibility(View.INVISIBLE);
        }

        //重置
        repairDeviceViewHolder.actionView.setVisibility(View.GONE);
        // Holders are reused, so each view a branch below may show is hidden first; otherwise a
        // row bound earlier with another status could leave its action or copy status visible.
        repairDeviceViewHolder.copyStatusView.setVisibility(View.GONE);
        repairDeviceViewHolder.copyDivider.setVisibility(View.GONE);
        repairDeviceViewHolder.bottomDivider.setVisibility(View.GONE);

        // The cast assumes placeLayout sits inside a RelativeLayout. These params are changed in
        // place and kept across binds, so each branch removes the opposite rule with addRule(rule,
        // 0) before adding its own. Otherwise a row bound first with a place and then without one
        // would carry both ALIGN_PARENT_TOP and CENTER_VERTICAL.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) repairDeviceViewHolder.placeLayout.getLayoutParams();

        //房间信息优先取placeDetail，其次才是positionName
        String place = !TextUtils.isEmpty(bean.getPlaceDetail()) ? bean.getPlaceDetail() : bean.getPositionName();

        // With no place text the name block is centred vertically; with a place it is pinned to
        // the top so the place line has room below it.
        if (TextUtils.isEmpty(place) || TextUtils.equals(place, "NO_RELATION")) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        } else {
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, 0);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        }


        // NO_RELATION positions show neither the place nor the copy layout, and only a repairable
        // one shows its copy status with the copy suffix. For example, copy status 1 gives the c1
        // and h1 texts joined by a comma, the move icon and colour p.
        if (TextUtils.equals(place, "NO_RELATION")) {
            repairDeviceViewHolder.placeView.setVisibility(View.GONE);
            repairDeviceViewHolder.copyLayout.setVisibility(View.GONE);

            if (isRepairable(bean)) {
                repairDeviceViewHolder.copyStatusView.setVisibility(View.VISIBLE);
                repairDeviceViewHolder.copyStatusView.setText(getRepairStatusText(bean.getDeviceCopyStatus(),true));
                repairDeviceViewHolder.copyStatusView.setCompoundDrawablesWithIntrinsicBounds(getRepairStatusIcon(bean.getDeviceCopyStatus()),null,null,null);
                repairDeviceViewHolder.copyStatusView.setTextColor(getRepairStatusColor(bean.getDeviceCopyStatus()));
            }
        } else {
            // An empty place hides the place line and writes an empty string, so no text from a
            // recycled row survives.
            repairDeviceViewHolder.placeView.setVisibility(TextUtils.isEmpty(place) ? View.GONE : View.VISIBLE);
            repairDeviceViewHolder.placeView.setText(TextUtils.isEmpty(place) ? "" : place);
            //复制按钮展示
            repairDeviceViewHolder.copyLayout.setVisibility(View.VISIBLE);
            repairDeviceViewHolder.moveDivider.setVisibility(View.VISIBLE);
            repairDeviceViewHolder.moveButton.setVisibility(View.VISIBLE);
            repairDeviceViewHolder.bottomDivider.setVisibility(View.VISIBLE);

            // Repair status 3 replaces the online status with the g action line and the move icon;
            // the copy divider appears only when there is place text.
            if (bean.getDeviceRepairStatus() == 3) {
                repairDeviceViewHolder.statusView.setVisibility(View.INVISIBLE);
                repairDeviceViewHolder.actionView.setVisibility(View.VISIBLE);
                repairDeviceViewHolder.copyDivider.setVisibility(TextUtils.isEmpty(place) ? View.GONE : View.VISIBLE);

                repairDeviceViewHolder.repairButton.setText(context.getResources().getString(R.string.n));
                repairDeviceViewHolder.moveButton.setText(context.getResources().getString(R.string.j));
                repairDeviceViewHolder.actionView.setText(context.getResources().getString(R.string.g));
                repairDeviceViewHolder.actionView.setTextColor(context.getResources().getColor(R.color.p));
                Drawable drawable = context.getResources().getDrawable(R.drawable.fitment_repair_data_move_icon);
                repairDeviceViewHolder.actionView.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);

            } else if (bean.getDeviceRepairStatus() == 1) {
                repairDeviceViewHolder.repairButton.setText(context.getResources().getString(R.string.r1));
                repairDeviceViewHolder.moveButton.setText(context.getResources().getString(R.string.j));

            } else if (bean.getDeviceRepairStatus() == 2) {
                repairDeviceViewHolder.actionView.setVisibility(View.VISIBLE);
                repairDeviceViewHolder.moveDivider.setVisibility(View.GONE);
                repairDeviceViewHolder.moveButton.setVisibility(View.GONE);
                repairDeviceViewHolder.bottomDivider.setVisibility(TextUtils.isEmpty(place) && bean.getDeviceCopyStatus()!=1 && bean.getDeviceCopyStatus()!=5 ? View.GONE : View.VISIBLE);
                repairDeviceViewHolder.copyLayout.setVisibility(bean.getDeviceCopyStatus()==1 || bean.getDeviceCopyStatus()==5 ? View.VISIBLE : View.GONE);
                repairDeviceViewHolder.copyDivider.setVisibility(!TextUtils.isEmpty(place) && (bean.getDeviceCopyStatus()==1 || bean.getDeviceCopyStatus()==5) ? View.VISIBLE : View.GONE);
                repairDeviceViewHolder.actionView.setText(context.getResources().getString(R.string.t1));
                repairDeviceViewHolder.actionView.setTextColor(context.getResources().getColor(R.color.n));
                Drawable drawable = context.getResources().getDrawable(R.drawable.fitment_repair_icon);
                repairDeviceViewHolder.actionView.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
                // The copy status line and the e1 button label need both a copy status other than
                // 2 and a live device. isCopy is false here, so status 1 shows only the c1 text.
                if (bean.getDeviceCopyStatus() != 2 && deviceBean != null) {
                    repairDeviceViewHolder.copyStatusView.setVisibility(View.VISIBLE);
                    repairDeviceViewHolder.copyStatusView.setTextColor(getRepairStatusColor(bean.getDeviceCopyStatus()));
                    repairDeviceViewHolder.copyStatusView.setText(getRepairStatusText(bean.getDeviceCopyStatus(),false));
                    repairDeviceViewHolder.copyStatusView.setCompoundDrawablesWithIntrinsicBounds(getRepairStatusIcon(bean.getDeviceCopyStatus()),null,null,null);
                    repairDeviceViewHolder.repairButton.setText(context.getResources().getString(R.string.e1));
                }
            }
        }

        // Listeners are reassigned on every bind so they capture this row's current position bean
        // and device, never those of an item the holder showed before.
        repairDeviceViewHolder.itemView.setOnClickListener(v->{
            onDeviceClick(deviceBean,bean,v);
        });

        repairDeviceViewHolder.repairButton.setOnClickListener(v->{
            onRepairButtonClick(bean,v);
        });

        repairDeviceViewHolder.moveButton.setOnClickListener(v->{
            onMoveButtonClick(bean,v);
        });
    }

    /**
     * Repair status 1 or 3 sends the tap to onRepairClick; otherwise only copy status 1 or 5 sends
     * it to onCopyClick. For example, repair status 2 with copy status 3 does nothing.
     */
    private void onRepairButtonClick(ThingFitmentPositionBean bean, View v) {
        if (listener == null) {
            return;
        }

        if (bean.getDeviceRepairStatus() == 3 || bean.getDeviceRepairStatus() == 1) {
            listener.onRepairClick(bean);
        } else {
            if (bean.getDeviceCopyStatus() == 1 || bean.getDeviceCopyStatus() == 5) {
                listener.onCopyClick(bean);
            }
        }
    }

    private void onMoveButtonClick(ThingFitmentPositionBean bean, View v) {
        if (listener == null) {
            return;
        }

        listener.onMove(bean);
    }

    @NonNull
    @Override
    public RepairDeviceViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.N, viewGroup, false);
        return new RepairDeviceViewHolder(view);
    }

    public class RepairDeviceViewHolder extends RecyclerView.ViewHolder{
        private SimpleDraweeView iconView;
        private TextView nameView,statusView,placeView,actionView,copyStatusView,repairButton,moveButton;
        private View moveDivider,bottomDivider,copyDivider;
        private LinearLayout placeLayout;
        private LinearLayout copyLayout;
        public RepairDeviceViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.J0);
            statusView = itemView.findViewById(R.id.o1);
            nameView = itemView.findViewById(R.id.m1);
            placeView = itemView.findViewById(R.id.k1);
            actionView = itemView.findViewById(R.id.R1);
            copyStatusView = itemView.findViewById(R.id.Q1);
            copyLayout = itemView.findViewById(R.id.M);
            repairButton = itemView.findViewById(R.id.D1);

            moveDivider = itemView.findViewById(R.id.A2);
            moveButton = itemView.findViewById(R.id.T1);
            bottomDivider = itemView.findViewById(R.id.b);

            copyDivider = itemView.findViewById(R.id.x2);

            placeLayout = itemView.findViewById(R.id.P);
        }
    }

    /**
     * A null list is ignored and keeps the current rows, while an empty list clears them. The
     * entries are copied, so later changes to the caller's list need another setData call.
     */
    public void setData(List<ThingFitmentPositionBean> states){
        if (states == null) return;

        positions.clear();
        positions.addAll(states);
        notifyDataSetChanged();
    }

    /**
     * Passing null is allowed and turns every click into a no-op.
     */
    public void setListener(OnPositionClick listener){
        this.listener = listener;
    }
}
