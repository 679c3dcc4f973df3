/*
 * Lists scenes as rows showing name, type and a status label; a row's opacity and status depend on
 * the scene's flags and on an editing mode. The owner supplies the list and editing flag together
 * through updateSceneBeans, which must be called before the list is shown, since mSceneBeans has
 * no initial value. A single shared click listener reads the bean stored in the row's tag and
 * forwards it to the registered OnItemClick.
 */
package com.calverex.fitment.nonenet.room.roomsmart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calverex.fitment.nonenet.R;
import com.calverex.fitment.nonenet.room.roomsmart.bean.NoneNetRoomSceneBean;
import com.calverex.stencil.utils.ViewUtil;

import java.util.List;

/**
 * 智能适配器
 *
 */
public class NoneNetRoomSceneAdapter extends RecyclerView.Adapter<NoneNetRoomSceneAdapter.NoneNetRoomSmartViewHolder> {

    private boolean mEditing;
    /**
     * Held by reference, not copied.
     */
    private List<NoneNetRoomSceneBean> mSceneBeans;
    private OnItemClick mOnItemClick;
    private boolean mClickable = true;
    private Context mContext;

    /**
     * One listener instance serves every row; it relies on onBindViewHolder storing the bean in
     * the row's tag. A click with no registered callback is ignored.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mOnItemClick != null) {
                NoneNetRoomSceneBean sceneBean = (NoneNetRoomSceneBean) v.getTag();
                mOnItemClick.onItemClick(sceneBean);
            }
        }
    };

    public NoneNetRoomSceneAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public NoneNetRoomSmartViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.z, parent, false);
        return new NoneNetRoomSmartViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NoneNetRoomSmartViewHolder holder, int position) {
        ViewUtil.setClickListener(holder.itemView, clickListener);

        NoneNetRoomSceneBean sceneBean = mSceneBeans.get(position);
        // The tag is refreshed on every bind so a recycled row reports the bean it currently
        // shows.
        holder.itemView.setTag(sceneBean);

        holder.nameView.setText(sceneBean.getSceneName());
        holder.typeView.setText(sceneBean.getSceneType());
        // Full opacity when the scene has a linkage rule type, editing is on, or a device is
        // bound; otherwise 0.5. A non-editing, unbound scene without a linkage rule type is drawn
        // at half opacity.
        holder.itemView.setAlpha(sceneBean.hasLinkageRuleType() || mEditing == true || sceneBean.isBindDevice() ? 1.0f : 0.5f);

        // Auto scenes hide the icon while editing with INVISIBLE, which keeps its layout space.
        // Their text and color pair switches on whether editing is on or a device is bound.
        if (sceneBean.isAutoScene()) {
            holder.iconView.setVisibility(mEditing == true ? View.INVISIBLE : View.VISIBLE);
            holder.statusView.setText(mContext.getResources().getString((mEditing || sceneBean.isBindDevice()) ? R.string.N0 : R.string.L));
            holder.statusView.setTextColor((mEditing || sceneBean.isBindDevice()) ? mContext.getResources().getColor(R.color.n) : mContext.getResources().getColor(R.color.i));
        } else {
            // Set back to VISIBLE because the holder may last have shown an auto scene in editing
            // mode.
            holder.iconView.setVisibility(View.VISIBLE);
            // Only statuses 0, 1 and 2 are handled; any other value leaves the status text and
            // color from the previous binding.
            switch (sceneBean.getSceneStatus()) {
                // Status 0: both text and color depend on whether a checked device exists.
                case 0:
                    holder.statusView.setText(mContext.getResources().getString(sceneBean.hasCheckedDevice() ? R.string.J : R.string.q1));
                    holder.statusView.setTextColor(sceneBean.hasCheckedDevice() ? mContext.getResources().getColor(R.color.f) : mContext.getResources().getColor(R.color.i));
                    break;
                // Status 1: the text depends on editing or a bound device, and the color is fixed.
                case 1:
                    holder.statusView.setText(mContext.getResources().getString((mEditing || sceneBean.isBindDevice()) ? R.string.q1 : R.string.L));
                    holder.statusView.setTextColor(mContext.getResources().getColor(R.color.i));
                    break;
                // Status 2 uses the same text and color as an auto scene that is being edited or
                // has a bound device.
                case 2:
                    holder.statusView.setText(mContext.getResources().getString(R.string.N0));
                    holder.statusView.setTextColor(mContext.getResources().getColor(R.color.n));
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return mSceneBeans.size();
    }

    public void setOnItemClickListener(OnItemClick onItemClickListener) {
        this.mOnItemClick = onItemClickListener;
    }

    public boolean isClickable() {
        return mClickable;
    }

    /**
     * Replaces the list and mode together and rebinds everything, since editing changes every
     * row's opacity and status.
     */
    public void updateSceneBeans(List<NoneNetRoomSceneBean> sceneBeans, boolean editing) {
        this.mSceneBeans = sceneBeans;
        this.mEditing = editing;
        notifyDataSetChanged();
    }

    public void setClickable(boolean clickable) {
        mClickable = clickable;
    }

    /**
     * ViewHolder
     */
    static class NoneNetRoomSmartViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;//场景名
        private TextView typeView;//场景类型
        private TextView statusView;//状态
        private ImageView iconView;//图标

        public NoneNetRoomSmartViewHolder(@NonNull View itemView) {
            super(itemView);
            statusView = itemView.findViewById(R.id.K0);
            nameView = itemView.findViewById(R.id.w0);
            typeView = itemView.findViewById(R.id.V0);
            iconView = itemView.findViewById(R.id.k);
        }
    }

    /**
     * Receives the bean taken from the clicked row's tag.
     */
    public interface OnItemClick {
        public void onItemClick(NoneNetRoomSceneBean tagBean);
    }

}
