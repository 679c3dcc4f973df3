/*
 * Builds a standalone view from a NomalBottomDisplayBean: a title above a vertical list. Each tip
 * row shows an icon, its text and its own nested vertical list of sub-texts. The constructor
 * inflates and fills everything immediately, so the bean must be complete before construction, and
 * the title is set only once. getRootView returns the inflated tree for a caller to attach.
 */
package com.calverex.fitment.nonenet.view.checkdialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calverex.fitment.nonenet.R;

import java.util.List;

public class NormalBottomDisplayView {
    private NomalBottomDisplayBean displayBean;
    private Context context;
    private RecyclerView recyclerView;
    private View rootView;
    private TextView titleView;

    public NormalBottomDisplayView(Context context, NomalBottomDisplayBean nomalBottomDisplayBean) {
        this.displayBean = nomalBottomDisplayBean;
        this.context = context;
        // With a null parent, the root's layout_ attributes are not resolved here. They take
        // effect only once the caller adds the view to a parent.
        this.rootView = LayoutInflater.from(context).inflate(R.layout.g, null, false);
        initViews();
    }

    /**
     * Called once from the constructor and relies on rootView already being inflated.
     */
    private void initViews() {
        this.recyclerView = rootView.findViewById(R.id.J);
        this.titleView = rootView.findViewById(R.id.Z);
        this.titleView.setText(displayBean.getTitle());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.context);
        this.recyclerView.setLayoutManager(layoutManager);
        // The adapter keeps the bean's own list reference and reads its size, so getTips() must
        // not be null.
        NormalBottomDisplayAdapter displayAdapter = new NormalBottomDisplayAdapter(this.context, displayBean.getTips());
        this.recyclerView.setAdapter(displayAdapter);
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * Only the title gets a click listener; the rows are not clickable through this class.
     */
    public void setTitleClickListener(View.OnClickListener onClickListener) {
        this.titleView.setOnClickListener(onClickListener);
    }

    /**
     * Caches the row's three child views so that binding does not search for them again.
     */
    static class NormalBottomDisplayViewHolder extends RecyclerView.ViewHolder{
        private ImageView iconView;
        private TextView textView;
        private RecyclerView subRecyclerView;
        public NormalBottomDisplayViewHolder(@NonNull View itemView) {
            super(itemView);
            this.iconView = itemView.findViewById(R.id.q);
            this.textView = itemView.findViewById(R.id.U0);
            // This lookup is scoped to itemView, so it finds the row's own nested list even though
            // the outer list uses the same id.
            this.subRecyclerView = itemView.findViewById(R.id.J);
        }
    }

    static class NormalBottomDisplayTextViewHolder extends RecyclerView.ViewHolder{
        private TextView textView;
        public NormalBottomDisplayTextViewHolder(@NonNull View itemView) {
            super(itemView);
            this.textView = itemView.findViewById(R.id.W);
        }
    }

    /**
     * Produces one row per array entry, and every row uses the tip's single colour.
     */
    static class NormalBottomDisplayTextAdapter extends RecyclerView.Adapter<NormalBottomDisplayTextViewHolder>{
        private Context context;
        private String[] texts;
        private int textColor;
        public NormalBottomDisplayTextAdapter(Context context, String[] subTexts, int textColor){
            this.context = context;
            this.texts = subTexts;
            this.textColor = textColor;
        }

        @Override
        public int getItemCount() {
            // A null array would fail here; an empty one gives zero rows.
            return texts.length;
        }

        @Override
        public void onBindViewHolder(@NonNull NormalBottomDisplayTextViewHolder holder, int position) {
            holder.textView.setText(texts[position]);
            holder.textView.setTextColor(this.textColor);
        }

        @NonNull
        @Override
        public NormalBottomDisplayTextViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new NormalBottomDisplayTextViewHolder(LayoutInflater.from(this.context).inflate(R.layout.e, parent, false));
        }
    }

    static class NormalBottomDisplayAdapter extends RecyclerView.Adapter<NormalBottomDisplayViewHolder>{
        private Context context;
        private List<NomalBottomDisplayBean.NomalBottomDisplayTipBean> tips;
        public NormalBottomDisplayAdapter(Context context, List<NomalBottomDisplayBean.NomalBottomDisplayTipBean> tipBeans){
            this.context = context;
            this.tips = tipBeans;
        }
        @Override
        public int getItemCount() {
            return this.tips.size();
        }

        @Override
        public void onBindViewHolder(@NonNull NormalBottomDisplayViewHolder holder, int position) {
            // A new layout manager and text adapter are created on every bind, so a recycled row
            // shows this tip's sub-texts rather than those of the row it last held.
            NomalBottomDisplayBean.NomalBottomDisplayTipBean tipBean = tips.get(position);
            holder.iconView.setImageResource(tipBean.getIconResId());
            holder.textView.setText(tipBean.getText());
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.context);
            holder.subRecyclerView.setLayoutManager(linearLayoutManager);
            NormalBottomDisplayTextAdapter textAdapter = new NormalBottomDisplayTextAdapter(this.context, tipBean.getSubTexts(), tipBean.getTextColor());
            holder.subRecyclerView.setAdapter(textAdapter);
        }

        @NonNull
        @Override
        public NormalBottomDisplayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated with the parent for layout params but not attached, because RecyclerView
            // attaches the row view itself.
            return new NormalBottomDisplayViewHolder(LayoutInflater.from(this.context).inflate(R.layout.f, parent, false));
        }
    }
}
