/*
 * Binds each GatewayInfoBean in a caller-owned list to an item_gateway row showing icon, name,
 * room address and sub-device count, and forwards row taps through the IGateWayClick callback. The
 * list is held by reference, so the count and the bound rows follow whatever the owner puts in it
 * before calling a notify method.
 */
package com.calverex.fitment.apartment.room.sharegw.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calverex.fitment.apartment.R;
import com.calverex.fitment.sdk.api.hasnet.bean.GatewayInfoBean;

import java.util.List;

public class GateWayAdapter extends RecyclerView.Adapter<GateWayAdapter.ViewHolder> {

    private Context context;
    private List<GatewayInfoBean> gatewayList;

    private IGateWayClick listener;

    public GateWayAdapter(Context context, List<GatewayInfoBean> gatewayList, IGateWayClick listener) {
        this.context = context;
        this.gatewayList = gatewayList;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Reads the live size of the shared list, so an empty list simply shows no rows.
        return gatewayList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Looks the item up by the holder's layout position instead of the position argument, and
        // captures the bean for the click handler below.
        final GatewayInfoBean gateway = gatewayList.get(holder.getLayoutPosition());

        String iconUrl = gateway.getIcon();
        // A null icon URL clears the image view.
        if (iconUrl != null) {
            holder.iconView.setImageURI(Uri.parse(iconUrl));
        } else {
            holder.iconView.setImageDrawable(null);
        }

        holder.nameView.setText(gateway.getDeviceName());
        holder.addressView.setText(gateway.getRoomAddress());
        // The count is concatenated with the suffix string, so a gateway with 3 sub-devices shows
        // 3 directly followed by that suffix text.
        holder.deviceCountView.setText(gateway.getSubDeviceNum() + context.getString(R.string.sub_device_count_suffix));

        // A new listener is set on every bind so a recycled row reports the gateway it currently
        // shows; the listener given to the constructor must not be null or a tap will throw.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onGatewayItemClick(gateway);
            }
        });

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_gateway, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView iconView;
        private TextView nameView;
        private TextView addressView;
        private TextView deviceCountView;

        public ViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_gateway_icon);
            nameView = itemView.findViewById(R.id.tv_gateway_name);
            addressView = itemView.findViewById(R.id.tv_gateway_address);
            deviceCountView = itemView.findViewById(R.id.tv_sub_device_count);
        }
    }

    public interface IGateWayClick {
        void onGatewayItemClick(GatewayInfoBean device);
    }

}
