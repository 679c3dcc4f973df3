/*
 * Builds a bottom display panel from a NormalBottomDisplayBean: the constructor inflates the
 * panel, initViews fills it, and callers take it from getView. An outer RecyclerView shows one row
 * per tip with its icon and content. Each row holds a nested RecyclerView listing that tip's check
 * tips with their own text, size and color. The title view is shown only when every tip is
 * checked, and it also receives the confirm click listener.
 */
package com.calverex.smart.fitment.network.free.widget.checkdialog;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calverex.smart.fitment.network.free.R;

import java.util.List;

public class NormalBottomDisplayView {

    /**
     * Passed on to both adapters, which use it to inflate rows and build layout managers.
     */
    private Context context;

    private View rootView;
    private TextView titleView;
    private RecyclerView recyclerView;
    private NormalBottomDisplayBean displayBean;

    static class NormalBottomDisplayViewHolder extends RecyclerView.ViewHolder {

        private ImageView iconView;
        private TextView titleView;
        private RecyclerView childRecyclerView;

        public NormalBottomDisplayViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.i);
            titleView = itemView.findViewById(R.id.I);
            childRecyclerView = itemView.findViewById(R.id.p);
        }
    }

    /**
     * getItemCount reads the tip list directly, so the bean's tips must be non-null before the
     * panel is built.
     */
    static class NormalBottomDisplayAdapter extends RecyclerView.Adapter<NormalBottomDisplayViewHolder> {

        private Context context;
        private List<NormalBottomDisplayBean.NormalBottomDisplayTipBean> tipBeans;

        public NormalBottomDisplayAdapter(Context context, List<NormalBottomDisplayBean.NormalBottomDisplayTipBean> tipBeans) {
            this.context = context;
            this.tipBeans = tipBeans;
        }

        @Override
        public int getItemCount() {
            return tipBeans.size();
        }

        @Override
        public void onBindViewHolder(@NonNull NormalBottomDisplayViewHolder holder, int position) {
            NormalBottomDisplayBean.NormalBottomDisplayTipBean bean = tipBeans.get(position);
            holder.iconView.setImageResource(bean.getIconRes());
            holder.titleView.setText(bean.getContent());
            // A new layout manager and child adapter are set on every bind. A recycled row
            // therefore drops the previous tip's check tips and shows the current one's.
            holder.childRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            NormalBottomDisplayTextAdapter adapter = new NormalBottomDisplayTextAdapter(context, bean.getCheckTips());
            holder.childRecyclerView.setAdapter(adapter);
        }

        @NonNull
        @Override
        public NormalBottomDisplayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new NormalBottomDisplayViewHolder(LayoutInflater.from(context).inflate(R.layout.i, parent, false));
        }
    }

    static class NormalBottomDisplayTextViewHolder extends RecyclerView.ViewHolder {

        private TextView textView;

        public NormalBottomDisplayTextViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.t);
        }
    }

    static class NormalBottomDisplayTextAdapter extends RecyclerView.Adapter<NormalBottomDisplayTextViewHolder> {

        private Context context;
        private List<CheckTipBean> checkTips;

        public NormalBottomDisplayTextAdapter(Context context, List<CheckTipBean> checkTips) {
            this.context = context;
            this.checkTips = checkTips;
        }

        @Override
        public int getItemCount() {
            // Each tip's check tip list must be non-null, since its size is read here.
            return checkTips.size();
        }

        @Override
        public void onBindViewHolder(@NonNull NormalBottomDisplayTextViewHolder holder, int position) {
            CheckTipBean tip = checkTips.get(position);
            holder.textView.setText(tip.getText());
            // Size is applied in dip units, so a text size of 14 gives 14dp, scaled by screen
            // density.
            holder.textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, tip.getTextSize());
            holder.textView.setTextColor(tip.getTextColor());
        }

        @NonNull
        @Override
        public NormalBottomDisplayTextViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new NormalBottomDisplayTextViewHolder(LayoutInflater.from(context).inflate(R.layout.j, parent, false));
        }
    }

    public NormalBottomDisplayView(Context context, NormalBottomDisplayBean displayBean) {
        this.displayBean = displayBean;
        this.context = context;
        // Inflated with no parent and not attached, so the root has no parent until a caller adds
        // the view returned by getView.
        rootView = LayoutInflater.from(this.context).inflate(R.layout.l, null, false);
        initViews();
    }

    private void initViews() {
        // Must run after the inflate in the constructor, because both views are looked up inside
        // rootView.
        recyclerView = rootView.findViewById(R.id.p);
        titleView = rootView.findViewById(R.id.x);
        titleView.setText(displayBean.getTitle());
        // A panel with no tips, or with any unchecked tip, hides the title.
        if (displayBean.isAllChecked()) {
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        NormalBottomDisplayAdapter adapter = new NormalBottomDisplayAdapter(context, displayBean.getTips());
        recyclerView.setAdapter(adapter);
    }

    public View getView() {
        return rootView;
    }

    /**
     * The listener goes on the title view, which receives clicks only while visible; initViews
     * ties that visibility to every tip being checked.
     */
    public void setOnConfirmClickListener(View.OnClickListener listener) {
        titleView.setOnClickListener(listener);
    }
}
