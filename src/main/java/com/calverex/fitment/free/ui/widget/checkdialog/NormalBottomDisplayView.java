/*
 * Builds the bottom display panel from a NormalBottomDisplayBean. It inflates a layout holding an
 * outer list, a button and a further view. The outer list shows one row per status entry, and each
 * row nests a list of tip texts. The constructor records the root's height on its first pre-draw.
 * updateData then pins the root back to that height, rebinds the data and, after the next layout
 * pass, animates the height through ViewWrapper to the size the new content needs. getCustomView
 * supplies the root for a container, and setOnClickListener wires the button.
 */
package com.calverex.fitment.free.ui.widget.checkdialog;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calverex.fitment.free.R;
import com.calverex.smart.uispecs.component.util.Utils;

import java.util.List;

public class NormalBottomDisplayView {
    private View mNormalView;
    private Context mContext;
    private RecyclerView rv;
    private TextView tvBtn;
    private NormalBottomDisplayAdapter mAdapter;
    private NormalBottomDisplayBean bean;
    /**
     * Exposes the root's layout height as a "wrapHeight" property so ObjectAnimator can animate it
     * by name.
     */
    private ViewWrapper viewWrapper;
    /**
     * Root height captured on the first pre-draw. It is the start of every resize animation and
     * the height restored in updateData. It stays 0 until that first draw.
     */
    private int preHeight = 0;
    private View view;
    private static String TAG = "NormalBottomDisplayView";
    private int measureHeight;


    public NormalBottomDisplayView(Context context, NormalBottomDisplayBean entity) {
        bean = entity;
        mContext = context;
        // Inflated without a parent, so the root has no layout params until it is added to a
        // container. updateData and ViewWrapper depend on those params.
        mNormalView = LayoutInflater.from(context).inflate(R.layout.I, null, false);
        // initView must run before initData, because initData uses tvBtn and mAdapter, which
        // initView creates.
        initView();
        initData(entity);
        viewWrapper = new ViewWrapper(mNormalView);
        //监听初始高度
        mNormalView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                preHeight = mNormalView.getHeight();
                mNormalView.getViewTreeObserver().removeOnPreDrawListener(this);
                // Returning false cancels the current draw. Since the listener has already removed
                // itself, only that one frame is skipped.
                return false;
            }
        });

    }

    private void initView() {
        rv = mNormalView.findViewById(R.id.t0);
        tvBtn = mNormalView.findViewById(R.id.R0);
        view = mNormalView.findViewById(R.id.v2);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts with the constructor bean's list, and initData then sets the list
        // again through setNewData.
        mAdapter = new NormalBottomDisplayAdapter(mContext, bean.getNormalBottomDisplayTipBeans());
        rv.setAdapter(mAdapter);
    }

    public void addGlobalLayoutListener() {
        mNormalView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so that one call yields one animation, not a new one on each
                // layout triggered by the animation's own requestLayout calls.
                mNormalView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int tvBtnHeight = 0;
                int rvHeight = 0;
                int viewHeight = 0;
                LinearLayout.LayoutParams tvBtnParams = (LinearLayout.LayoutParams) tvBtn.getLayoutParams();
                // The button's height is not measured: it is its margins plus Utils.b(mContext,
                // 48).
                tvBtnHeight = tvBtnParams.topMargin + tvBtnParams.bottomMargin + Utils.b(mContext, 48);

                LinearLayout.LayoutParams rvParams = (LinearLayout.LayoutParams) rv.getLayoutParams();
                // computeVerticalScrollRange reports the content extent, including rows beyond the
                // list's current bounds, so the target height can fit all rows.
                rvHeight = rvParams.topMargin + rvParams.bottomMargin + rv.computeVerticalScrollRange();

                LinearLayout.LayoutParams viewParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                viewHeight = viewParams.topMargin + viewParams.bottomMargin + view.getHeight();
                // For example, with preHeight 600 and parts summing to 750, the root grows from
                // 600 to 750 over 500 ms. ObjectAnimator finds setWrapHeight through the property
                // name "wrapHeight".
                ObjectAnimator.ofInt(viewWrapper, "wrapHeight", preHeight, tvBtnHeight + rvHeight + viewHeight).setDuration(500).start();
            }

        });
    }

    /**
     * 获取通用弹框展示view
     *
     * @return
     */
    public View getCustomView() {
        return mNormalView;
    }

    /**
     * The button shows only when entity.isLegal() is true. Its enabled state and background follow
     * getBtnEnable independently, so a hidden button can still be enabled. The adapter's list is
     * replaced last.
     */
    public void initData(NormalBottomDisplayBean entity) {
        tvBtn.setText(entity.getBtnText());
        if (entity.isLegal()) {
            tvBtn.setVisibility(View.VISIBLE);
        } else {
            tvBtn.setVisibility(View.GONE);
        }
        tvBtn.setEnabled(entity.getBtnEnable());
        tvBtn.setBackground(entity.getBtnEnable() ? ContextCompat.getDrawable(mContext, R.drawable.fitment_bt_bg_solid_2) : ContextCompat.getDrawable(mContext, R.drawable.fitment_bt_bg_solid_3));
        mAdapter.setNewData(entity.getNormalBottomDisplayTipBeans());
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        tvBtn.setOnClickListener(onClickListener);
    }

    /**
     * The root is reset to preHeight so each animation starts from the first drawn height, not the
     * last animated one. The root must already have layout params. If the first pre-draw has not
     * happened yet, preHeight is 0 and the root collapses before growing.
     */
    public void updateData(NormalBottomDisplayBean entity) {
        ViewGroup.LayoutParams params = mNormalView.getLayoutParams();
        params.height = preHeight;
        mNormalView.setLayoutParams(params);
        initData(entity);
        addGlobalLayoutListener();
    }

    private class ViewWrapper {
        private View rView;
        private int wrapWidth;
        private int wrapHeight;

        public ViewWrapper(View rView) {
            this.rView = rView;
        }

        public int getWrapHeight() {
            // Reads the live layout params. The wrapHeight and wrapWidth fields only mirror the
            // last value set.
            return rView.getLayoutParams().height;
        }

        public int getWrapWidth() {
            return rView.getLayoutParams().width;
        }


        public void setWrapHeight(int height) {
            // Without layout params, the animated value is dropped rather than applied.
            if (rView.getLayoutParams() == null) {
                return;
            }
            this.wrapHeight = height;
            rView.getLayoutParams().height = height;
            rView.requestLayout();
        }

        public void setWrapWidth(int width) {
            if (rView.getLayoutParams() == null) {
                return;
            }
            this.wrapWidth = width;
            rView.getLayoutParams().width = width;
            rView.requestLayout();
        }

    }

    /**
     * Binds one TextView per CheckTipBean. A null list gives zero rows.
     */
    static class NormalBottomDisplayTextAdapter extends RecyclerView.Adapter<NormalBottomDisplayTextViewHolder> {
        private Context mContext;
        private List<CheckTipBean> data;

        public NormalBottomDisplayTextAdapter(Context context, List<CheckTipBean> data) {
            mContext = context;
            this.data = data;
        }

        @Override
        public int getItemCount() {
            if (data != null) {
                return data.size();
            } else {
                return 0;
            }
        }

        @Override
        public void onBindViewHolder(@NonNull NormalBottomDisplayTextViewHolder holder, int position) {
            CheckTipBean tipBean = data.get(position);
            holder.tv.setText(tipBean.getTipContent());
            // The size is read as sp, matching the unit noted on CheckTipBean.
            holder.tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, tipBean.getTipTextSize());
            holder.tv.setTextColor(tipBean.getTipTextColor());
        }

        @NonNull
        @Override
        public NormalBottomDisplayTextViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new NormalBottomDisplayTextViewHolder(LayoutInflater.from(mContext).inflate(R.layout.p, parent, false));
        }
    }

    /**
     * Looked up within each item view, so the nested list's id does not clash with the outer list
     * using the same id.
     */
    static class NormalBottomDisplayViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivImg;
        private TextView tvTitle;
        private TextView tvSubtitle;
        private RecyclerView rv;

        public NormalBottomDisplayViewHolder(@NonNull View itemView) {
            super(itemView);
            ivImg = itemView.findViewById(R.id.F);
            tvTitle = itemView.findViewById(R.id.t2);
            tvSubtitle = itemView.findViewById(R.id.e2);
            rv = itemView.findViewById(R.id.t0);
        }
    }

    static class NormalBottomDisplayTextViewHolder extends RecyclerView.ViewHolder {
        private TextView tv;

        public NormalBottomDisplayTextViewHolder(@NonNull View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.N0);
        }
    }

    static class NormalBottomDisplayAdapter extends RecyclerView.Adapter<NormalBottomDisplayViewHolder> {
        private List<NormalBottomDisplayBean.NormalBottomDisplayTipBean> beans;
        private Context mContext;

        public NormalBottomDisplayAdapter(Context mContext, List<NormalBottomDisplayBean.NormalBottomDisplayTipBean> beans) {
            this.mContext = mContext;
            this.beans = beans;
        }

        @Override
        public int getItemCount() {
            if (beans != null) {
                return beans.size();
            } else {
                return 0;
            }
        }

        /**
         * Replaces the list reference and redraws every row, with no per-item diffing.
         */
        public void setNewData(List<NormalBottomDisplayBean.NormalBottomDisplayTipBean> entities) {
            beans = entities;
            this.notifyDataSetChanged();

        }

        @Override
        public void onBindViewHolder(@NonNull NormalBottomDisplayViewHolder holder, int position) {
            // Only reached while getItemCount is above 0, so beans is non-null here.
            NormalBottomDisplayBean.NormalBottomDisplayTipBean bean = beans.get(position);
            holder.ivImg.setImageResource(bean.getImgRes());
            holder.tvTitle.setText(bean.getTitle());
            holder.tvSubtitle.setText(bean.getSuTitle());
            // Each bind gives the nested list a new layout manager and adapter, so a recycled row
            // never shows the previous entry's tips.
            holder.rv.setLayoutManager(new LinearLayoutManager(mContext));
            NormalBottomDisplayTextAdapter normalBottomDisplayTextAdapter = new NormalBottomDisplayTextAdapter(mContext, bean.getTipBeans());
            holder.rv.setAdapter(normalBottomDisplayTextAdapter);
        }

        @NonNull
        @Override
        public NormalBottomDisplayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            return new NormalBottomDisplayViewHolder(LayoutInflater.from(mContext).inflate(R.layout.o, parent, false));
        }
    }
}
