/*
 * Lists a room device's switch data points, one row per SwitchDpUiBean, each with a name and an
 * on/off icon. In edit mode, which is fixed when the adapter is built, the name gets an edit icon
 * and becomes clickable, and placeholder names are replaced by a localised string. Each clickable
 * view carries its row's bean as a tag. This lets two shared listeners tell the single
 * OnDpItemClick callback, set by setItemClickListener, which row was tapped.
 */
package com.calverex.fitment.free.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calverex.fitment.free.R;
import com.calverex.fitment.free.ui.data.SwitchDpUiBean;

import java.util.List;

public class LimitRoomDeviceDpAdapter extends RecyclerView.Adapter<LimitRoomDeviceDpAdapter.DeviceDpViewHolder> {

    private Context context;
    /**
     * Set only in the constructor and never changed afterwards, so changing the mode needs a new
     * adapter.
     */
    private boolean editMode = false;
    /**
     * Held by reference, not copied. Changes the caller makes to this list appear when rows are
     * next bound.
     */
    private List<SwitchDpUiBean> dpList;
    private OnDpItemClick itemClickListener;


    public LimitRoomDeviceDpAdapter(Context context, boolean editMode) {
        this.context = context;
        this.editMode = editMode;
    }


    public void setDpList(List<SwitchDpUiBean> dpList) {
        this.dpList = dpList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Reports no items until setDpList has been called with a non-null list.
        return dpList == null ? 0 : dpList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull DeviceDpViewHolder holder, int position) {
        // dpList is non-null here, because getItemCount reports zero rows until the list is set.
        SwitchDpUiBean dpBean = dpList.get(position);


        if (editMode) {
            // Names that begin with DefaultDpName, such as DefaultDpName1, count as unset. They
            // are shown as a localised placeholder in a separate colour.
            if (!TextUtils.isEmpty(dpBean.getDpName()) && dpBean.getDpName().startsWith("DefaultDpName")) {
                holder.nameText.setText(context.getResources().getString(R.string.stringResl2));
                holder.nameText.setTextColor(context.getResources().getColor(R.color.colorResv));
            } else {
                holder.nameText.setText(dpBean.getDpName());
                holder.nameText.setTextColor(context.getResources().getColor(R.color.colorRest));
            }

            Drawable name_drawable = context.getResources().getDrawable(R.drawable.hotel_edit_name);
            // setCompoundDrawables draws nothing unless the drawable has bounds, so its intrinsic
            // size is applied first.
            name_drawable.setBounds(0, 0, name_drawable.getIntrinsicWidth(), name_drawable.getIntrinsicHeight());
            holder.nameText.setCompoundDrawables(null, null, name_drawable, null);
            // The tag lets the shared nameEditClickListener find this row's bean.
            holder.nameLayout.setTag(dpBean);
            holder.nameLayout.setOnClickListener(nameEditClickListener);
        } else {
            holder.nameText.setText(dpBean.getDpName());
            holder.nameText.setTextColor(context.getResources().getColor(R.color.colorRest));
            // Removes the edit icon and the click listener, so the name is only displayed.
            holder.nameText.setCompoundDrawables(null, null, null, null);
            holder.nameLayout.setOnClickListener(null);
        }

        if (dpBean.isEnable()) {
            holder.switchIcon.setImageResource(R.drawable.hotel_device_switch_on);
        } else {
            holder.switchIcon.setImageResource(R.drawable.hotel_device_switch_off);
        }
        // The switch is clickable in both modes, and its tag carries the bean to
        // switchClickListener.
        holder.switchIcon.setTag(dpBean);
        holder.switchIcon.setOnClickListener(switchClickListener);
    }

    @NonNull
    @Override
    public DeviceDpViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DeviceDpViewHolder(LayoutInflater.from(context).inflate(R.layout.R, parent, false));
    }

    static class DeviceDpViewHolder extends RecyclerView.ViewHolder {
        ImageView switchIcon;
        TextView nameText;
        LinearLayout nameLayout;

        public DeviceDpViewHolder(@NonNull View itemView) {
            super(itemView);

            nameText = itemView.findViewById(R.id.idResm1);
            switchIcon = itemView.findViewById(R.id.idResJ);
            nameLayout = itemView.findViewById(R.id.idResS);
        }
    }

    /**
     * One listener is shared by all rows and takes the row's bean from the clicked view's tag.
     * Clicks are dropped while no OnDpItemClick is set.
     */
    private View.OnClickListener switchClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (null != itemClickListener) {
                itemClickListener.onSwitchClick((SwitchDpUiBean) v.getTag());
            }

        }
    };

    /**
     * Attached to the name only in edit mode; otherwise the same null check drops the click.
     */
    private View.OnClickListener nameEditClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (null != itemClickListener) {
                itemClickListener.onNameEditClick((SwitchDpUiBean) v.getTag());
            }

        }
    };

    /**
     * Receives the bean of the tapped row; the adapter itself does not change the bean.
     */
    public interface OnDpItemClick {

        void onSwitchClick(SwitchDpUiBean dpBean);

        void onNameEditClick(SwitchDpUiBean dpBean);
    }

    public void setItemClickListener(OnDpItemClick itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
