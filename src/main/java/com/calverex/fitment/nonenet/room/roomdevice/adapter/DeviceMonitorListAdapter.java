/*
 * Lists devices in a RecyclerView and highlights a device whose trigger flag is set by blinking
 * its icon. moveToTop sets the flag, moves the device to position 0 and scrolls there. Binding
 * then sees the flag, shows the highlight group and starts a cached animator; when the animator
 * ends, it clears the flag and rebinds the row. Animators are cached per device bean, so a row
 * rebound in the middle of a blink keeps the same animation and only swaps the target view. Row
 * clicks and location clicks go to optional listeners with the bean, its bound position and
 * whether it has a room.
 */
package com.calverex.fitment.nonenet.room.roomdevice.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calverex.fitment.nonenet.R;
import com.calverex.fitment.sdk.api.nonenet.bean.FDeviceBean;
import com.calverex.fitment.sdk.nonenet.util.ImageUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class DeviceMonitorListAdapter extends RecyclerView.Adapter<DeviceMonitorListAdapter.ViewHolder> {

    private Context context;

    /**
     * Holds at most 30 animators. Lookups depend on FDeviceBean's equals and hashCode, and an
     * evicted animator is rebuilt fresh on the next bind.
     */
    private LruCache<FDeviceBean, DValueAnimator> animatorCache;
    /**
     * Used only to scroll back to the top in moveToTop.
     */
    private LinearLayoutManager layoutManager;
    private LayoutInflater inflater;
    /**
     * The adapter's own copy of the list given to setDevices; moveToTop reorders it in place.
     */
    private List<FDeviceBean> devices = new ArrayList<>();
    private OnItemClick itemClickListener;
    private OnSwitchLocation switchLocationListener;

    /**
     * Holds the row's icon weakly, so a running animator does not keep a recycled or detached view
     * alive. setTargetView must be called before the listener is registered, and onBindViewHolder
     * does this in that order.
     */
    static class ValueAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        private WeakReference<View> targetView;

        public void setTargetView(View targetView) {
            this.targetView = new WeakReference<>(targetView);
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // The animated value runs from 1 to 0 and back to 1, and is applied directly as the
            // icon's alpha.
            float value = (float) animation.getAnimatedValue();
            if (targetView.get() != null) {
                ViewCompat.setAlpha(targetView.get(), value);
            }
        }
    }

    /**
     * Keeps its own alpha listener so that a later bind can retarget it to whichever view now
     * shows the bean. The listener is only stored here; registration happens on the first start in
     * onBindViewHolder.
     */
    static class DValueAnimator extends ValueAnimator {
        private ValueAnimatorUpdateListener updateListener;

        public static DValueAnimator ofFloats(float... values) {
            DValueAnimator anim = new DValueAnimator();
            anim.setFloatValues(values);
            return anim;
        }

        public ValueAnimatorUpdateListener getUpdateListener() {
            return updateListener;
        }

        public void setUpdateListener(ValueAnimatorUpdateListener updateListener) {
            this.updateListener = updateListener;
        }
    }

    public DeviceMonitorListAdapter(Context context, LinearLayoutManager layoutManager) {
        this.context =context;
        this.layoutManager = layoutManager;
        this.inflater = LayoutInflater.from(context);
        animatorCache = new LruCache<>(30);
    }

    /**
     * Returns the bean's cached animator, or builds one that fades 1 to 0 to 1 over 1000 ms. With
     * a repeat count of 4 it plays 5 times, about 5 seconds, before it ends. A null bean yields
     * null.
     */
    private DValueAnimator getAnimator(FDeviceBean bean) {
        if (bean == null) {
            return null;
        }
        DValueAnimator animator = animatorCache.get(bean);
        if (animator == null) {
            animator = DValueAnimator.ofFloats(1.0f, 0, 1.0f);
            animator.setDuration(1000);
            animator.setRepeatCount(4);
            animator.setRepeatMode(ValueAnimator.RESTART);
            animator.setUpdateListener(new ValueAnimatorUpdateListener());
            animatorCache.put(bean, animator);
        }
        return animator;
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    /**
     * Does nothing if the bean is null or not in the list.
     */
    public void moveToTop(FDeviceBean fDeviceBean) {
        if (fDeviceBean == null) return;
        int idx = devices.indexOf(fDeviceBean);
        if (idx < 0) return;

        final FDeviceBean deviceBean = devices.get(idx);
        // Setting the flag makes the next bind of this row start the blink.
        deviceBean.setDpTrigger(true);
        // 大于零时移到首位，否则已在首位，只需要刷新自己
        if (idx > 0) {
            devices.remove(idx);
            devices.add(0, deviceBean);
            notifyItemMoved(idx, 0);
            // Math.min(idx, 0) is always 0 here, so the range covers positions 0 through idx. For
            // idx 3, rows 0 to 3 rebind, which refreshes the moved row and the positions captured
            // by the shifted rows.
            notifyItemRangeChanged(Math.min(idx, 0), Math.abs(idx) + 1);
        } else {
            notifyItemChanged(0);
        }
        // Scrolls so the highlighted row at position 0 is visible.
        layoutManager.scrollToPosition(0);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final FDeviceBean bean = devices.get(position);

        // A flagged row shows its highlight group and runs its blink; an unflagged row hides the
        // group.
        if (bean.isDpTrigger()) {
            if (holder.group.getVisibility() != View.VISIBLE) {
                holder.group.setVisibility(View.VISIBLE);
            }
            final DValueAnimator animator = getAnimator(bean);
            ValueAnimatorUpdateListener listener = animator.getUpdateListener();
            if (listener != null) {
                listener.setTargetView(holder.icon);
            }

            // An animator that is already running is left alone, so rebinding during a blink only
            // moves its target view instead of restarting it.
            if (!animator.isRunning()) {
                // Listeners are attached only the first time an animator starts. The end listener
                // clears the flag and rebinds the bean's current row, which hides the group; it
                // does nothing if the bean has left the list.
                if (animator.getListeners() == null || animator.getListeners().isEmpty()) {
                    animator.addListener(new AnimatorListenerAdapter() {
                        @Override public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            bean.setDpTrigger(false);
                            int pos = devices.indexOf(bean);
                            if (pos >= 0) {
                                notifyItemChanged(pos);
                            }
                        }
                    });

                    if (listener != null) {
                        animator.addUpdateListener(listener);
                    }
                }
                animator.start();
            }
        } else {
            holder.group.setVisibility(View.GONE);
        }

        // When the product config or its icon URL is missing, falls back to the resource
        // ImageUtil.getDeviceIconRes returns for an empty string.
        if (bean.getProductConfigBean() != null && !TextUtils.isEmpty(bean.getProductConfigBean().getIconUrl())) {
            holder.productImage.setImageURI(bean.getProductConfigBean().getIconUrl());
        } else {
            holder.productImage.setImageResource(ImageUtil.getDeviceIconRes(""));
        }
        holder.nameText.setText(bean.getName());

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.nameText.getLayoutParams();
        final boolean hasRoom;
        // Without a room, bottomToBottom is set to the product image's id and the room line is hidden. With a
        // room, bottomToBottom is unset.
        if (TextUtils.isEmpty(bean.getRoom())) {
            layoutParams.bottomToBottom = R.id.S;
            holder.roomText.setVisibility(View.GONE);
            // hasRoom records which of the two layouts the row shows, and it is passed on to the
            // location click.
            holder.locationText.setText(context.getString(R.string.z0));
            hasRoom = false;
        } else {
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
            holder.roomText.setVisibility(View.VISIBLE);
            // Room text is the room, plus "-" and the place detail when a detail exists. For
            // example, room A with detail B shows as A-B, and room A with no detail shows as A.
            holder.roomText.setText(bean.getRoom() + (TextUtils.isEmpty(bean.getPlaceDetail()) ? "" : "-"+bean.getPlaceDetail()));
            holder.locationText.setText(context.getString(R.string.A0));
            hasRoom = true;
        }

        // The params are set back so the change to bottomToBottom takes effect on the recycled view.
        holder.nameText.setLayoutParams(layoutParams);

        // String f with color d appears only for an always-real device whose local bean is online.
        // Every other case uses string e with color c.
        if (bean.isAlwaysRealDevice()) {
            if (bean.getLocalBean().isOnline()) {
                holder.statusText.setText(context.getResources().getString(R.string.f));
                holder.statusText.setTextColor(ContextCompat.getColor(context, R.color.d));
            } else {
                holder.statusText.setText(context.getResources().getString(R.string.e));
                holder.statusText.setTextColor(ContextCompat.getColor(context,R.color.c));
            }
        } else {
            holder.statusText.setText(context.getResources().getString(R.string.e));
            holder.statusText.setTextColor(ContextCompat.getColor(context,R.color.c));
        }

        // Both handlers capture the position at bind time. That position stays current because
        // moveToTop rebinds every shifted row and setDevices rebinds all rows.
        holder.itemView.setOnClickListener(view -> dispatchItemClick(bean, position, view));
        holder.locationText.setOnClickListener(view -> dispatchSwitchLocation(bean, position, hasRoom, view));
    }

    private void dispatchItemClick(FDeviceBean bean, int position, View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(bean, position);
        }
    }

    private void dispatchSwitchLocation(FDeviceBean bean, int position, boolean hasRoom, View view) {
        if (switchLocationListener != null) {
            switchLocationListener.onSwitchLocation(bean, position, hasRoom);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.t, parent, false);
        return new ViewHolder(itemView);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public Group group;
        public SimpleDraweeView productImage;
        public TextView nameText, roomText, statusText, locationText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.n);
            group = itemView.findViewById(R.id.h);
            productImage = itemView.findViewById(R.id.S);
            nameText = itemView.findViewById(R.id.n0);
            roomText = itemView.findViewById(R.id.l0);
            statusText = itemView.findViewById(R.id.q0);
            locationText = itemView.findViewById(R.id.b);
        }
    }

    /**
     * A null list is ignored and leaves the current rows in place. Otherwise the items are copied
     * into the adapter's own list and every row rebinds.
     */
    public void setDevices(List<FDeviceBean> devices) {
        if (devices == null) return;
        this.devices.clear();
        this.devices.addAll(devices);
        notifyDataSetChanged();
    }

    public interface OnItemClick {
        void onItemClick(FDeviceBean deviceBean, int position);
    }

    public void setOnItemClickListener(OnItemClick onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    public interface OnSwitchLocation {
        void onSwitchLocation(FDeviceBean deviceBean, int position, boolean hasRoom);
    }

    public void setOnSwitchLocationListener(OnSwitchLocation onSwitchLocationListener) {
        this.switchLocationListener = onSwitchLocationListener;
    }
}
