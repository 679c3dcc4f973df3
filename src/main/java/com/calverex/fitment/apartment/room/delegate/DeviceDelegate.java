/*
 * Binds one device row. It looks up the row's views once; each bind then sets name, icon, online
 * status, and the bind, start and task buttons from the device's construction, bind and online
 * statuses and from the current task. The device and wrapper from the latest bind are kept in
 * fields. The click handlers installed once by setListener read those fields at click time, so one
 * delegate serves every device its row is reused for. A dismantle task swaps the task button for a
 * second view in the same layout, and setListener wires that view to the same task handler.
 */
package com.calverex.fitment.apartment.room.delegate;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.flexbox.FlexboxLayout;
import com.calverex.fitment.apartment.R;
import com.calverex.fitment.apartment.room.adapter.ApartmentDeviceListAdapter;
import com.calverex.fitment.apartment.utils.WaterMeterDeviceHelp;
import com.calverex.fitment.base.data.TaskBean;
import com.calverex.fitment.sdk.api.hasnet.bean.DeviceInfoBean;

public class DeviceDelegate {
    private TextView nameText;
    private TextView statusText;
    private TextView bindButton;
    private TextView taskButton;
    private TextView startButton;
    private TextView subtitleText;
    private ImageView arrowIcon;
    private SimpleDraweeView iconView;
    private FlexboxLayout tagLayout;
    /**
     * 详情
     */
    private View detailView;

    private View rootView;
    /**
     * Last bound device and wrapper; the click handlers read these, so a click reports whatever
     * was bound most recently.
     */
    private DeviceInfoBean deviceInfo;
    private ApartmentDeviceListAdapter.DeviceInfoBeanWrapper wrapper;


    public DeviceDelegate(Context context, View itemView) {
        this.rootView = itemView;
        nameText = itemView.findViewById(R.id.B);
        statusText = itemView.findViewById(R.id.F);
        iconView = itemView.findViewById(R.id.l);
        bindButton = itemView.findViewById(R.id.z);
        taskButton = itemView.findViewById(R.id.u);
        startButton = itemView.findViewById(R.id.r);
        detailView = itemView.findViewById(R.id.d);
        subtitleText = itemView.findViewById(R.id.t);
        arrowIcon = itemView.findViewById(R.id.m);
        tagLayout = itemView.findViewById(R.id.j);
    }

    /**
     * Stores the wrapper for subtitle clicks and binds the device. It then shows a subtitle only
     * for second categories known to WaterMeterDeviceHelp: an empty subtitle shows a fixed prompt
     * in one color, and a non-empty one is shown after a fixed prefix in another color.
     */
    public void bindWrapper(Context context, ApartmentDeviceListAdapter.DeviceInfoBeanWrapper wrapper, TaskBean task) {
        this.wrapper = wrapper;
        DeviceInfoBean infoBean = wrapper.getDeviceInfo();
        updateDevice(context, wrapper.getDeviceInfo(), task);
        if (WaterMeterDeviceHelp.getInstance().containsDevice(infoBean.getSecondCategory())) {
            subtitleText.setVisibility(View.VISIBLE);
            String subtitle = wrapper.getSubtitle();
            if (TextUtils.isEmpty(subtitle)) {
                subtitleText.setTextColor(context.getResources().getColor(R.color.a));
                subtitleText.setText(R.string.K);
            } else {
                //显示设备的副标题
                subtitleText.setTextColor(context.getResources().getColor(R.color.b));
                subtitleText.setText(context.getResources().getString(R.string.u) + subtitle);
            }
        } else {
            subtitleText.setVisibility(View.GONE);
        }

    }

    public void updateDevice(Context context, DeviceInfoBean infoBean, TaskBean task) {
        deviceInfo = infoBean;
        // A null task counts as not dismantling; only a task of type DISMANTLE does.
        boolean isRemovedDev = task != null && TextUtils.equals(task.getType(), "DISMANTLE");
        if (isRemovedDev) {
            tagLayout.setVisibility(View.GONE);
            //拆机情况：替换任务按钮
            taskButton.setVisibility(View.GONE);
            // The field is reassigned and not restored on later binds, so once this row has bound
            // a dismantle task, every later bind drives the replacement view; tagLayout likewise
            // stays hidden.
            taskButton = rootView.findViewById(R.id.v);
            taskButton.setVisibility(View.VISIBLE);
        }

        // Start is offered only for construction status 0, and never under a dismantle task.
        if (infoBean.getConstructionStatus() == 0 && !isRemovedDev) {
            startButton.setVisibility(View.VISIBLE);
        } else {
            startButton.setVisibility(View.GONE);
        }
        // Devices of category aipad or znmj with construction status 0 show only name and icon,
        // with status, bind and task hidden, and return before the general path.
        if ("aipad".equals(infoBean.getCategory()) && infoBean.getConstructionStatus() == 0) {
            nameText.setText(infoBean.getDeviceName() != null ? infoBean.getDeviceName() : "");
            iconView.setImageURI(infoBean.getIcon());
            statusText.setVisibility(View.GONE);
            bindButton.setVisibility(View.GONE);
            taskButton.setVisibility(View.GONE);
            return;
        } else if ("znmj".equals(infoBean.getCategory()) && infoBean.getConstructionStatus() == 0) {
            nameText.setText(infoBean.getDeviceName() != null ? infoBean.getDeviceName() : "");
            // A znmj icon is loaded from its value only when that value is non-empty and starts
            // with http; otherwise a bundled drawable is used.
            if (!TextUtils.isEmpty(infoBean.getIcon()) && infoBean.getIcon().startsWith("http")) {
                iconView.setImageURI(infoBean.getIcon());
            } else {
                iconView.setImageResource(R.drawable.ic_apartment_face_device);
            }
            statusText.setVisibility(View.GONE);
            bindButton.setVisibility(View.GONE);
            taskButton.setVisibility(View.GONE);
            return;
        }
        iconView.setImageURI(infoBean.getIcon());
        nameText.setText(infoBean.getDeviceName() != null ? infoBean.getDeviceName() : "");
        // Any nonzero construction status shows the status chip, the bind button and, when the
        // rules below allow, the task button; status 0 hides them in the else branch.
        if (infoBean.getConstructionStatus() != 0) {
            statusText.setVisibility(View.VISIBLE);
            // Device status 1 gets the online style; any other value, including 0, gets the
            // offline style.
            if (infoBean.getDeviceStatus() == 1) {
                statusText.setText(R.string.k);
                statusText.setBackgroundResource(R.drawable.taskhomepage_device_online_status);
                Drawable drawable = context.getResources().getDrawable(R.drawable.online);
                // setCompoundDrawables draws nothing unless the drawable has bounds, so each
                // drawable is sized to its minimum width and height first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                statusText.setCompoundDrawables(drawable, null, null, null);
                statusText.setTextColor(Color.parseColor("#50B248"));
            } else {
                statusText.setText(R.string.j);
                statusText.setBackgroundResource(R.drawable.taskhomepage_device_offline_status);
                Drawable drawable = context.getResources().getDrawable(R.drawable.offline);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                statusText.setCompoundDrawables(drawable, null, null, null);
                statusText.setTextColor(Color.parseColor("#9B9B9B"));
            }


            //已拆机的设备无法绑定
            bindButton.setVisibility(isRemovedDev?View.GONE:View.VISIBLE);
            // Bind status 2 shows a bound button that cannot be clicked. Any other status shows a
            // clickable unbind button, with one text for statuses 0 and 1 and another for the
            // rest.
            if (infoBean.getBindStatus() == 2) {
                //已绑定
                bindButton.setBackgroundResource(R.drawable.taskhomepage_bind_status);
                Drawable drawable = context.getResources().getDrawable(R.drawable.select_blue);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                bindButton.setCompoundDrawables(drawable, null, null, null);
                bindButton.setTextColor(context.getResources().getColor(R.color.d));
                bindButton.setText(R.string.b);
                bindButton.setClickable(false);
            } else {
                //未绑定
                bindButton.setBackgroundResource(R.drawable.taskhomepage_unbind_status);
                Drawable drawable = context.getResources().getDrawable(R.drawable.unbind);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                bindButton.setCompoundDrawables(drawable, null, null, null);
                bindButton.setText((infoBean.getBindStatus() == 1||infoBean.getBindStatus()==0) ? R.string.T : R.string.n);
                bindButton.setTextColor(context.getResources().getColor(R.color.i));
                bindButton.setClickable(true);

            }

            // The task button shows only when the task has task type 9, the device has bind status
            // 2, and construction status is 3 or 6. For example, task type 9, bind 2 and
            // construction 6 show it, while construction 4 hides it. Dismantle tasks show it
            // regardless.
            taskButton.setVisibility((task != null && task.getTaskType() == 9)
                    && infoBean.getBindStatus() == 2
                    && (infoBean.getConstructionStatus() == 3
                    || infoBean.getConstructionStatus() == 6) ? View.VISIBLE : View.GONE);
            if (isRemovedDev) {
                taskButton.setVisibility(View.VISIBLE);
            }
            if (taskButton.getVisibility() == View.VISIBLE) {
                // The button is clickable only while device status is 1.
                taskButton.setClickable(!(infoBean.getDeviceStatus() != 1));
                // Construction status 3 gets the gray style with an arrow. Any other status gets
                // the green style; under dismantling, the green style drops the drawable and hides
                // the status chip and arrow icon.
                if (infoBean.getConstructionStatus() == 3) {
                    taskButton.setBackgroundResource(R.drawable.taskhomepage_task_state_little_gray);
                    taskButton.setTextColor(Color.parseColor("#FF4A4A4A"));
                    taskButton.setText(isRemovedDev ? R.string.W : R.string.c0);
                    Drawable drawable = context.getResources()
                            .getDrawable(R.drawable.ic_taskhomepage_apartment_repair_arrow);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                            drawable.getMinimumHeight());
                    taskButton.setCompoundDrawables(null, null, drawable, null);
                } else {
                    taskButton.setBackgroundResource(R.drawable.taskhomepage_task_state_little_green);
                    taskButton.setTextColor(Color.parseColor("#FF2FA666"));
                    taskButton.setText(isRemovedDev ? R.string.r : R.string.B);
                    if (isRemovedDev) {
                        statusText.setVisibility(View.GONE);
                        taskButton.setCompoundDrawables(null, null, null, null);
                        arrowIcon.setVisibility(View.GONE);
                    } else {
                        Drawable drawable = context.getResources().getDrawable(
                                R.drawable.ic_taskhomepage_apartment_repair_arrow_g);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                                drawable.getMinimumHeight());
                        taskButton.setCompoundDrawables(null, null, drawable, null);
                    }
                }
            }
        } else {
            statusText.setVisibility(View.GONE);
            bindButton.setVisibility(View.GONE);
            taskButton.setVisibility(View.GONE);
            // With construction status 0, a dismantle task still shows the green task button,
            // without drawables.
            if (isRemovedDev) {
                taskButton.setVisibility(View.VISIBLE);
                taskButton.setBackgroundResource(R.drawable.taskhomepage_task_state_little_green);
                taskButton.setTextColor(Color.parseColor("#FF2FA666"));
                taskButton.setText(R.string.r);
                taskButton.setCompoundDrawables(null, null, null, null);
                arrowIcon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Installs the handlers once per row; each handler reads deviceInfo or wrapper when clicked,
     * not when installed.
     */
    public void setListener(ApartmentDeviceListAdapter.OnDeviceItemListener listener) {
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(deviceInfo);
            }
        });
        bindButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onBindClick(deviceInfo);
            }
        });
        View.OnClickListener taskListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onTaskClick(deviceInfo);
            }
        };
        taskButton.setOnClickListener(taskListener);
        //拆机情况下使用的替换任务按钮
        View removedTaskButton = rootView.findViewById(R.id.v);
        if (removedTaskButton != null) {
            removedTaskButton.setOnClickListener(taskListener);
        }
        detailView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRepairClick(deviceInfo);
            }
        });
        subtitleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Subtitle clicks before any bindWrapper call, for example after only
                // updateDevice, are ignored.
                if (wrapper != null) {
                    listener.onSubtitleClick(wrapper);
                }
            }
        });
    }
}
