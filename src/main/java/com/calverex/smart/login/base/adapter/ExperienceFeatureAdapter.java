/*
 * Shows a list of title/content items, where the first row uses a header layout and the others a
 * feature layout. setItems replaces the adapter's own list and refreshes every row.
 * getItemViewType picks type 0 or 1 by position, and onCreateViewHolder inflates the matching
 * layout. onBindViewHolder sets the title and hides the content text when it is empty.
 */
package com.calverex.smart.login.base.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calverex.smart.login.R;
import com.calverex.smart.login.base.bean.ExperienceFeatureItemBean;

import java.util.ArrayList;

public class ExperienceFeatureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter owns this list; setItems copies into it, so later changes to the caller's list
     * have no effect until setItems runs again.
     */
    private ArrayList<ExperienceFeatureItemBean> items = new ArrayList<>();
    private Context context;
    public ExperienceFeatureAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is a header. These type numbers must match the checks in
        // onCreateViewHolder.
        if (position == 0){
            return 0;
        }else{
            return 1;
        }
    }

    /**
     * Passing null leaves the list empty. notifyDataSetChanged rebinds every row because no finer
     * change events are sent.
     */
    public void setItems(ArrayList<ExperienceFeatureItemBean> datas){
        items.clear();
        if (datas != null){
            items.addAll(datas);
        }
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A null entry skips binding for either holder type, leaving that row's views as they
        // already are.
        ExperienceFeatureItemBean item = items.get(position);
        if(holder instanceof ExperienceFeatureHolder){
            if (item != null){
                ExperienceFeatureHolder featureView = (ExperienceFeatureHolder) holder;
                ((ExperienceFeatureHolder) holder).titleView.setText(item.getTitle());
                // TextUtils.isEmpty treats null and "" alike, so in both cases the content view is
                // GONE and takes no space.
                if (!TextUtils.isEmpty(item.getContent())){
                    featureView.contentView.setVisibility(View.VISIBLE);
                    featureView.contentView.setText(item.getContent());
                }else{
                    featureView.contentView.setVisibility(View.GONE);
                }
            }

        }else if(holder instanceof ExperienceHeaderHolder){
            if (item != null){
                    ExperienceHeaderHolder headerView = (ExperienceHeaderHolder) holder;
                    headerView.titleView.setText(item.getTitle());
                    if (!TextUtils.isEmpty(item.getContent())){
                        headerView.contentView.setVisibility(View.VISIBLE);
                        headerView.contentView.setText(item.getContent());
                    }else{
                        headerView.contentView.setVisibility(View.GONE);
                    }
                }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType 0 inflates the header and any other value the feature row. attachToRoot false
        // lets RecyclerView add the view itself while parent still supplies the layout params.
        if (viewType == 0) {
            View headerView = LayoutInflater.from(context).inflate(R.layout.layoutLowerX, parent, false);
            return new ExperienceHeaderHolder(headerView);
        } else {
            View featureView = LayoutInflater.from(context).inflate(R.layout.layoutLowerW, parent, false);
            return new ExperienceFeatureHolder(featureView);
        }
    }

    /**
     * Holder for every row after the first; it looks up different view ids from the header.
     */
    class ExperienceFeatureHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private TextView contentView;

        public ExperienceFeatureHolder(View item) {
            super(item);
            this.titleView = item.findViewById(R.id.idLowerR0);
            this.contentView = item.findViewById(R.id.idLowerQ0);
        }
    }

    /**
     * Holder for the row at position 0.
     */
    public class ExperienceHeaderHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private TextView contentView;

        public ExperienceHeaderHolder(View item) {
            super(item);
            this.titleView = item.findViewById(R.id.idLowerP0);
            this.contentView = item.findViewById(R.id.idLowerO0);
        }
    }
}
