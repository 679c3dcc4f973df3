/*
 * Binds a list of device configuration results to RecyclerView rows. Beans whose type equals
 * TYPE_SPECIAL get a plainly inflated layout, and every other bean gets a detailed row with an
 * icon, a name and a success or failure status. Only the first failed device in the list shows its
 * indicator. A failure with error code DEVICE_ALREADY_BIND gets appended link-styled text, and a
 * tap on its status text passes the device id and UUID to the feedback listener. The device and
 * room lists given to the constructor are stored as they are and refilled in place by setDevices
 * and setRooms.
 */
package com.calverex.fitment.activator.nonenet.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calverex.fitment.activator.nonenet.R;
import com.calverex.fitment.activator.nonenet.data.LocalDevConfigFacadeBean;
import com.calverex.fitment.activator.nonenet.data.RoomBaseBean;
import com.calverex.fitment.sdk.nonenet.util.ImageUtil;
import com.calverex.smart.activator.ui.kit.bean.DevConfigFacadeBean;
import com.calverex.smart.theme.ThingTheme;
import com.calverex.smart.uispecs.component.util.DrawableUtils;
import com.calverex.smart.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class LocalConfigSuccessNewStyleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<DevConfigFacadeBean> devices;
    private final List<RoomBaseBean> rooms;

    private final Context context;
    private LocalConfigSuccessNewStyleAdapter.OnItemRenameOnClickLisenter renameListener;
    private LocalConfigSuccessNewStyleAdapter.OnConfigRoomOnClickLisenter roomClickListener;
    private LocalConfigSuccessNewStyleAdapter.GotoFeedBackListener feedBackListener;

    private int  TYPE_NORMAL = 0;
    public static int TYPE_SPECIAL = 2;

    public LocalConfigSuccessNewStyleAdapter(Context context, List<DevConfigFacadeBean> devices, ArrayList<RoomBaseBean> rooms) {
        this.context = context;
        this.devices = devices;
        this.rooms = rooms;
    }

    /**
     * Linear scan that returns the index of the first device with a non-empty fail status, or -1
     * when none failed; for example, statuses [empty, "x", "y"] give 1.
     */
    private int findFirstFailIndex() {
        for (int i = 0; i < devices.size(); i++) {
            if (!TextUtils.isEmpty(devices.get(i).getFailStatus())) {
                return i;
            }
        }
        return -1;
    }


    /**
     * Clears and refills the list held since construction, so the adapter keeps the same list
     * object; a null argument leaves it empty.
     */
    public void setDevices(List<DevConfigFacadeBean> list) {
        this.devices.clear();
        if (list != null) {
            this.devices.addAll(list);
        }
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Any bean type other than TYPE_SPECIAL, including unknown values, maps to TYPE_NORMAL.
        int type = devices.get(position).getType();
        if (type == TYPE_SPECIAL) {
            return TYPE_SPECIAL;
        }
        return TYPE_NORMAL;
    }


    public void setFeedBackListener(LocalConfigSuccessNewStyleAdapter.GotoFeedBackListener feedBackListener) {
        this.feedBackListener = feedBackListener;
    }


    public void setRoomClickListener(LocalConfigSuccessNewStyleAdapter.OnConfigRoomOnClickLisenter roomClickListener) {
        this.roomClickListener = roomClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // TYPE_SPECIAL rows get nothing bound here, so they show their layout just as it was
        // inflated.
        int viewType = getItemViewType(position);
        if (viewType == TYPE_NORMAL){
            DevConfigSuccessViewHolder myHolder = (DevConfigSuccessViewHolder) holder;
            holder.setIsRecyclable(false);//禁止复用
            myHolder.itemView.setTag(position);

            // A null bean returns right after the holder is tagged, so the row keeps its views as
            // inflated.
            DevConfigFacadeBean config = devices.get(position);
            if (config == null) return;

            // Computed again on every bind by scanning the whole list; with failures at positions
            // 1 and 3, only row 1 shows the indicator.
            int failIndex = findFirstFailIndex();
            if (position == failIndex) {
                myHolder.indicator.setVisibility(View.VISIBLE);
            } else {
                myHolder.indicator.setVisibility(View.GONE);
            }
            // Local beans use their icon URL when it is non-empty and otherwise an icon from
            // ImageUtil chosen by the bean's config value; every other bean gets the default
            // device drawable.
            if (config instanceof LocalDevConfigFacadeBean) {
                String iconUrl = config.getIconUrl();
                if (!TextUtils.isEmpty(iconUrl)) {
                    myHolder.icon.setImageURI(iconUrl);
                } else {
                    int icon = ImageUtil.getDeviceIconRes(((LocalDevConfigFacadeBean) config).getConfigValue());
                    myHolder.icon.setImageResource(icon);
                }
            } else {
                myHolder.icon.setImageResource(R.drawable.local_device_default);
            }

            myHolder.nameText.setText(config.getName());

            // TextUtils.isEmpty treats a null or empty fail status as success.
            if (TextUtils.isEmpty(config.getFailStatus())) {
                myHolder.nameText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                // The row and its clickable layout are made non-clickable in both branches, so
                // only the status text can react to taps.
                myHolder.clickableLayout.setClickable(false);
                myHolder.itemView.setClickable(false);

                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.config_bind_success);
                drawable = DrawableUtils.a(drawable, ThingTheme.INSTANCE.getM3());
                myHolder.statusIcon.setImageDrawable(drawable);
                myHolder.statusText.setText(context.getString(R.string.b));

            } else {
                myHolder.nameText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                ViewUtils.e(myHolder.statusText);
                String status = context.getString(R.string.a);
                String serviceName = context.getString(R.string.c);

                // The span covers the whole service-name text, from 0 to its length, and is drawn
                // in a color resource with an underline.
                SpannableString spStr = new SpannableString(serviceName);
                ClickableSpan clickableSpan = new ClickableSpan() {
                    public void onClick(View view) {
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(context.getResources().getColor(R.color.a));
                        ds.setUnderlineText(true);    //是否显示下划线
                    }
                };

                spStr.setSpan(clickableSpan, 0, spStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // getErrorCode() is null-checked before equals; only this error code gets the
                // appended text and the tap handler, and any other failure shows the fail status
                // alone.
                if (config.getErrorCode()!=null&&config.getErrorCode().equals("DEVICE_ALREADY_BIND")) {
                    myHolder.statusText.setText(config.getFailStatus() + status);
                    // A transparent highlight hides the color LinkMovementMethod would otherwise
                    // paint over a pressed span.
                    myHolder.statusText.setHighlightColor(Color.TRANSPARENT);
                    myHolder.statusText.append(spStr);
                    // LinkMovementMethod lets the text view pass touch events to the appended
                    // ClickableSpan.
                    myHolder.statusText.setMovementMethod(LinkMovementMethod.getInstance());
                    myHolder.statusText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Captures the bean bound at this position and passes its device id
                            // and UUID to the listener.
                            feedBackListener.onGotoFeedBack(config.getDevId(),config.getDevUUID());
                        }
                    });
                }else {
                    myHolder.statusText.setText(config.getFailStatus());
                }
                myHolder.statusIcon.setImageResource(R.drawable.config_bind_fail);

                myHolder.clickableLayout.setClickable(false);
                myHolder.itemView.setClickable(false);
            }

        }



    }


    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Special rows use a bare anonymous ViewHolder because onBindViewHolder binds nothing for
        // them.
        if (viewType == TYPE_SPECIAL) {
            View v = LayoutInflater.from(context).inflate(R.layout.f, parent, false);
            return  new RecyclerView.ViewHolder(v) {
            };
        }

        View v = LayoutInflater.from(context).inflate(R.layout.g, parent, false);
        return new DevConfigSuccessViewHolder(v);
    }

    public void setRenameListener(OnItemRenameOnClickLisenter renameListener) {
        this.renameListener = renameListener;
    }


    public void setRooms(List<RoomBaseBean> list) {
        this.rooms.clear();
        if (list != null) {
            this.rooms.addAll(list);
        }
    }

    public interface OnItemRenameOnClickLisenter {
    }

    public interface OnConfigRoomOnClickLisenter {
    }

    /**
     * Receives the device id and UUID from a DEVICE_ALREADY_BIND row when its status text is
     * tapped.
     */
    public interface GotoFeedBackListener {
        void onGotoFeedBack(String devId, String uuid);
    }

    /**
     * Looks up the row's child views once, so each bind can reach them without calling
     * findViewById again.
     */
    static class DevConfigSuccessViewHolder extends RecyclerView.ViewHolder {

        final SimpleDraweeView icon;
        final TextView nameText;
        final TextView statusText;
        final RecyclerView subList;
        final ImageView statusIcon;
        final TextView indicator;
        final RelativeLayout clickableLayout;

        DevConfigSuccessViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.c);
            nameText = itemView.findViewById(R.id.B);
            statusText = itemView.findViewById(R.id.C);
            subList = itemView.findViewById(R.id.j);
            clickableLayout = itemView.findViewById(R.id.k);
            statusIcon = itemView.findViewById(R.id.d);
            indicator = itemView.findViewById(R.id.G);
        }
    }

}
