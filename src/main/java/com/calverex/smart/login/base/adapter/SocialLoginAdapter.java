/*
 * Lists social login options as an icon with a label. A click on the icon reports that item and
 * its position to the listener given to setOnItemClickListener. The rows come straight from the
 * list passed to the constructor.
 */
package com.calverex.smart.login.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calverex.smart.login.R;
import com.calverex.smart.login.base.bean.SocialItemBean;

import java.util.ArrayList;

/**
 *@Description 三方登录的适配器
 */
public class SocialLoginAdapter  extends RecyclerView.Adapter<SocialLoginAdapter.SocialLoginViewHolder> {
    private ArrayList<SocialItemBean> items = new ArrayList<>();
    private Context context;
    private OnItemClickListener itemClickListener;

    /**
     * Keeps the caller's list itself, not a copy, so edits to it show up after a notify call. It
     * must not be null, because getItemCount calls size on it.
     */
    public SocialLoginAdapter(Context context,ArrayList<SocialItemBean> datas){
        this.items = datas;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SocialLoginViewHolder holder, int position) {
        holder.infoView.setText(items.get(position).getInfo());
        holder.iconView.setImageResource(items.get(position).getIcon());
        // The content description gives the icon a label for accessibility services.
        holder.iconView.setContentDescription(items.get(position).getContentDes());
        // Only the icon is clickable, not the label text. Each bind attaches a new listener that
        // replaces the previous one on that view.
        holder.iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so it can be set before or after binding;
                // with none set, clicks do nothing.
                if (itemClickListener != null){
                    itemClickListener.onItemClick(items.get(position),position);
                }
            }
        });
    }

    @NonNull
    @Override
    public SocialLoginViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates the row layout with no parent view.
        return new SocialLoginViewHolder(View.inflate(context, R.layout.layoutLowerY, null));
    }

  class SocialLoginViewHolder extends RecyclerView.ViewHolder {
        private ImageView iconView;
        private TextView infoView;

        public SocialLoginViewHolder(View item) {
            super(item);
            this.infoView = item.findViewById(R.id.idUpperJ0);
            this.iconView = item.findViewById(R.id.idUpperJ);
        }
    }

    public void setOnItemClickListener (OnItemClickListener listener){
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener{
        void onItemClick(SocialItemBean item,int pos);
    }


}
