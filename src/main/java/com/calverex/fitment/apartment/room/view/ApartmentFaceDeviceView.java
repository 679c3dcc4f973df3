/*
 * Renders one device on a rounded card and hands the inner layout's content to a DeviceDelegate.
 * The card keeps the last DeviceInfoBean it was given so later task updates can redraw it by
 * device id.
 */
package com.calverex.fitment.apartment.room.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.calverex.fitment.apartment.R;
import com.calverex.fitment.apartment.room.adapter.ApartmentDeviceListAdapter;
import com.calverex.fitment.apartment.room.delegate.DeviceDelegate;
import com.calverex.fitment.base.data.TaskBean;
import com.calverex.fitment.sdk.api.hasnet.bean.DeviceInfoBean;
import com.calverex.smart.utils.DensityUtil;

/**
 * 物理面板设备view
 */
public class ApartmentFaceDeviceView extends CardView {

    private View contentView;
    private DeviceDelegate delegate;
    private DeviceInfoBean deviceInfo;

    public ApartmentFaceDeviceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Passes defStyleAttr 0 so both constructors share the same layout setup.
        this(context, attrs, 0);
    }

    public ApartmentFaceDeviceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context);
    }

    private void initLayout(Context context) {
        // Inflating with attachToRoot true adds the layout to this card and returns the card
        // itself, which the delegate then uses as its root view.
        contentView = LayoutInflater.from(context).inflate(R.layout.view_apartment_face_device, this, true);
        setCardBackgroundColor(getContext().getResources().getColor(R.color.face_device_background));
        // The corner radius is 8 dp converted to pixels for the current screen density.
        setRadius(DensityUtil.dp2px(context, 8.0F));

        delegate = new DeviceDelegate(context, contentView);
    }

    void updateDevice(DeviceInfoBean infoBean, TaskBean tasks) {
        this.deviceInfo = infoBean;
        delegate.updateDevice(getContext(), infoBean, tasks);
    }

    void refreshDevice(String devId, TaskBean tasks) {
        // Ignores refreshes that come before updateDevice has stored a bean, that carry a null id,
        // or that name another device; a match redraws the stored bean with the new tasks.
        if (deviceInfo != null && devId != null && devId.equals(deviceInfo.getDeviceId())) {
            delegate.updateDevice(getContext(), deviceInfo, tasks);
        }
    }

    void setClickListener(ApartmentDeviceListAdapter.OnDeviceItemListener listener) {
        delegate.setListener(listener);
    }
}
